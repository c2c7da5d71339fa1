/*
 * Small helpers: removing a key from the shared MyApplication.flags map, and decimal division and
 * subtraction through BigDecimal.
 */
package app.network.monitor;

import com.melletro.wanzhi.MyApplication;

import java.math.BigDecimal;

public class MathUtils {


    public static void removeFlag(String scene) {
        if (MyApplication.flags != null) {
            boolean contain = MyApplication.flags.containsKey(scene);
            if (contain) {
                MyApplication.flags.remove(scene);
            }
        }

    }


    /**
     * 除 精确到小数点后两位 四舍五入
     */
    public static double divide(double a, double b) {
        // Each double goes through its string form, so divide(1, 3) gives 0.33 and divide(2, 3)
        // gives 0.67 with HALF_UP rounding. A zero b makes BigDecimal throw ArithmeticException.
        return new BigDecimal(a + "").divide(new BigDecimal(b + ""), 2, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    /**
     * 减
     */
    public static double subtract(double a, double b) {
        // Subtracting through decimal strings gives 0.3 - 0.1 = 0.2 rather than the binary result
        // 0.19999999999999998.
        return new BigDecimal(a + "").subtract(new BigDecimal(b + "")).doubleValue();
    }


}
