/*
 * Measures with the width spec for both sides, so the height follows the width constraint.
 */
package com.melletro.wanzhi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 方形相对布局，以宽度为边长
 */
public class SquareWidthRelativeLayout extends RelativeLayout {

    public SquareWidthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // The height spec is ignored entirely.
        super.onMeasure(i, i);
    }
}
