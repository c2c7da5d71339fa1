package life.restart.core;

import android.view.View;

/**
 * The grades (0 to 3) of the achievement screen's figures, their words and their colours.
 */
public class LifeUtils {
    public static final int[] LEVEL_COLORS = {0xFFE8EAED, 0xFFBDE3FF, 0xFFE6C9FF, 0xFFFFE08A};

    /**
     * The grade of a figure: retries (TIMES) and achievements count, event and talent rates are
     * percentages.
     */
    public static int getCountValue(String type, int value) {
        int[] steps;
        switch (type) {
            case "TIMES":
                steps = new int[]{10, 30, 100};
                break;
            case "achievement":
                steps = new int[]{5, 10, 20};
                break;
            default:
                steps = new int[]{10, 30, 60};
        }
        int level = 0;
        for (int step : steps) {
            if (value >= step) {
                level++;
            }
        }
        return level;
    }

    public static String getDescription(String type, int value) {
        String[] words = "TIMES".equals(type) ? new String[]{"初入人世", "轮回常客", "看破红尘", "超脱轮回"}
                : new String[]{"初出茅庐", "小有所成", "功成名就", "名垂青史"};
        return words[getCountValue(type, value)];
    }

    public static void applyLevel(View card, int level) {
        card.setBackgroundColor(LEVEL_COLORS[Math.max(0, Math.min(level, 3))]);
    }
}
