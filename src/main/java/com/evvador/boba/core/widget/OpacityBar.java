/*
 * Horizontal alpha slider that draws the picker's colour fading from transparent to opaque and
 * holds an alpha in 0..255. Values pushed in by the ColorPicker only redraw. Moves made here are
 * clamped, redrawn and sent back through onOpacityChanged.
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
 * Opacity bar of a ColorPicker: the current colour from fully transparent on the left to opaque
 * on the right. Moved by touch or D-pad left/right in steps of 5%.
 */
public class OpacityBar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorPicker picker;
    private int color = Color.WHITE;
    /** Alpha, 0..255. */
    private int opacity = 0xFF;

    public OpacityBar(Context context) {
        this(context, null);
    }

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        pointerPaint.setColor(Color.WHITE);
        setFocusable(true);
    }

    void setColorPicker(ColorPicker picker) {
        this.picker = picker;
    }

    /** The colour shown along the bar; its own alpha is ignored. */
    void setColor(int color) {
        // Setting the top byte makes the stored colour opaque, so the right end of the gradient is
        // always solid.
        this.color = color | 0xFF000000;
        invalidate();
    }

    void setOpacity(int opacity) {
        // Neither clamped nor reported back; the picker passes values from Color.alpha, which lie
        // in 0..255.
        this.opacity = opacity;
        invalidate();
    }

    private void moveTo(int newOpacity) {
        // Clamping stops touches past either end, and key steps past 0 or 255, at the end of the
        // range.
        opacity = Math.max(0, Math.min(0xFF, newOpacity));
        invalidate();
        if (picker != null) {
            picker.onOpacityChanged(opacity);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 5% of 255 is 12.75, which rounds to a step of 13.
        int step = Math.round(0xFF * 0.05f);
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            moveTo(opacity - step);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            moveTo(opacity + step);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The pointer's centre runs from height/2 to width - height/2, as in onDraw; e.g.
            // width 300 and height 40 give usable 260, and a touch at x 150 gives 0.5, which is
            // alpha 128.
            float usable = getWidth() - getHeight();
            // A bar no wider than it is tall has no track, so any touch then sets it fully opaque.
            float fraction = usable > 0 ? (event.getX() - getHeight() / 2f) / usable : 1f;
            moveTo(Math.round(0xFF * fraction));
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
        // The colour with alpha zero at the start and opaque at the end; CLAMP holds the end
        // colours beyond the track.
        barPaint.setShader(new LinearGradient(start, 0, end, 0,
                new int[]{color & 0x00FFFFFF, color}, null, Shader.TileMode.CLAMP));
        barPaint.setStrokeWidth(half / 2f);
        canvas.drawLine(start, half, end, half, barPaint);
        canvas.drawCircle(start + (end - start) * opacity / 0xFF, half, half / 2f, pointerPaint);
    }
}
