// Stand-in for MPAndroidChart, which no registry here serves: only what Graph_act calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;

/** A view that draws its BarData as horizontal bars under the description. */
public class HorizontalBarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String description = "";
    private float progress = 1f;

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Grows the bars from nothing over the longer of the two durations. */
    public void animateXY(int durationX, int durationY) {
        // Drives one progress value over the longer duration, whereas MPAndroidChart animates the
        // x and y phases separately, each over its own duration.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float line = paint.getTextSize() * 1.5f;
        paint.setColor(0xFF000000);
        canvas.drawText(description, 0, line, paint);
        if (data != null && data.getEntryCount() > 0) {
            float rowHeight = Math.min(line * 1.5f, (getHeight() - line * 2) / data.getEntryCount());
            data.draw(canvas, paint, line * 2, getWidth(), rowHeight, progress);
        }
    }
}
