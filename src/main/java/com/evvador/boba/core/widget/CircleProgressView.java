/*
 * Draws a progress ring and its rounded number, and changes the number either at once or through a
 * linear ValueAnimator. Both setters clamp into 0..maxValue and first cancel any running
 * animation, so only one animator writes value at a time. Each animation frame stores the new
 * value and asks for a redraw, and onDraw turns value/maxValue into the arc's sweep.
 */
package com.evvador.boba.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills clockwise from the top as the value goes from 0 to the maximum, with the
 * value and its unit written in the middle, e.g. "40%".
 */
public class CircleProgressView extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    private float maxValue = 100f;
    private float value = 0f;
    private String unit = "";
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths and text size are given in dp and scaled by density, so at density 2 a 6
        // dp stroke is 12 px wide.
        float density = getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(6 * density);
        rimPaint.setColor(0x55FFFFFF);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(6 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFF2196F3);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    /**
     * Shows the value at once, stopping a running animation. Values are kept within 0..max.
     */
    public void setValue(float value) {
        // Without the cancel, the next animation frame would overwrite the value just set.
        if (animator != null) {
            animator.cancel();
        }
        this.value = Math.max(0f, Math.min(value, maxValue));
        invalidate();
    }

    /**
     * Moves from the current value to the given one at an even pace over the duration in ms.
     */
    public void setValueAnimated(float target, long durationMs) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the present value, even one halfway through an earlier animation, so a new
        // target carries on without a jump; e.g. at 30 on the way to 80, a new target of 10 runs
        // from 30 down to 10.
        animator = ValueAnimator.ofFloat(value, Math.max(0f, Math.min(target, maxValue)));
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            value = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops further frames, so the detached view gets no more invalidate calls from the update
        // listener.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so pulling the bounds in by half its width keeps it
        // inside the square.
        float inset = rimPaint.getStrokeWidth() / 2;
        // The ring uses the largest square inside the padding, centred in the space left over;
        // e.g. a 200x100 view with no padding gives size 100, left 50, top 0, and with a 6 px
        // stroke the bounds are 53,3,147,97.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        circleBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);

        canvas.drawArc(circleBounds, 0, 360, false, rimPaint);
        // e.g. value 40 of 100 gives 144 degrees, starting at the top (-90); a maximum of zero or
        // below draws no bar rather than dividing by it.
        float sweep = maxValue > 0 ? 360f * value / maxValue : 0f;
        canvas.drawArc(circleBounds, -90, sweep, false, barPaint);

        // Rounded to a whole number: 40.5 with unit "%" reads "41%".
        String text = Math.round(value) + unit;
        // ascent is negative, so subtracting the mean of ascent and descent lowers the baseline
        // until the glyphs sit centred on the ring's middle.
        float baseline = circleBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, circleBounds.centerX(), baseline, textPaint);
    }
}
