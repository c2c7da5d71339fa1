/*
 * Measures with the height spec for both sides, so the width follows the height constraint.
 */
package com.melletro.wanzhi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 方形相对布局，以高度为边长
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // The width spec is ignored entirely.
        super.onMeasure(i2, i2);
    }
}
