/*
 * Provides a wallpaper engine that, each time it becomes visible, copies the current system
 * wallpaper onto its own surface. If that image cannot be read, it fills the surface white
 * instead. The engine reads the image through WallpaperManager into a fresh bitmap on every
 * visibility change, draws it at the surface origin and posts the frame. drawCount on the service
 * counts surface creations across all engines.
 */
package com.melletro.wanzhi.service;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

public class LiveWallpaperService extends WallpaperService {

    /**
     * Incremented in onSurfaceCreated and never reset or read here.
     */
    public int drawCount = 0;

    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine(this);
    }

    public class LiveWallpaperEngine extends Engine {

        public LiveWallpaperEngine(LiveWallpaperService service) {
            super();
        }

        /**
         * 获取壁纸图像
         */
        public Bitmap getWallpaperBitmap() {
            // Before API 24 no image is fetched and the caller falls back to white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    WallpaperManager wm = WallpaperManager.getInstance(LiveWallpaperService.this.getApplicationContext());
                    @SuppressLint("MissingPermission") Drawable wallpaperDrawable = wm.getDrawable();
                    // The bitmap matches the drawable's intrinsic size. Opaque drawables use
                    // RGB_565 at two bytes per pixel and others use ARGB_8888 at four; for
                    // example, an opaque 1080 by 2340 image takes about 5 MB instead of 10 MB.
                    Bitmap bitmap = Bitmap.createBitmap(wallpaperDrawable.getIntrinsicWidth(), wallpaperDrawable.getIntrinsicHeight(),
                            wallpaperDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    // Bounds must be set before draw, since a drawable's default bounds are empty
                    // and it would render nothing.
                    wallpaperDrawable.setBounds(0, 0, wallpaperDrawable.getIntrinsicWidth(), wallpaperDrawable.getIntrinsicHeight());
                    wallpaperDrawable.draw(canvas);
                    return bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null ;
        }

        @Override
        public void onDestroy() {
            Log.i("方法方法付", "onDestroy()");
            super.onDestroy();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            LiveWallpaperService.this.drawCount++;
    
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            //可见的
            if (visible) {
                //渲染
                try {
                    // lockCanvas returns null when the surface is not ready, in which case nothing
                    // is drawn. unlockCanvasAndPost is called only for a canvas that was locked.
                    Canvas canvas = getSurfaceHolder().lockCanvas();
                    if (canvas != null) {
                        Bitmap bitmap = getWallpaperBitmap();
                        if(bitmap!=null){
                            // The bitmap is drawn unscaled at the top-left corner, so an image
                            // larger than the surface is cropped on the right and bottom.
                            canvas.drawBitmap(bitmap, 0, 0, new Paint());
                        }
                        else{
                            canvas.drawColor(Color.WHITE);
                        }
                        getSurfaceHolder().unlockCanvasAndPost(canvas);
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }
}
