/*
 * Finishes moving a splash view into a small floating frame once an animator ends. The view leaves
 * its current parent, its scale and offset are reset so it fills the frame, and the frame is sized
 * from ClickEyeManager's click-eye width and height. The frame is then placed at targetX and
 * targetY in the container, and the finish callback runs. Only onAnimationEnd does any work;
 * start, cancel and repeat are empty.
 */
package app.ad;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.listener.ClickEyeFinishCallback;
import app.util.AppUtilKt;

/**
 * When the shrink ends, moves the splash view into a click-eye sized frame at the target place
 * and lets the finish callback go on.
 */
public class ClickEyeAnimListener implements Animator.AnimatorListener {
    public final ClickEyeManager manager;
    public final ClickEyeFinishCallback finishCallback;
    public final View splashView;
    public final ViewGroup container;
    public final float targetX;
    public final int[] location;
    public final float targetY;
    public final FrameLayout clickEyeLayout;

    public ClickEyeAnimListener(ClickEyeManager manager, ClickEyeFinishCallback finishCallback, View splashView, ViewGroup container,
                                float targetX, int[] location, float targetY, FrameLayout clickEyeLayout) {
        this.manager = manager;
        this.finishCallback = finishCallback;
        this.splashView = splashView;
        this.container = container;
        this.targetX = targetX;
        this.location = location;
        this.targetY = targetY;
        this.clickEyeLayout = clickEyeLayout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view is detached first because addView fails on a view that still has a parent.
        AppUtilKt.removeFromParent(splashView);
        // Undoes the animated scale and offset so the view sits at the frame's origin at full
        // size. The small size now comes from the frame's own layout params.
        splashView.setScaleX(1);
        splashView.setScaleY(1);
        splashView.setX(0);
        splashView.setY(0);
        clickEyeLayout.addView(splashView, new FrameLayout.LayoutParams(manager.clickEyeWidth, manager.clickEyeHeight));
        clickEyeLayout.setX(targetX);
        clickEyeLayout.setY(targetY);
        // The frame gets the same width and height as its content, so the splash view exactly
        // fills it.
        container.addView(clickEyeLayout, new FrameLayout.LayoutParams(manager.clickEyeWidth, manager.clickEyeHeight));
        // Runs only after the frame is in the container.
        finishCallback.run();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
