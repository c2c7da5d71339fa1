/*
 * Text view that keeps a float and shows it through the format string in format.
 */
package com.melletro.wanzhi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 数字显示视图
 */
@SuppressLint("AppCompatCustomView")
public class MyCountNumberView extends TextView {

    //数字
    public float number;

    public int animDuration = 1100;

    public String format;

    public MyCountNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public float getNumber() {
        return number;
    }

    /**
     * 设置数字
     *
     * @param number 数字
     */
    public void setNumber(float number) {
        this.number = number;
        // format must be assigned first or String.format gets a null format; e.g. "%.1f" shows
        // 3.14159 as 3.1.
        this.setText(String.format(format, number));
    }
}
