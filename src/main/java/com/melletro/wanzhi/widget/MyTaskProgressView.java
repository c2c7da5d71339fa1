/*
 * Task progress bar with a percent label and a thumb that slides along with it; all three are
 * found by id in onFinishInflate, which must run before setProgress.
 */
package com.melletro.wanzhi.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletro.wanzhi.R;

/**
 * 任务进度视图
 */

public class MyTaskProgressView extends RelativeLayout {
    public ProgressBar progressBar;
    public LinearLayout thumbContainer;
    public TextView percentText;

    public MyTaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(R.id.round_task_progress_bar);
        thumbContainer = findViewById(R.id.progress_thumb_view);
        percentText = findViewById(R.id.progress_percent_text_view);
    }

    public void setProgress(int percent) {
        progressBar.setProgress(percent);
        percentText.setText(String.valueOf(percent) + "%");
        // Track length in dp that the thumb moves across from 0% to 100%.
        int maxDp = 174;

        // dp转像素
        Resources r = getContext().getResources();
        // Rounds to the nearest pixel, e.g. density 3 gives 522px.
        int px = (int) (maxDp * r.getDisplayMetrics().density + 0.5f);

        LayoutParams layoutParams = (LayoutParams) thumbContainer.getLayoutParams();
        // Multiplying before dividing keeps precision, e.g. 522 * 50 / 100 = 261px.
        int margin = px * percent / 100; // 占位宽度
        layoutParams.leftMargin = margin;
        // Setting the params again makes the new margin take effect.
        thumbContainer.setLayoutParams(layoutParams);
    }
}
