/*
 * Replaces the pager's edge glow with a rubber-band pull. When a drag goes right on the first page
 * or left on the last page, the whole pager shifts by a quarter of the finger movement, and on
 * release it animates back. onInterceptTouchEvent records the start x, the current page and the
 * resting translation on ACTION_DOWN. onTouchEvent then drives handleOverScrollMove and
 * recoverPosition from those values. The handleMove and animPlaying flags decide whether events
 * are consumed here or passed to the base pager, and onMeasure sizes the pager to its tallest
 * child.
 */
package ru.telvolin.design

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

@Deprecated("Используйте androidx.viewpager2.widget.ViewPager2\n    с методом для установки Bounce-эффекта ru.telvolin.design.ViewPager2Kt.setBounceEdgeEffect")
open class ViewPager : androidx.viewpager.widget.ViewPager {
    /**
     * Drag reference x: reset on ACTION_DOWN and moved forward only after a pull step is applied.
     */
    private var preX = 0f
    /**
     * translationX at gesture start; the return animation targets this value.
     */
    private var translationForX = 0f
    /**
     * Becomes true once a pull step is applied in the current gesture; while it is set,
     * onTouchEvent consumes events instead of passing them on.
     */
    private var handleMove = false
    /**
     * Page index captured on ACTION_DOWN, so edge checks use the page on which the gesture began.
     */
    private var currentPosition = 0
    /**
     * True while the return animation runs; during that time onTouchEvent hands every event to the
     * base pager.
     */
    private var animPlaying = false

    constructor(context: Context) : super(context) {
        // The built-in overscroll effect is turned off because the pull replaces it.
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                preX = event.x
                currentPosition = currentItem
                translationForX = translationX
                super.onInterceptTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                /**
                 * while the pager is over-scrolled, intercept the move so that
                 * the content itself does not scroll
                 */
                if (isOverScroll(event)) true else super.onInterceptTouchEvent(event)
            }

            else -> super.onInterceptTouchEvent(event)
        }
    }

    /**
     * judge if the Pager in overScroll case
     * @param event original event
     * @return if in OverScroll return true
     */
    private fun isOverScroll(event: MotionEvent): Boolean {
        // On the first page a rightward move counts, and on the last page a leftward one; with a
        // single page, both directions count. A null adapter disables only the last-page check.
        return (currentPosition == 0 && event.x > preX ||
                adapter != null && currentPosition == adapter!!.count - 1 && event.x < preX)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without an adapter there is no page count, so the pull logic is skipped.
        return if (animPlaying || adapter == null) super.onTouchEvent(event)
        else {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> if (isOverScroll(event)) handleOverScrollMove(event)
                // recoverPosition runs before handleMove is cleared because it returns early when
                // handleMove is false.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    recoverPosition()
                    handleMove = false
                }
            }
            // Once a pull step has happened, the rest of the gesture is consumed, so the base
            // pager does not also scroll.
            if (handleMove) true else super.onTouchEvent(event)
        }
    }

    private fun handleOverScrollMove(event: MotionEvent) {
        val curX = event.x
        val dx = curX - preX
        // Ignores steps of 4 px or less. The pull grows only while the size of translationX is
        // under a quarter of the width.
        if (abs(dx) > 4 && abs(translationX) < width * 0.25f) {
            handleScroll(dx)
            // preX moves only when a step is applied, so small moves add up until they pass 4 px.
            preX = curX
        }
    }

    private fun handleScroll(dx: Float) {
        handleMove = true
        // A 20 px finger step shifts the pager by 5 px.
        translationX = translationX + dx * 0.25f
    }

    /**
     * recover the ViewPager reverse animation
     */
    private fun recoverPosition() {
        // Nothing to animate if the pager already sits at its resting translation or no pull
        // happened in this gesture.
        if (translationX == translationForX || !handleMove) return
        val animator = ValueAnimator.ofFloat(translationX, translationForX).setDuration(240)
        animator.addUpdateListener { animation ->
            (animation.animatedValue as Float).also {
                translationX = it
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            // Clearing the flag here re-enables the pull handling in onTouchEvent.
            override fun onAnimationEnd(animation: Animator) {
                animPlaying = false
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animPlaying = true
        animator.start()
    }

    /**
     * Measures each child with unbounded height to find the tallest one, then forces the pager to
     * exactly that height; children of 200 and 350 px give a 350 px pager. If there are no
     * children or all of them measure 0, the parent's height spec is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxChildHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            if (child.measuredHeight > maxChildHeight) {
                maxChildHeight = child.measuredHeight
            }
        }
        super.onMeasure(widthMeasureSpec,
            if (maxChildHeight != 0) MeasureSpec.makeMeasureSpec(maxChildHeight,
                MeasureSpec.EXACTLY) else heightMeasureSpec)
    }
}
