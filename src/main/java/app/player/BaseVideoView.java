package app.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.melletro.wanzhi.R;

import app.util.AppUtilKt;

/**
 * An overlay window over the bottom of the screen (where the keyboard is): view is its content,
 * shown through the window manager by setupView.
 */
public class BaseVideoView {
    public final Context context;
    public View view;
    public WindowManager windowManager;
    public boolean isShowing = false;
    public Handler handler = new Handler(Looper.getMainLooper());

    public BaseVideoView(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = LayoutInflater.from(context).inflate(R.layout.layout_video_window, null);
    }

    public void setupView() {
        WindowManager.LayoutParams params = AppUtilKt.createLayoutParams(false, false);
        params.gravity = Gravity.BOTTOM;
        windowManager.addView(view, params);
        isShowing = true;
    }
}
