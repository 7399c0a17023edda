/*
 * Draws a horizontal track with a filled progress bar and, when active, a round thumb, and turns
 * touches into a progress value from 0 to 100. Touch events map the finger's x position to a
 * whole-number percentage. setProgress clamps that value, stores it in progressActual, reports it
 * to the listener and redraws. onDraw then turns the stored value back into a pixel width. The
 * public progress property lets outside code set the value, but it does nothing while a finger is
 * down or when the rounded value is unchanged, so an outside update cannot move the bar during a
 * drag.
 */
package ru.dortavo.smarthome.core.ui.kit.horizontalseekbar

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
import kotlin.math.abs
import kotlin.math.roundToInt
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

/**
 * defStyleRes is passed only to obtainStyledAttributes; the View superclass receives context,
 * attrs and defStyleAttr.
 */
class HorizontalSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * All three callbacks have empty default bodies, so a listener overrides only the ones it
     * needs.
     */
    interface OnSeekBarChangeListener {

        fun onProgressChanged(seekBar: HorizontalSeekbar, progress: Float, fromUser: Boolean) = Unit
        fun onStartTrackingTouch(seekBar: HorizontalSeekbar) = Unit
        fun onStopTrackingTouch(seekBar: HorizontalSeekbar, progress: Float) = Unit
    }

    companion object {

        /**
         * progressActual is written only by setProgress, which clamps to 0..MAX_PROGRESS, so the
         * stored value stays in that range.
         */
        const val MAX_PROGRESS = 100f

        private const val TOUCH_SLOPE_DP = 44
        /**
         * Compared directly with event.x differences, so it is in pixels, and it is measured from
         * the ACTION_DOWN position, not from the previous move.
         */
        private const val MINIMAL_MOVE_DISTANCE = 2
        private val TRACK_COLOR_DEFAULT = Color.argb(89, 127, 140, 153)
        private const val TRACK_BORDER_RADIUS_DEFAULT = 4f
        private val PROGRESS_COLOR = Color.argb(255, 255, 0, 50)
        private val THUMB_COLOR = Color.argb(255, 255, 0, 50)
    }

    private var progressActual: Float = 0f
    private val trackColorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var trackColorActive = TRACK_COLOR_DEFAULT
    private var trackColorInactive = trackColorActive
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = PROGRESS_COLOR
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = THUMB_COLOR
    }
    private var trackCornerRadius = TRACK_BORDER_RADIUS_DEFAULT
    private val rect = RectF()
    private val rectPath = Path()
    private var isOnTouch = false
    private var progressWidth = 0f
    private var trackHeight = 4.fromDpToPx().toFloat()
    /**
     * Assigned in onMeasure and used in onDraw both as the clip height and to centre the track and
     * thumb vertically.
     */
    private var viewHeight: Int = 0

    private var newProgress = 0f
    private var lastPositionX = 0f
    private var deltaPositionX = 0f
    var thumbRadius = 8.fromDpToPx().toFloat()
        private set
    /**
     * Keeps the thumb centre at least one radius from each edge so the circle is never cut off by
     * the view bounds.
     */
    private var thumbPadding = thumbRadius

    private var onSeekBarChangeListener: OnSeekBarChangeListener? = null

    var isActive: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HorizontalSeekbar, defStyleAttr, defStyleRes)
        initAttributes(typedArray)
        typedArray.recycle()
        // isActive still holds its initial false here, so the inactive colour is used.
        trackColorPaint.color = if (isActive) trackColorActive else trackColorInactive
    }

    private fun initAttributes(attrArray: TypedArray) {
        with(attrArray) {
            trackColorActive = getColor(R.styleable.HorizontalSeekbar_track_color_active, TRACK_COLOR_DEFAULT)
            trackColorInactive = getColor(R.styleable.HorizontalSeekbar_track_color_inactive, TRACK_COLOR_DEFAULT)
            trackCornerRadius = getDimension(R.styleable.HorizontalSeekbar_track_corner_radius, TRACK_BORDER_RADIUS_DEFAULT)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The height is fixed whatever heightMeasureSpec asks for, while the width takes the size
        // the parent offers.
        viewHeight = TOUCH_SLOPE_DP.fromDpToPx()
        rect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        setMeasuredDimension(desiredWidth, viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), viewHeight.toFloat())
        rectPath.apply {
            reset()
            addRoundRect(rect, trackCornerRadius, trackCornerRadius, Path.Direction.CCW)
        }
        // Clipping to the rounded outline trims anything drawn past the view's rounded corners,
        // including the thumb.
        canvas.clipPath(rectPath)
        // Centres the track, e.g. viewHeight 132 px and trackHeight 12 px give top = 66 − 6 = 60
        // and bottom = 72.
        val top = viewHeight / 2f - trackHeight / 2
        val bottom = top + trackHeight
        canvas.drawRoundRect(0f, top, width.toFloat(), bottom, trackCornerRadius, trackCornerRadius, trackColorPaint)
        // Converts percent to pixels, e.g. progress 25 on a 400 px wide view gives a 100 px fill.
        progressWidth = progressActual / MAX_PROGRESS * width
        canvas.drawRoundRect(0f, top, progressWidth, bottom, trackCornerRadius, trackCornerRadius, progressPaint)
        if (isActive) {
            // At progress 0 the thumb centre sits at thumbRadius rather than at x 0, and at 100 it
            // sits one radius in from the right edge.
            canvas.drawCircle(
                progressWidth.coerceIn(thumbPadding, width - thumbPadding),
                viewHeight / 2f,
                thumbRadius,
                thumbPaint,
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Computed for every action, e.g. x = 123 on a 400 px view gives 30.75, which rounds to
        // 31; a finger dragged past either edge yields values outside 0..100 that setProgress
        // clamps later.
        newProgress = (event.x / width * 100).roundToInt().toFloat()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // While isOnTouch is set, the progress property setter ignores outside updates.
                isOnTouch = true
                lastPositionX = event.x
                onSeekBarChangeListener?.onStartTrackingTouch(this)
            }

            MotionEvent.ACTION_UP -> {
                isOnTouch = false
                setProgress(newProgress)
                onSeekBarChangeListener?.onStopTrackingTouch(this, newProgress.coerceIn(0f, 100f))
            }

            MotionEvent.ACTION_MOVE -> {
                deltaPositionX = abs(event.x - lastPositionX)
                // Tiny jitters of the finger after touch-down are ignored, so a plain tap changes
                // progress only on ACTION_UP.
                if (deltaPositionX > MINIMAL_MOVE_DISTANCE) {
                    setProgress(newProgress)
                }
            }

            // Cancel ends tracking without committing a value or calling onStopTrackingTouch.
            MotionEvent.ACTION_CANCEL -> isOnTouch = false

            else -> return super.onTouchEvent(event)
        }
        return true
    }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener) {
        onSeekBarChangeListener = listener
    }

    /**
     * Every touch path goes through here with the fromUser default of true.
     */
    private fun setProgress(progress: Float, fromUser: Boolean = true) {
        progressActual = progress.coerceIn(0f, MAX_PROGRESS)
        onSeekBarChangeListener?.onProgressChanged(this, progressActual, fromUser)
        invalidate()
    }

    /**
     * Unlike the progress property, this reports the change as user-made and applies it even
     * during a touch.
     */
    fun setValue(value: Float) {
        setProgress(value, fromUser = true)
    }

    var progress: Float
        get() = progressActual
        set(value) {
            // Comparing rounded values means setting 30.4 while 30.0 is stored does nothing,
            // because both round to 30.
            if (progressActual.roundToInt() != value.roundToInt() && !isOnTouch)
                setProgress(value, fromUser = false)
        }
}
