/*
 * Glide BitmapTransformation that cuts the centered square out of the source bitmap and paints it
 * as a circle onto an ARGB_8888 bitmap whose side is the square's side.
 */
package app.network.monitor;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int available, int rPix) {
        if (bitmap == null) {
            return null;
        }
        // The diameter is the shorter side, and the square is taken from the middle. For example,
        // a 200x100 source gives diameter 100 and a square starting at x 50, y 0.
        int diameter = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap squared = Bitmap.createBitmap(bitmap,
                (bitmap.getWidth() - diameter) / 2, (bitmap.getHeight() -
                        diameter) / 2, diameter, diameter);
        // Reuses a bitmap from Glide's pool when one fits, and makes a new one only when the pool
        // gives null.
        Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = diameter / 2f;
        // The shader paints the square only inside the circle of radius diameter/2 centered in the
        // bitmap; anti-aliasing smooths its edge.
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    /**
     * Writes the class name, so cached results of this transformation are told apart from others.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(CHARSET));
    }


}
