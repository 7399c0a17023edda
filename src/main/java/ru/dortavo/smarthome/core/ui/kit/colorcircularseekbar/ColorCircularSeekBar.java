/*
 * Draws a dial-style slider and turns touches on it into progress values. onTouchEvent routes each
 * gesture: a down inside the centre button only arms a click, which fires on an up still inside
 * it. A down on the ring, while arcActive, starts tracking, and every move maps the finger's angle
 * to progress through progressAt. All progress changes, from touch, setters or the animator, pass
 * through setProgressInternal, which clamps, notifies the listener and redraws. onDraw reads the
 * shared state (progress, isOn, errorIcon, spinner angle, white point) and the arc rectangle that
 * onSizeChanged derives from the view size.
 */
package ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A round slider: a 270-degree arc (open at the bottom) with a pointer that follows the finger, and
 * a round on/off button in the middle. Progress runs from 0 to maxValue. While off, or with an
 * error icon, the arc is dimmed and does not take touches; the button still does unless the slider
 * is disabled.
 */
public class ColorCircularSeekBar extends View {

    /**
     * onProgressChanged fires on every change made through setProgressInternal, including each
     * animation frame and the re-clamp in setMaxValue; fromUser is true only for touches on the
     * ring.
     */
    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(ColorCircularSeekBar seekBar, float progress, boolean fromUser);

        default void onStartTrackingTouch(ColorCircularSeekBar seekBar) {
        }

        default void onStopTrackingTouch(ColorCircularSeekBar seekBar, float progress) {
        }

        default void onButtonClick(ColorCircularSeekBar seekBar, boolean state) {
        }
    }

    /**
     * Canvas degrees run clockwise from 3 o'clock, so 135 is lower left and 135 + 270 = 405 (45,
     * lower right) ends the arc, leaving a 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final long ANIMATION_MS = 300;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private OnCircularSeekBarChangeListener listener;
    private float maxValue = 100f;
    private float progress;
    private int whitePoint;
    private boolean isOn = true;
    private boolean isSliderDisabled;
    private boolean spinnerShown;
    private float spinnerAngle;
    private Drawable errorIcon;
    private int glowStartColor = Color.WHITE;
    private int glowEndColor = Color.WHITE;
    private boolean tracking;
    /**
     * Set by a down inside the centre button; a click fires only if the up also lands inside it.
     */
    private boolean buttonPressed;
    private ValueAnimator progressAnimator;
    private ValueAnimator spinnerAnimator;

    public ColorCircularSeekBar(Context context) {
        this(context, null);
    }

    public ColorCircularSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorCircularSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(12 * density);
        trackPaint.setColor(0x33888888);
        // Copies the stroke style, cap and width from the track before recolouring, so the
        // progress arc lies exactly over the track.
        progressPaint.set(trackPaint);
        progressPaint.setColor(0xFFFF9A3C);
        pointerPaint.setColor(Color.WHITE);
        whitePointPaint.setColor(Color.WHITE);
        buttonPaint.setColor(0xFF2C2D2E);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        // A zero or negative max becomes 1, so the progress / maxValue divisions never divide by
        // zero. Progress is then re-clamped: with progress 80 and a new max of 50, progress
        // becomes 50 and the listener gets it with fromUser false.
        this.maxValue = maxValue <= 0f ? 1f : maxValue;
        setProgressInternal(progress, false);
    }

    public float getProgress() {
        return progress;
    }

    /** Ignored while the user drags the pointer, so a late update does not make it jump. */
    public void setProgress(float progress) {
        if (!tracking) setProgressInternal(progress, false);
    }

    /** Moves the pointer with an animation, even while a drag has just ended. */
    public void setProgressWithForcedAnimation(float target) {
        // The new animation starts from the current progress, even mid-animation, and reports each
        // frame with fromUser false.
        if (progressAnimator != null) progressAnimator.cancel();
        float clamped = clamp(target);
        progressAnimator = ValueAnimator.ofFloat(progress, clamped).setDuration(ANIMATION_MS);
        progressAnimator.addUpdateListener(a -> setProgressInternal((float) a.getAnimatedValue(), false));
        progressAnimator.start();
    }

    public int getWhitePoint() {
        return whitePoint;
    }

    public void setWhitePoint(int whitePoint) {
        this.whitePoint = whitePoint;
        invalidate();
    }

    public void setPointerGlowGradient(int startColor, int endColor) {
        glowStartColor = startColor;
        glowEndColor = endColor;
        progressPaint.setColor(endColor);
        invalidate();
    }

    /** On/off, and an error icon drawn in the button (null for none). */
    public void setState(boolean isOn, @Nullable Integer errorIconRes) {
        this.isOn = isOn;
        // A non-null icon also deactivates the ring through arcActive.
        errorIcon = errorIconRes == null ? null : ContextCompat.getDrawable(getContext(), errorIconRes);
        invalidate();
    }

    public boolean isOn() {
        return isOn;
    }

    public void setDisableSlider(boolean disabled) {
        isSliderDisabled = disabled;
        invalidate();
    }

    public void showSpinner(boolean show) {
        spinnerShown = show;
        // At most one animator exists, so repeated show calls do not stack spinners; its angle
        // runs 0 to 360 each second and onDraw maps it onto the 270-degree track.
        if (show && spinnerAnimator == null) {
            spinnerAnimator = ValueAnimator.ofFloat(0f, 360f).setDuration(1000);
            spinnerAnimator.setRepeatCount(ValueAnimator.INFINITE);
            spinnerAnimator.addUpdateListener(a -> {
                spinnerAngle = (float) a.getAnimatedValue();
                invalidate();
            });
            spinnerAnimator.start();
        } else if (!show && spinnerAnimator != null) {
            spinnerAnimator.cancel();
            spinnerAnimator = null;
        }
        invalidate();
    }

    private float clamp(float value) {
        // Math.min and Math.max would pass NaN through, so it is mapped to 0 first. With max 100,
        // 130 becomes 100 and -5 becomes 0.
        if (Float.isNaN(value)) return 0f;
        return Math.max(0f, Math.min(maxValue, value));
    }

    private void setProgressInternal(float value, boolean fromUser) {
        progress = clamp(value);
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
        invalidate();
    }

    private boolean arcActive() {
        // The ring shows its pointer and accepts drags only when it is on, has no error icon, and
        // is enabled both through setDisableSlider and through the View flag.
        return isOn && errorIcon == null && !isSliderDisabled && isEnabled();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers 280 dp, then uses the smaller resolved side for both, so the view is square and
        // fits both specs.
        int preferred = (int) (280 * getResources().getDisplayMetrics().density);
        int w = resolveSize(preferred, widthMeasureSpec);
        int h = resolveSize(preferred, heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With the 12 dp stroke the inset is 18 dp, so the round-capped stroke stays inside the
        // view.
        float inset = trackPaint.getStrokeWidth() * 1.5f;
        arcRect.set(inset, inset, w - inset, h - inset);
    }

    private float angleOf(float value) {
        // With max 100, 0 gives 135, 50 gives 270 (straight up) and 100 gives 405.
        return START_ANGLE + SWEEP_ANGLE * (value / maxValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        boolean active = arcActive();
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (active || spinnerShown) {
            // The spinner replaces the progress arc with a 60-degree segment; at spinnerAngle 180
            // it starts at 135 + 135 = 270, the top.
            float sweep = spinnerShown ? 60f : SWEEP_ANGLE * (progress / maxValue);
            float start = spinnerShown ? START_ANGLE + spinnerAngle * SWEEP_ANGLE / 360f : START_ANGLE;
            canvas.drawArc(arcRect, start, sweep, false, progressPaint);
        }
        float radius = arcRect.width() / 2f;
        if (whitePoint > 0 && whitePoint <= maxValue) {
            double wp = Math.toRadians(angleOf(whitePoint));
            canvas.drawCircle(cx + (float) (radius * Math.cos(wp)), cy + (float) (radius * Math.sin(wp)),
                    trackPaint.getStrokeWidth() / 4f, whitePointPaint);
        }
        if (active) {
            double a = Math.toRadians(angleOf(progress));
            float px = cx + (float) (radius * Math.cos(a));
            float py = cy + (float) (radius * Math.sin(a));
            float pointerRadius = trackPaint.getStrokeWidth();
            // A RadialGradient's centre is fixed when it is created, so a new shader is built each
            // frame at the pointer's position.
            glowPaint.setShader(new RadialGradient(px, py, pointerRadius * 2.5f,
                    new int[]{glowStartColor, glowEndColor, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
            canvas.drawCircle(px, py, pointerRadius * 2.5f, glowPaint);
            canvas.drawCircle(px, py, pointerRadius, pointerPaint);
        }
        float buttonRadius = radius * 0.35f;
        buttonPaint.setAlpha(isOn ? 255 : 140);
        canvas.drawCircle(cx, cy, buttonRadius, buttonPaint);
        if (errorIcon != null) {
            // The icon is a square about one button radius wide, centred in the button: an arc
            // radius of 100 px gives a 35 px button radius and a 34 px icon.
            int half = (int) (buttonRadius / 2);
            errorIcon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            errorIcon.draw(canvas);
        }
    }

    private boolean inButton(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        // Uses the same 0.35 ratio as the drawn button, so the tap area matches what is shown.
        return Math.hypot(dx, dy) <= arcRect.width() / 2f * 0.35f;
    }

    private boolean onArc(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        float radius = arcRect.width() / 2f;
        // Accepts touches within 2.5 stroke widths of the circle, measured radially; the bottom
        // gap counts too, and progressAt snaps touches there to an end.
        return Math.abs(distance - radius) <= trackPaint.getStrokeWidth() * 2.5f;
    }

    private float progressAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // atan2 gives -180..180 with y pointing down, and adding 720 keeps the remainder
        // non-negative. A touch straight to the right (0) gives 225 degrees from the start, which
        // is 83.3 with max 100.
        double fromStart = (angle - START_ANGLE + 720) % 360;
        // Straight down gives 315, which goes to 0; 305, just right of the bottom, goes to max;
        // and 325 goes to 0.
        if (fromStart > SWEEP_ANGLE) {
            // In the gap at the bottom: snap to the nearer end.
            fromStart = fromStart - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        return (float) (fromStart / SWEEP_ANGLE) * maxValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With the view or the slider disabled, no touch is taken, including taps on the centre
        // button.
        if (!isEnabled() || isSliderDisabled) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This check comes before arcActive, so the button responds while the slider is
                // off or shows an error.
                if (inButton(x, y)) {
                    buttonPressed = true;
                    return true;
                }
                if (arcActive() && onArc(x, y)) {
                    tracking = true;
                    // A finger overrides any running animation toward a target.
                    if (progressAnimator != null) progressAnimator.cancel();
                    // Keeps scrolling parents from taking the gesture while the pointer is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (listener != null) listener.onStartTrackingTouch(this);
                    setProgressInternal(progressAt(x, y), true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (tracking) setProgressInternal(progressAt(x, y), true);
                return tracking || buttonPressed;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    if (listener != null) listener.onStopTrackingTouch(this, progress);
                    return true;
                }
                if (buttonPressed && inButton(x, y)) {
                    buttonPressed = false;
                    performClick();
                    // Passes the requested state, the opposite of isOn; isOn itself changes only
                    // through setState.
                    if (listener != null) listener.onButtonClick(this, !isOn);
                    return true;
                }
                buttonPressed = false;
                return false;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends a drag as an up does, so the listener gets a stop, but it never
                // counts as a button click.
                if (tracking && listener != null) listener.onStopTrackingTouch(this, progress);
                tracking = false;
                buttonPressed = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach drops the spinner animator while spinnerShown stays set, so reattaching starts a
        // fresh one.
        if (spinnerShown) showSpinner(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
            spinnerAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
