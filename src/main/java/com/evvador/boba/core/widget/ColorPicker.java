/*
 * Holds one colour as an HSV triple plus alpha and links the hue ring with its two bars. Hue comes
 * from touch or keys on the ring, saturation and value from the SVBar, and alpha from the
 * OpacityBar. Each path writes its part into hsv and pushes the result to the other bar that shows
 * it. It then redraws and reports the ARGB colour through changed(). The bars' setters only redraw
 * and never call back, so these pushes cannot loop.
 */
package com.evvador.boba.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue wheel with the chosen colour in its middle. The hue is picked on the ring (touch, or D-pad
 * left/right in steps of 10 degrees); an attached SVBar sets saturation and value, an attached
 * OpacityBar the alpha. Every change is reported as one ARGB colour.
 */
public class ColorPicker extends View {
    /**
     * The first and last stops are equal, so the sweep closes without a seam; null positions
     * spread the stops evenly.
     */
    private static final int[] HUE_COLORS = {0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF,
            0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Hue in degrees, saturation and value in 0..1. */
    private final float[] hsv = {0f, 1f, 1f};
    private int alpha = 0xFF;
    private SVBar svBar;
    private OpacityBar opacityBar;
    private OnColorChangedListener listener;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        pointerPaint.setColor(Color.WHITE);
        setFocusable(true);
    }

    /**
     * Links the bar and then gives it the current state; neither setter reports back, so attaching
     * fires no listener.
     */
    public void addSVBar(SVBar bar) {
        svBar = bar;
        bar.setColorPicker(this);
        bar.setHue(hsv[0]);
        bar.setSaturationValue(hsv[1], hsv[2]);
    }

    public void addOpacityBar(OpacityBar bar) {
        opacityBar = bar;
        bar.setColorPicker(this);
        bar.setColor(Color.HSVToColor(hsv));
        bar.setOpacity(alpha);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Takes hue, saturation, value and alpha from the colour, moves the bars to match and reports
     * the colour.
     */
    public void setColor(int color) {
        // colorToHSV overwrites all three entries of hsv in place.
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        if (svBar != null) {
            svBar.setHue(hsv[0]);
            svBar.setSaturationValue(hsv[1], hsv[2]);
        }
        if (opacityBar != null) {
            opacityBar.setColor(Color.HSVToColor(hsv));
            opacityBar.setOpacity(alpha);
        }
        // One report for the whole change, made after both bars match.
        changed();
    }

    private int currentColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onColorChanged(currentColor());
        }
    }

    private void setHue(float hue) {
        // Wraps any angle into 0..360. Java's % keeps the sign of the dividend, hence the added
        // 360: e.g. 5 - 10 = -5 gives (-5 + 360) % 360 = 355, and 355 + 10 gives 5.
        hsv[0] = ((hue % 360f) + 360f) % 360f;
        if (svBar != null) {
            svBar.setHue(hsv[0]);
        }
        if (opacityBar != null) {
            // The opacity bar's gradient is drawn in the opaque colour, so a new hue changes it
            // too.
            opacityBar.setColor(Color.HSVToColor(hsv));
        }
        changed();
    }

    /** Called by the attached SVBar when it is moved. */
    void onSaturationValueChanged(float saturation, float value) {
        hsv[1] = saturation;
        hsv[2] = value;
        // Hue and alpha stay as they are; only the opacity bar needs the new colour.
        if (opacityBar != null) {
            opacityBar.setColor(Color.HSVToColor(hsv));
        }
        changed();
    }

    /** Called by the attached OpacityBar when it is moved. */
    void onOpacityChanged(int opacity) {
        // The opacity bar has already moved itself, so only the redraw and the report remain.
        alpha = opacity;
        changed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            setHue(hsv[0] - 10f);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            setHue(hsv[0] + 10f);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Offsets from the view centre, which onDraw also uses as the ring's centre.
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                // The ring's colours run against the angle of the sweep, so the hue is 360 minus
                // the touch angle measured clockwise from the right.
                float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                // e.g. a touch straight above the centre has angle -90, so setHue gets 450, which
                // wraps to 90.
                setHue(360f - angle);
                return true;
            case MotionEvent.ACTION_UP:
                // Consumed so the gesture stays with this view; lifting changes nothing.
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 200x200 view: radius 100, ringWidth 20, ringRadius 90, so the stroke's outer edge
        // touches the view edge and the centre disc has radius 70.
        float radius = Math.min(cx, cy);
        float ringWidth = radius / 5f;
        float ringRadius = radius - ringWidth / 2f;

        // The gradient depends on the centre, so it is rebuilt on each draw and follows size
        // changes.
        ringPaint.setShader(new SweepGradient(cx, cy, HUE_COLORS, null));
        ringPaint.setStrokeWidth(ringWidth);
        canvas.drawCircle(cx, cy, ringRadius, ringPaint);

        centerPaint.setColor(currentColor());
        canvas.drawCircle(cx, cy, ringRadius - ringWidth, centerPaint);

        // Reverses the touch mapping: the pointer sits where a touch would have set this hue, on
        // the middle of the stroke.
        double angle = Math.toRadians(360f - hsv[0]);
        canvas.drawCircle(cx + (float) (ringRadius * Math.cos(angle)),
                cy + (float) (ringRadius * Math.sin(angle)), ringWidth / 2f, pointerPaint);
    }
}
