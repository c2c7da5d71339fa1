/*
 * Grid that always measures tall enough to show every item instead of scrolling.
 */
package com.melletro.wanzhi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 我的网格视图
 */
public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits the size bits of a MeasureSpec.
     */
    @Override
    public void onMeasure(int i, int i2) {
        // 以最大高度测量，使全部条目展开显示
        super.onMeasure(i, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
