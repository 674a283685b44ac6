/*
 * Maps one pointer position in 0..1 to a saturation and value pair and back. Hue and
 * saturation/value pushed in by the picker only redraw. Touch and D-pad moves are clamped and
 * redrawn, and moveTo converts them into the pair sent to ColorPicker.onSaturationValueChanged.
 */
package com.evvador.boba.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Saturation/value bar of a ColorPicker: white on the left, the pure hue in the middle, black on
 * the right. The left half raises saturation at full value, the right half lowers the value at
 * full saturation. Moved by touch or D-pad left/right in steps of 5%.
 */
public class SVBar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorPicker picker;
    private float hue;
    /** Pointer position along the bar, 0..1. */
    private float position = 0.5f;

    public SVBar(Context context) {
        this(context, null);
    }

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        pointerPaint.setColor(Color.WHITE);
        setFocusable(true);
    }

    void setColorPicker(ColorPicker picker) {
        this.picker = picker;
    }

    void setHue(float hue) {
        this.hue = hue;
        invalidate();
    }

    /** Places the pointer for a colour; one that lies off the bar goes to the nearest half. */
    void setSaturationValue(float saturation, float value) {
        // e.g. saturation 0.6 at value 1 gives 0.3; value 0.4 gives 0.5 + 0.3 = 0.8, whatever the
        // saturation.
        position = value >= 1f ? saturation / 2f : 0.5f + (1f - value) / 2f;
        invalidate();
    }

    private void moveTo(float newPosition) {
        position = Math.max(0f, Math.min(1f, newPosition));
        invalidate();
        if (picker != null) {
            // Reverses setSaturationValue: position 0.3 gives saturation 0.6 and value 1, position
            // 0.8 gives saturation 1 and value 0.4, and the middle, 0.5, is the pure hue.
            if (position <= 0.5f) {
                picker.onSaturationValueChanged(position * 2f, 1f);
            } else {
                picker.onSaturationValueChanged(1f, 1f - (position - 0.5f) * 2f);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Each press moves 0.05 of the track; moveTo clamps at the ends.
            moveTo(position - 0.05f);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            moveTo(position + 0.05f);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Uses the same track as onDraw, from height/2 to width - height/2; on a bar no wider
            // than it is tall, every touch goes to 0, the white end.
            float usable = getWidth() - getHeight();
            moveTo(usable > 0 ? (event.getX() - getHeight() / 2f) / usable : 0f);
            return true;
        }
        return action == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = getHeight() / 2f;
        float start = half;
        float end = getWidth() - half;
        // The middle stop is the hue at full saturation and value, matching position 0.5.
        int pure = Color.HSVToColor(new float[]{hue, 1f, 1f});
        // With null positions the three stops sit at 0, 0.5 and 1 of the track, the same split
        // that moveTo uses.
        barPaint.setShader(new LinearGradient(start, 0, end, 0,
                new int[]{Color.WHITE, pure, Color.BLACK}, null, Shader.TileMode.CLAMP));
        barPaint.setStrokeWidth(half / 2f);
        canvas.drawLine(start, half, end, half, barPaint);
        canvas.drawCircle(start + (end - start) * position, half, half / 2f, pointerPaint);
    }
}
