/*
 * Wraps its children in a zoomable, pannable layer: it takes every touch, turns pinch, drag and
 * double-tap gestures into matrix changes, and draws the children through the combined matrix.
 * Three matrices make up the shared state: initialMatrix is the base transform set by the host
 * through changeInitialMatrix, zoomMatrix holds the user's scale, and translationMatrix holds the
 * user's pan in content units. updateViewMatrix joins them into viewMatrix after every change, and
 * dispatchDraw applies it. When a gesture ends, TransformLimiter animates the view back to a zoom
 * within 1..4 and removes any gap at the edges; double tap and cleanZoom run their own animations.
 */
package ru.landedex.sossdk.controls

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import com.google.android.material.animation.MatrixEvaluator
import com.briletec.ui.utils.awaitPost
import com.briletec.ui.utils.totalLeft
import com.briletec.ui.utils.totalTop
import com.briletec.utils.bundle
import com.briletec.utils.dp
import com.briletec.utils.viewScope
import com.briletec.utils.launchUI
import com.briletec.utils.minus
import com.briletec.utils.normalize
import com.briletec.utils.plus

import ru.landedex.sossdk.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

internal class ZoomView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {

        /**
         * Bundle keys for the saved super state, zoom level and relative pan, used by
         * onSaveInstanceState and onRestoreInstanceState.
         */
        private const val KEY_SUPER = "com.zemingo.landedex.controls.ZoomView.KEY_SUPER"
        private const val KEY_ZOOM = "com.zemingo.landedex.controls.ZoomView.KEY_ZOOM"
        private const val KEY_TRANS = "com.zemingo.landedex.controls.ZoomView.KEY_TRANS"
        
        /**
         * Longest time in milliseconds between down and up for a touch to count as a single fast
         * click.
         */
        private const val SINGLE_FAST_TAP_TIME = 200L
    }

    /**
     * The two pointers of a pinch as they were at the last event; ACTION_MOVE compares them with
     * the new positions to get scale and pan.
     */
    inner class ZoomData(val start: PointF = PointF(), val end: PointF = PointF()) {

        fun getLength(): Float = (end - start).length()
        fun getCenter(): PointF {
            val direction = (end - start).normalize()
            val scale = getLength()
            val vec = PointF(direction.x * scale, direction.y * scale)
            // Adding half of the direction times the length to start gives the midpoint, for
            // example start (0,0) and end (100,40) give (50,20).
            return start + PointF(vec.x * 0.5f, vec.y * 0.5f)
        }

        /**
         * Returns the pan both fingers share: on each axis, when both fingers moved the same way
         * it takes the smaller move, otherwise 0. For example, x moves of +10 and +4 give +4, and
         * +10 and -3 give 0, so a pure pinch does not pan.
         */
        fun diff(event: MotionEvent): PointF {
            val startDiff = PointF(event.getX(0) - start.x, event.getY(0) - start.y)
            val endDiff = PointF(event.getX(1) - end.x, event.getY(1) - end.y)
            val newDiffX = if (Math.signum(startDiff.x) == Math.signum(endDiff.x)) {
                Math.min(Math.abs(startDiff.x), Math.abs(endDiff.x)) * Math.signum(startDiff.x)
            } else 0.0f
            val newDiffY = if (Math.signum(startDiff.y) == Math.signum(endDiff.y)) {
                Math.min(Math.abs(startDiff.y), Math.abs(endDiff.y)) * Math.signum(startDiff.y)
            } else 0.0f
            return PointF(newDiffX, newDiffY)
        }
    }

    /**
     * Runs once per gesture end and animates zoom and pan back into range: zoom clamped to
     * minZoom..maxZoom and content shifted so it covers the initialMatrix frame.
     */
    inner class TransformLimiter {

        /**
         * The running correction animation, kept so a new touch can stop it.
         */
        private var cancelAnim: ValueAnimator? = null

        private fun constrainedZoomScaleFactor(): Float {
            return when {
                zoomScaleFactor > maxZoom -> maxZoom
                zoomScaleFactor < minZoom -> minZoom
                else -> zoomScaleFactor
            }
        }

        /**
         * Target zoom matrix. At minZoom it drops straight to identity, which also drops any
         * offset from earlier pivots. Otherwise it rescales the current matrix by the ratio around
         * the last pinch center, for example a zoom of 5 gives a ratio of 4/5 = 0.8.
         */
        private fun calculateToZoomMatrix(toZoomScaleFactor: Float): Matrix {
            if (toZoomScaleFactor == minZoom) return Matrix()
            return Matrix(zoomMatrix).apply {
                val scale = toZoomScaleFactor / zoomScaleFactor
                postScale(scale, scale, lastZoomPoints.getCenter().x, lastZoomPoints.getCenter().y)
            }
        }

        /**
         * originRect becomes where the content would sit under the target zoom, and zoomedRect
         * becomes the unzoomed frame under initialMatrix alone. Per axis, a gap on the low side
         * gives a negative shift and a gap on the high side gives a positive one. For example,
         * content left at 30 against a frame left of 0 gives -30, and content right at 980 against
         * a frame right of 1000 gives +20.
         */
        private fun calculateOffset(toZoomMatrix: Matrix): PointF {
            val originRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val zoomedRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val zoomMatrix = Matrix(toZoomMatrix).apply { preConcat(initialMatrix) }
            val viewMatrix = Matrix(zoomMatrix).apply { preConcat(translationMatrix) }

            viewMatrix.mapRect(originRect)
            initialMatrix.mapRect(zoomedRect)

            return PointF(
                zoomedRect.left.minus(originRect.left).coerceAtMost(0.0f) +
                    zoomedRect.right.minus(originRect.right).coerceAtLeast(0.0f),
                zoomedRect.top.minus(originRect.top).coerceAtMost(0.0f) +
                    zoomedRect.bottom.minus(originRect.bottom).coerceAtLeast(0.0f)
            )
        }

        /**
         * translationMatrix is applied before initialMatrix and zoomMatrix, so the screen offset
         * is divided by the total scale. For example, -30 at zoom 2 with an initial scale of 1.5
         * becomes -10.
         */
        private fun calculateToTransMatrix(toZoomFactor: Float, offset: PointF): Matrix {
            val scale = toZoomFactor * initialScaleFactor
            return Matrix(translationMatrix).apply {
                postTranslate(offset.x / scale, offset.y / scale)
            }
        }

        /**
         * True when the zoom is outside the allowed range or the content leaves a gap, so a view
         * already in bounds skips the animation.
         */
        private fun needPlayAnimation(offset: PointF): Boolean {
            return zoomScaleFactor !in minZoom..maxZoom || (offset.x != 0.0f || offset.y != 0.0f)
        }

        /**
         * Both start matrices are copies, because the animation writes into zoomMatrix and
         * translationMatrix while it still interpolates from them.
         */
        fun play() {
            val (fromZoomMatrix, toZoomMatrix) =
                Matrix(zoomMatrix) to calculateToZoomMatrix(constrainedZoomScaleFactor())
            val (fromTranslationMatrix, toTransMatrix) =
                Matrix(translationMatrix) to
                    calculateToTransMatrix(
                        constrainedZoomScaleFactor(),
                        calculateOffset(toZoomMatrix)
                    )
            if (!needPlayAnimation(
                    calculateOffset(toZoomMatrix)
                )
            ) return
            ValueAnimator.ofFloat(0.0f, 1.0f).also {
                it.duration = 400L
                // The overshoot is used when the target zoom is minZoom or the zoom is already
                // within range. A view zoomed past maxZoom eases back with the default
                // interpolator.
                if (constrainedZoomScaleFactor() == minZoom ||
                    constrainedZoomScaleFactor() == zoomScaleFactor
                ) {
                    it.interpolator = OvershootInterpolator()
                }
                it.addUpdateListener {
                    // MatrixEvaluator interpolates the matrix values from the start copy toward
                    // the target as the fraction runs from 0 to 1.
                    zoomMatrix.set(matrixEvaluator.evaluate(it.animatedValue as Float, fromZoomMatrix, toZoomMatrix))
                    translationMatrix.set(matrixEvaluator.evaluate(it.animatedValue as Float, fromTranslationMatrix, toTransMatrix))
                    updateViewMatrix()
                    invalidate()
                }
            }.also {
                cancelAnim = it
            }.run(ValueAnimator::start)
        }

        /**
         * Called at the start of every touch so a new gesture does not compete with the correction
         * animation.
         */
        fun cancel() {
            cancelAnim?.cancel()
            cancelAnim = null
        }
    }

    /**
     * Replaced by a new instance at each gesture end.
     */
    private var transformLimiter: TransformLimiter? = null
    /**
     * Makes sure initialChannel is sent to only on the first changeInitialMatrix call.
     */
    private var wasInitialMatrix = false

    private val viewMatrix = Matrix()

    private val zoomMatrix = Matrix()
    private val translationMatrix = Matrix()
    private val initialMatrix = Matrix()

    private val rect = RectF()
    private val lastPoint = PointF()
    private val lastZoomPoints = ZoomData()
    private val matrixEvaluator = MatrixEvaluator()

    /**
     * Rendezvous channel that makes a pending state restore wait until the first initial matrix
     * exists, since the saved values only make sense against it.
     */
    private val initialChannel = Channel<Unit>()

    private val minZoom: Float = 1.0f
    private val maxZoom: Float = 4.0f

    /**
     * True while cleanZoom's animation runs, so repeated calls do not restart it.
     */
    private var zoomInCleaning = false
    var clipEnabled: Boolean = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ZoomView, 0, 0)
        clipEnabled = a.getBoolean(R.styleable.ZoomView_sossdk_clipEnabled, false)
        a.recycle()
    }

    /**
     * A new value resets zoom and pan at once, without animation; setting the same value again
     * keeps the current transform.
     */
    var cleanId: String? = null
        set(value) {
            if (field == value) return
            zoomMatrix.set(Matrix())
            translationMatrix.set(Matrix())
            updateViewMatrix()
            invalidate()
            field = value
        }

    /**
     * Called when a pinch grows the finger spacing and when a double-tap zoom starts.
     */
    var onZoomed: (() -> Unit)? = null
    private var zoomAnim: ValueAnimator? = null

    private var singleTapTime: Long = 0
    var onSingleFastClick: (() -> Unit)? = null

    /**
     * onDoubleTapEvent fires for each event of the second tap, so each call cancels the previous
     * job; only the last one survives the 100 ms delay.
     */
    private var doubleTapJob: Job? = null
    private val gesture = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                doubleTapJob?.cancel()
                val point = PointF(e.x, e.y)
                doubleTapJob =
                    launchUI(this@ZoomView.viewScope) {
                        // Clears the tap time so the coming ACTION_UP does not also report a
                        // single fast click.
                        singleTapTime = 0
                        delay(100)

                        onZoomed?.invoke()
                        val fromZoomMatrix = Matrix(zoomMatrix)
                        val scaleFactor: Float
                        val toZoomMatrix: Matrix
                        when {
                            // Zoom goes 1, 2, 4 and then back to identity. A zoom of 3 doubles to
                            // 6, which is capped at 4. The scale pivots on the tap point.
                            zoomScaleFactor >= maxZoom -> {
                                scaleFactor = minZoom
                                toZoomMatrix = Matrix()
                            }
                            else -> {
                                scaleFactor = (zoomScaleFactor * 2.0f).coerceAtMost(maxZoom)
                                toZoomMatrix =
                                    if (scaleFactor == minZoom) Matrix()
                                    else Matrix(zoomMatrix).apply {
                                        postScale(
                                            scaleFactor / zoomScaleFactor,
                                            scaleFactor / zoomScaleFactor,
                                            point.x,
                                            point.y
                                        )
                                    }
                            }
                        }
                        val fromTransMatrix = Matrix(translationMatrix)
                        // The translation is reset only when returning to minZoom. Otherwise the
                        // target is the same object as the start, and the reference check below
                        // leaves the pan alone.
                        val toTransMatrix = if (scaleFactor == minZoom) Matrix() else fromTransMatrix

                        zoomAnim =
                            ValueAnimator.ofFloat(0.0f, 1.0f).also {
                                it.duration = 400
                                it.addUpdateListener {
                                    zoomMatrix.set(
                                        matrixEvaluator.evaluate(
                                            it.animatedValue as Float,
                                            fromZoomMatrix,
                                            toZoomMatrix
                                        )
                                    )
                                    if (fromTransMatrix !== toTransMatrix) {
                                        translationMatrix.set(
                                            matrixEvaluator.evaluate(
                                                it.animatedValue as Float,
                                                fromTransMatrix,
                                                toTransMatrix
                                            )
                                        )
                                    }

                                    updateViewMatrix()
                                    invalidate()
                                }
                            }.also(ValueAnimator::start)
                    }
                return true
            }
        }
    )

    /**
     * Reads the x-scale entry of zoomMatrix. With only scaling and translation in that matrix,
     * this is the zoom level.
     */
    private val zoomScaleFactor: Float
        get() {
            val matrixVal = FloatArray(9)
            zoomMatrix.getValues(matrixVal)
            return matrixVal[0]
        }

    private val initialScaleFactor: Float
        get() {
            val matrixVal = FloatArray(9)
            initialMatrix.getValues(matrixVal)
            return matrixVal[0]
        }

    /**
     * Animates zoom and pan back to identity. zoomInCleaning clears in onAnimationEnd, which
     * Android also calls when the animator is cancelled, for example by a new touch.
     */
    fun cleanZoom() {
        if (!zoomInCleaning) {
            zoomInCleaning = true
            zoomAnim?.cancel()
            val fromZoomMatrix = Matrix(zoomMatrix)
            val fromTransMatrix = Matrix(translationMatrix)
            val toMatrix = Matrix()
            zoomAnim =
                ValueAnimator.ofFloat(0.0f, 1.0f).also {
                    it.duration = 400
                    it.interpolator = OvershootInterpolator()
                    it.addUpdateListener {
                        zoomMatrix.set(
                            matrixEvaluator.evaluate(
                                it.animatedValue as Float,
                                fromZoomMatrix,
                                toMatrix
                            )
                        )
                        translationMatrix.set(
                            matrixEvaluator.evaluate(
                                it.animatedValue as Float,
                                fromTransMatrix,
                                toMatrix
                            )
                        )
                        updateViewMatrix()
                        invalidate()
                    }
                    it.addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator?) {}
                            override fun onAnimationEnd(animation: Animator?) {
                                zoomInCleaning = false
                            }

                            override fun onAnimationCancel(animation: Animator?) {}
                            override fun onAnimationRepeat(animation: Animator?) {}
                        }
                    )
                }.also(ValueAnimator::start)
        }
    }

    /**
     * Saves the zoom level and the pan as the transformed rect's left and top divided by its width
     * and height, so it can be rebuilt against another view size.
     */
    override fun onSaveInstanceState(): Parcelable {
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        viewMatrix.mapRect(rect)
        return bundle(
            KEY_ZOOM to zoomScaleFactor,
            KEY_TRANS to PointF(rect.left / rect.width(), rect.top / rect.height()),
            KEY_SUPER to super.onSaveInstanceState()
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Throws unless the state is the Bundle built by onSaveInstanceState.
        state as Bundle

        val superState =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable(KEY_SUPER, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getParcelable<Parcelable>(KEY_SUPER)
            }
        super.onRestoreInstanceState(superState)

        // Waits for the first changeInitialMatrix, then runs four awaitPost calls on this view
        // before applying the saved zoom and pan. The !! below requires the saved pan to be
        // present.
        launchUI(this.viewScope) {
            initialChannel.receive()
            repeat(4) { awaitPost(this@ZoomView) }
            val scaleF = state.getFloat(KEY_ZOOM)
            val translatePoint =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    state.getParcelable(KEY_TRANS, PointF::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    state.getParcelable<Parcelable>(KEY_TRANS) as? PointF
                }!!
            // Scales about the origin and adds to the matrices as they are at that moment.
            zoomMatrix.postScale(scaleF, scaleF, 0f, 0f)
            translationMatrix.postTranslate(translatePoint.x * width, translatePoint.y * height)
            updateViewMatrix()
            invalidate()
        }
    }

    /**
     * Every touch goes to this view, so child views never receive touch events.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A gesture is accepted only if it starts inside the view size scaled by initialMatrix's x
        // scale, measured from the origin. Returning false on ACTION_DOWN means the rest of that
        // gesture is not delivered here.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val height = initialScaleFactor * this.height
            val width = initialScaleFactor * this.width
            if (event.x !in 0.0f..width) return false
            if (event.y !in 0.0f..height) return false
        }

        zoomAnim?.cancel()
        transformLimiter?.cancel()
        gesture.onTouchEvent(event)

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                lastPoint.set(event.x, event.y)
                if (event.pointerCount == 1) singleTapTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // The shifted action is the pointer index. When pointer 0 goes down, lastPoint
                // moves to the pointer at index 0 so a later one-finger pan starts from it.
                if (((event.action shr MotionEvent.ACTION_POINTER_INDEX_SHIFT) == 0) &&
                    event.pointerCount > 0
                ) {
                    lastPoint.set(event.getX(0), event.getY(0))
                }
                if (event.pointerCount == 2) {
                    lastZoomPoints.start.set(event.getX(0), event.getY(0))
                    lastZoomPoints.end.set(event.getX(1), event.getY(1))
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // When pointer 0 lifts, the pointer at index 1 becomes the new first pointer, so
                // lastPoint jumps to it and the pan does not leap.
                if (((event.action shr MotionEvent.ACTION_POINTER_INDEX_SHIFT) == 0) &&
                    event.pointerCount > 1
                ) {
                    lastPoint.set(event.getX(1), event.getY(1))
                }
                // When one of three pointers lifts, the zoom pair is reset to the two that stay
                // down, so the next move's spacing ratio starts from their current positions.
                if (event.pointerCount == 3) {
                    val index =
                        (event.action shr MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    lastZoomPoints.start
                        .set(
                            event.getX(if (index == 0) 2 else 0),
                            event.getY(if (index == 0) 2 else 0)
                        )
                    lastZoomPoints.end
                        .set(
                            event.getX(if (index == 1) 2 else 1),
                            event.getY(if (index == 1) 2 else 1)
                        )
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == 2) {
                    // Stops the parent from taking the gesture once two fingers are down.
                    parent.requestDisallowInterceptTouchEvent(true)
                    val startLength = lastZoomPoints.getLength()
                    val move = lastZoomPoints.diff(event)
                    lastZoomPoints.start.set(event.getX(0), event.getY(0))
                    lastZoomPoints.end.set(event.getX(1), event.getY(1))
                    // This local value shadows the property and holds the spacing ratio, for
                    // example spacing from 100 to 120 gives a factor of 1.2.
                    val zoomScaleFactor = lastZoomPoints.getLength() / startLength
                    if (zoomScaleFactor > 1.0f) onZoomed?.invoke()
                    val oldZoomScaleFactor = this.zoomScaleFactor
                    zoomMatrix.postScale(
                        zoomScaleFactor,
                        zoomScaleFactor,
                        lastZoomPoints.getCenter().x,
                        lastZoomPoints.getCenter().y
                    )
                    // The shared pan is divided by the new zoom so it fits the pre-zoom
                    // translation space; at zoom 1 no pan is applied.
                    if (this.zoomScaleFactor != 1.0f) {
                        translationMatrix.postTranslate(
                            move.x / this.zoomScaleFactor,
                            move.y / this.zoomScaleFactor
                        )
                    }

                    // Gives a tick each time the zoom crosses a whole number, for example going
                    // from 1.9 to 2.1.
                    if (oldZoomScaleFactor.toInt() != this.zoomScaleFactor.toInt()) {
                        performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    }
                } else if (event.pointerCount == 1) {
                    val move = PointF(event.x - lastPoint.x, event.y - lastPoint.y)
                    // One-finger drag pans only while zoomed, and is divided by the total scale
                    // because translation is applied first.
                    if (zoomScaleFactor != 1.0f) {
                        translationMatrix.postTranslate(
                            move.x / (zoomScaleFactor * initialScaleFactor),
                            move.y / (zoomScaleFactor * initialScaleFactor)
                        )
                    }
                }
                lastPoint.set(event.x, event.y)
                updateViewMatrix()
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                // Every gesture end, tap or pinch, starts a fresh limiter, which animates only if
                // the view is out of range.
                playCancelAnim()

                // A zero tap time means a double tap has claimed this touch.
                if (singleTapTime == 0L) return true

                val newTime = System.currentTimeMillis()
                // True when the up comes within 200 ms of the down, for example a down at 1000 and
                // an up at 1150 give 50.
                if (singleTapTime + SINGLE_FAST_TAP_TIME - newTime >= 0) {
                    onSingleFastClick?.invoke()
                }
                singleTapTime = 0

            }

            MotionEvent.ACTION_CANCEL -> {
                performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                playCancelAnim()
            }
        }
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        val count = canvas.save()
        try {
            // With clipping on, drawing is limited to the canvas bounds mapped by initialMatrix.
            rect.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
            initialMatrix.mapRect(rect)
            if (clipEnabled) {
                canvas.clipRect(rect)
            }

            // Lifts the view whenever viewMatrix is not identity, and this includes a non-identity
            // initialMatrix.
            elevation = if (viewMatrix.isIdentity) 0.0f else 10.0f.dp

            val matrix = viewMatrix
            val aboveCount = canvas.save()
            // Children are drawn through viewMatrix. Both saves are restored in finally blocks, so
            // an exception in a child leaves the canvas balanced.
            canvas.concat(matrix)
            try {
                super.dispatchDraw(canvas)
            } finally {
                canvas.restoreToCount(aboveCount)
            }
        } finally {
            canvas.restoreToCount(count)
        }
    }

    /**
     * Sets the base transform. The first call also releases a pending restore, sending from a
     * coroutine because a rendezvous send suspends until the restore side receives.
     */
    fun changeInitialMatrix(matrix: Matrix) {
        initialMatrix.set(matrix)
        updateViewMatrix()
        invalidate()
        if (!wasInitialMatrix) {
            wasInitialMatrix = true
            launchUI(this.viewScope) {
                initialChannel.send(Unit)
            }
        }
    }

    private fun playCancelAnim() {
        transformLimiter = TransformLimiter()
        transformLimiter?.play()
    }

    /**
     * Builds zoom × initial × translation. A point is therefore panned first in content units,
     * then mapped by the base transform, then zoomed; the divisions by scale above depend on this
     * order.
     */
    private fun updateViewMatrix() {
        viewMatrix.set(
            Matrix(zoomMatrix)
                .apply { preConcat(initialMatrix) }
                .also { it.preConcat(translationMatrix) }
        )
    }
}
