/*
 * Custom View that draws a rounded horizontal bar whose filled width follows a float progress
 * between minValue and maxValue, set either by touch or by assigning progress. onTouchEvent turns
 * touch positions into values and passes them to setProgress, which jumps straight to the value
 * while dragging or goes through animateProgress for taps and assigned values. Both paths write
 * progressActual, invalidate the view and report to the single OnSeekBarChangeListener. onDraw
 * converts progressActual to a pixel width. The flags isOnTouch and isMovingSlider and the field
 * deltaPositionX carry gesture state from ACTION_DOWN to ACTION_UP, and assigned values are
 * ignored while a touch is active.
 */
package ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.getSize
import android.view.animation.LinearInterpolator
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

@Suppress("MagicNumber", "TooManyFunctions")
class AnimatedHorizontalSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_BACKGROUND_COLOR = Color.TRANSPARENT
        private const val DEFAULT_PROGRESS_COLOR = Color.WHITE
        private val CORNER_RADIUS = 20F.fromDpToPx()
        const val DEFAULT_MIN_VALUE = 0F
        const val DEFAULT_MAX_VALUE = 100F
        const val DEFAULT_STEP_SIZE = 1
        /**
         * Fraction of the value range that showSeekbarJustActive keeps visibly filled.
         */
        private const val PERCENTAGE_VALUE = 0.05F
        /**
         * Threshold in touch-event pixels, measured from the ACTION_DOWN point, that turns a touch
         * into a drag.
         */
        private const val MINIMAL_MOVE_DISTANCE = 2
        private const val ANIMATION_DURATION = 800L
        private const val ANIMATION_DURATION_FROM_USER = 100L
    }

    /**
     * onProgressChanged fires during drags, during assigned-value animation frames and at the end
     * of tap animations; onStopTrackingTouch receives the value rounded to stepSize.
     */
    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: AnimatedHorizontalSeekbar, progress: Float, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: AnimatedHorizontalSeekbar)
        fun onStopTrackingTouch(seekBar: AnimatedHorizontalSeekbar, progress: Float)
    }

    /**
     * Total horizontal displacement from the ACTION_DOWN point, because lastPositionX is not
     * updated during moves; its sign picks the rounding direction.
     */
    private var deltaPositionX: Float = 0F
    private var lastPositionX: Float = 0F
    private var progressWidth = 0F
    private var progressColor = DEFAULT_PROGRESS_COLOR
    /**
     * Extra value added to both the numerator and the denominator in onDraw, so the bar stays
     * partly filled at minValue.
     */
    private var minShownProgress: Int = 0
    private var seekbarHeight = 0
    var minValue = DEFAULT_MIN_VALUE
    var maxValue = DEFAULT_MAX_VALUE
    var stepSize = DEFAULT_STEP_SIZE
    var progress = minValue
    set(value) {
        // Skips the update when progressActual, rounded to stepSize, already matches the rounded
        // value; with stepSize 1, progressActual 40.4 and value 40.3 both give 40, so nothing
        // happens.
        if ((progressActual / stepSize).roundToInt() * stepSize != value.roundToInt() && !isOnTouch) {
            setProgress(value, animate = true, fromUser = false)
        }
    }

    /**
     * Progress actually drawn, possibly mid-animation and not rounded to a step.
     */
    private var progressActual = minValue
    /**
     * Value under the finger, recomputed on every touch event.
     */
    private var newProgress = minValue
    /**
     * Target of the running animation, used to skip restarting toward the same value.
     */
    private var newProgressAnimationValue = minValue
    private var isMovingSlider = false
    private var isOnTouch = false
    private var progressAnimator: ValueAnimator? = null

    private val backgroundPaint = Paint().apply {
        color = DEFAULT_BACKGROUND_COLOR
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = progressColor
    }

    private val rect = RectF()
    private val rectPath = Path()

    init {
        val attrArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AnimatedHorizontalSeekbar,
            defStyleAttr,
            defStyleRes
        )
        initAttributes(attrArray)
        // Attributes must be read before the TypedArray is recycled.
        attrArray.recycle()
    }

    private fun initAttributes(attrArray: TypedArray) {
        setProgressColor(attrArray.getColor(R.styleable.AnimatedHorizontalSeekbar_progress_color, Color.WHITE))
    }

    /**
     * Updates the progress in seekbar
     * @param progress new progress
     * @param animate should animate new progress
     * @param fromUser does progress changed by user touch
     */
    private fun setProgress(progress: Float, animate: Boolean, fromUser: Boolean = true) {
        val coercedProgress = progress.coerceIn(minValue, maxValue)
        // Changes smaller than half a unit, after rounding, are dropped without notifying the
        // listener.
        if (progressActual.roundToInt() == coercedProgress.roundToInt()) {
            return
        }
        if (animate) {
            animateProgress(coercedProgress, fromUser)
        } else {
            progressActual = coercedProgress
            // Dragging right reports the value rounded down to a step, while dragging left or not
            // at all reports it rounded up; with stepSize 5 and progressActual 37, that gives 35
            // or 40.
            if (deltaPositionX > 0) {
                onSeekBarChangeListener?.onProgressChanged(
                    this@AnimatedHorizontalSeekbar,
                    getRoundedDownProgress(),
                    fromUser
                )
            } else {
                onSeekBarChangeListener?.onProgressChanged(
                    this@AnimatedHorizontalSeekbar,
                    getRoundedUpProgress(),
                    fromUser
                )
            }
            invalidate()
        }
    }

    private fun getRoundedDownProgress() = floor((progressActual / stepSize).toDouble()).toFloat() * stepSize

    private fun getRoundedUpProgress() = ceil((progressActual / stepSize).toDouble()).toFloat() * stepSize

    /**
     * Animates towards the new progress, cancelling any running animation.
     */
    private fun animateProgress(newProgress: Float, fromUser: Boolean) {
        // After a drag the target is set to NaN, which never compares equal, so the next animation
        // always starts.
        if (newProgress == newProgressAnimationValue) {
            return
        }
        newProgressAnimationValue = newProgress
        // cancel() also delivers onAnimationEnd, so a cancelled tap animation still reports its
        // current progressActual.
        progressAnimator?.cancel()
        // Starts from the current drawn value, so an interrupted animation carries on from where
        // it stopped.
        val animator = ValueAnimator.ofFloat(progressActual, newProgress)
        // A tap runs a 100 ms linear animation and reports only at its end with fromUser true,
        // while an assigned value runs for 800 ms and reports every frame with fromUser false.
        if (fromUser) {
            animator.duration = ANIMATION_DURATION_FROM_USER
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener {
                progressActual = it.animatedValue as Float
                invalidate()
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    onSeekBarChangeListener?.onProgressChanged(
                        this@AnimatedHorizontalSeekbar,
                        progressActual,
                        true
                    )
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        } else {
            animator.duration = ANIMATION_DURATION
            animator.addUpdateListener {
                val newProgressActualAnimation = it.animatedValue as Float
                progressActual = newProgressActualAnimation
                onSeekBarChangeListener?.onProgressChanged(
                    this@AnimatedHorizontalSeekbar,
                    newProgressActualAnimation,
                    false
                )
                invalidate()
            }
        }
        animator.start()
        progressAnimator = animator
    }

    private fun setProgressColor(color: Int) {
        progressColor = color
        progressPaint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getSize(widthMeasureSpec)
        seekbarHeight = getSize(heightMeasureSpec)
        // onDraw sets rect again before every use, so only the dimensions passed to
        // setMeasuredDimension matter.
        rect.set(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat())

        // Both spec sizes are used as given, whatever the measure mode.
        setMeasuredDimension(width, seekbarHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0F, 0F, width.toFloat(), seekbarHeight.toFloat())
        rectPath.reset()
        rectPath.addRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CCW)
        // Clipping to the outer rounded shape keeps the progress bar's left corners inside the
        // background's outline.
        canvas.clipPath(rectPath)
        canvas.drawRoundRect(
            0F,
            0F,
            width.toFloat(),
            seekbarHeight.toFloat(),
            CORNER_RADIUS,
            CORNER_RADIUS,
            backgroundPaint
        )
        // Example: range 0..100, minShownProgress 5, width 210: progress 0 gives 5/105·210 = 10 px
        // and progress 100 gives the full 210 px.
        progressWidth = ((progressActual - minValue + minShownProgress) /
                (maxValue - minValue + minShownProgress)) * width
        canvas.drawRoundRect(
            0F,
            0F,
            progressWidth,
            seekbarHeight.toFloat(),
            CORNER_RADIUS,
            CORNER_RADIUS,
            progressPaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Example: width 400, x 100, range 0..100 gives 25; a touch outside the view yields a
        // value that setProgress later clamps.
        newProgress = (minValue + ((event.x / width) * (maxValue - minValue))).roundToInt().toFloat()
        when (event.action) {
            // Returning true on ACTION_DOWN is what makes the later MOVE and UP events arrive;
            // DOWN itself does not change progress.
            MotionEvent.ACTION_DOWN -> {
                isOnTouch = true
                lastPositionX = event.x
                onSeekBarChangeListener?.onStartTrackingTouch(this@AnimatedHorizontalSeekbar)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                deltaPositionX = event.x - lastPositionX
                if (abs(deltaPositionX) > MINIMAL_MOVE_DISTANCE) {
                    isMovingSlider = true
                    setProgress(newProgress, false, true)
                    // Without this reset, a later tap to the same value as an earlier animation
                    // target would be skipped.
                    newProgressAnimationValue = Float.NaN
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                isOnTouch = false
                // A touch that never passed the move threshold counts as a tap: it snaps to the
                // nearest step and animates. Example: stepSize 5, value 23 gives 4.6, which rounds
                // to 5, so the bar moves to 25.
                if (!isMovingSlider) {
                    val roundedProgress = (newProgress / stepSize).roundToInt().toFloat() * stepSize
                    setProgress(roundedProgress, true)
                    onSeekBarChangeListener?.onStopTrackingTouch(
                        this@AnimatedHorizontalSeekbar,
                        roundedProgress
                    )
                    return true
                } else {
                    // Same rounding rule as in setProgress, so the stop value matches the last
                    // reported drag value.
                    if (deltaPositionX > 0) {
                        onSeekBarChangeListener?.onStopTrackingTouch(
                            this@AnimatedHorizontalSeekbar,
                            getRoundedDownProgress()
                        )
                    } else {
                        onSeekBarChangeListener?.onStopTrackingTouch(
                            this@AnimatedHorizontalSeekbar,
                            getRoundedUpProgress()
                        )
                    }
                }
                isMovingSlider = false
                return true
            }
            // A cancelled gesture only clears the flags; onStopTrackingTouch is not called and
            // progress stays where the drag left it.
            MotionEvent.ACTION_CANCEL -> {
                isOnTouch = false
                isMovingSlider = false
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    private var onSeekBarChangeListener: OnSeekBarChangeListener? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only update listeners are removed; the end listener of a tap animation stays attached.
        progressAnimator?.removeAllUpdateListeners()
    }

    /**
     * Holds one listener; a new call replaces the previous one.
     */
    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener) {
        this.onSeekBarChangeListener = listener
    }

    /**
     * Sets the minimum width displayed.
     * The seekbar stays partly filled even if the progress is at the minimum value;
     * the extra progress is 5% of the value range.
     */
    fun showSeekbarJustActive(isActive: Boolean) {
        // Example: range 0..100 gives 0.05·100 = 5. This method and showSeekbarMinValue both write
        // minShownProgress, so whichever is called last wins, and neither one invalidates the
        // view.
        minShownProgress = if (isActive) (PERCENTAGE_VALUE * (maxValue - minValue)).toInt() else 0
    }

    fun showSeekbarMinValue(isActive: Boolean) {
        // Keeps exactly one step visibly filled at minValue.
        minShownProgress = if (isActive) stepSize else 0
    }

}
