/*
 * Draws a ProgressBar as a ring with a gap centred at the bottom, either as one continuous arc
 * split into filled and empty parts (mode 0) or as a row of radial ticks (any other mode). The
 * constructor reads styled attributes and builds the two paints, onMeasure sizes the view to the
 * ring's diameter plus stroke when the size is not fixed, and onSizeChanged builds the square
 * bounds that onDraw draws into. onDraw needs bounds, which only onSizeChanged sets, so a size
 * change must come before the first draw.
 */
package com.melletro.wanzhi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.melletro.wanzhi.R;

/**
 * 圆弧进度条
 */
public class ArcProgressBar extends ProgressBar {

    /**
     * These initializers call getResources(), which works because field initializers run after the
     * ProgressBar super constructor has finished.
     */
    public final int defaultStrokeWidth = dpToPx(15);
    public final int defaultTickWidth = dpToPx(2);
    public final int defaultRadius = dpToPx(72);

    public RectF bounds;
    public Paint arcPaint;
    public Paint tickPaint;
    // 圆弧模式 = 0，刻度模式 = 1
    public int mode = 1;
    public boolean showTrack = false;

    // 圆半径
    public int radius = defaultRadius;
    // 圆环的宽度
    public int strokeWidth = defaultStrokeWidth;
    // 缺口的角度
    public int gapAngle = 60;
    public int backgroundColor = Color.WHITE;
    public int emptyColor = Color.WHITE;
    public int fillColor = Color.YELLOW;
    // 刻度宽度
    public int tickWidth = defaultTickWidth;
    // 刻度之间的角度
    public int tickAngle = 4;
    public boolean roundCap = false;

    public Path backgroundPath = new Path();
    public Path progressPath = new Path();
    public Path trackPath = new Path();

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcProgressBar);
            try {
                // Indices are positions in the R.styleable.ArcProgressBar array, so each number
                // must match that array's attribute order.
                strokeWidth = ta.getDimensionPixelOffset(4, defaultStrokeWidth);
                emptyColor = ta.getColor(10, Color.WHITE);
                fillColor = ta.getColor(6, Color.YELLOW);
                backgroundColor = ta.getColor(0, Color.WHITE);
                tickWidth = ta.getDimensionPixelOffset(9, defaultTickWidth);
                tickAngle = ta.getInt(8, 4);
                radius = ta.getDimensionPixelOffset(2, defaultRadius);
                // Clamps tickAngle to 2..8 degrees (10 becomes 8, 1 becomes 2), which also keeps
                // the division in onDraw away from zero.
                tickAngle = Math.max(Math.min(tickAngle, 8), 2);
                showTrack = ta.getBoolean(3, false);
                gapAngle = ta.getInt(5, 60);
                mode = ta.getInt(7, 1);
                roundCap = ta.getBoolean(1, false);
            } finally {
                // The TypedArray must be recycled even if a read throws, hence the finally block.
                if (ta != null) {
                    ta.recycle();
                }
            }
        }

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (roundCap) {
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        arcPaint.setColor(backgroundColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        // No colour is set here because onDraw picks fillColor or emptyColor for each tick.
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeWidth(tickWidth);
    }

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /*---------------------------------------------------------------------------------------------
     * 重写方法
     * ---------------------------------------------------------------------------------------------*/

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();

        // Fraction of progress done, e.g. progress 30 of max 100 gives 0.3.
        float radio = getProgress() * 1f / getMax();
        float centerX = bounds.left + bounds.width() / 2f;
        float centerY = bounds.top + bounds.height() / 2f;
        // Canvas angles run clockwise from 3 o'clock, so 90 is 6 o'clock; starting at 90 plus half
        // the gap centres the gap at the bottom, e.g. gap 60 starts the arc at 120 with 300
        // degrees of sweep.
        float angle = gapAngle / 2f;
        // 刻度总数 = (360-缺口角度)/刻度之间的角度
        int tickNum = (int) ((360 - gapAngle) / tickAngle);
        // 完成的刻度数量
        int percentTickNum = (int) (tickNum * radio);

        if (this.mode == 0) {
            // E.g. 300 * 0.3 = 90 degrees of filled arc.
            float progressAngle = (360 - gapAngle) * radio;
            // 背景圆
            arcPaint.setColor(emptyColor);
            backgroundPath.reset();
            // The empty arc starts where the filled arc ends and covers the rest, e.g. from 210
            // with a 210 degree sweep.
            backgroundPath.addArc(bounds, 90f + angle + progressAngle, 360 - gapAngle - progressAngle);
            canvas.drawPath(backgroundPath, arcPaint);

            // 进度圆, 随进度百分比增大而增大
            arcPaint.setColor(fillColor);
            progressPath.reset();
            progressPath.addArc(bounds, 90f + angle, progressAngle);
            canvas.drawPath(progressPath, arcPaint);
        } else {
            // 进度轨迹，显示半径为r
            if (showTrack) {
                trackPath.reset();
                trackPath.addArc(bounds, 90f + angle, 360 - gapAngle);
                // arcPaint keeps the backgroundColor from the constructor unless mode 0 has drawn
                // since and left it at fillColor.
                canvas.drawPath(trackPath, arcPaint);
            }

            // 实际进度，显示半径为r
            canvas.rotate(180f + angle, centerX, centerY);
            // Runs tickNum + 1 times so ticks sit at both ends of the arc, e.g. 76 ticks covering
            // 0 to 300 degrees.
            for (int i = 0; i <= tickNum; i++) {
                // At full progress every tick is filled, including the extra end tick that i <
                // percentTickNum would leave empty.
                if (percentTickNum == tickNum) {
                    tickPaint.setColor(fillColor);
                } else {
                    if (i < percentTickNum) {
                        tickPaint.setColor(fillColor);
                    } else {
                        tickPaint.setColor(emptyColor);
                    }
                }
                // A radial segment as long as the stroke width, centred on the ring's top edge.
                canvas.drawLine(centerX, bounds.top + (float) strokeWidth / 2f, centerX, bounds.top - (float) strokeWidth / 2f, tickPaint);
                canvas.rotate(tickAngle, centerX, centerY);
            }
        }

        // Undoes all the tick rotations so later drawing is not turned.
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Any non-exact size becomes the diameter plus one stroke width so half the stroke fits on
        // each side, e.g. 72dp radius and 15dp stroke give 159dp.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(radius * 2 + strokeWidth, MeasureSpec.EXACTLY);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(radius * 2 + strokeWidth, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Always a 2 * radius square centred in the view, whatever w and h are.
        bounds = new RectF(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
    }
}
