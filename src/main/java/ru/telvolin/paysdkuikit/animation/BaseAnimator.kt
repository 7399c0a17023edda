/*
 * Wraps one ObjectAnimator bound to a view and keeps a state flag in step with it, because the
 * base class registers itself as the animator's listener. start() runs the animator only from the
 * idle or canceled state. From the animating or paused state it goes through restartAnimation(),
 * which cancels and then starts again.
 */
package ru.telvolin.paysdkuikit.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View

/**
 * Базовый класс для анимирования View
 *
 * @param view - View, над которой производится аниимация
 * @param animDuration - длительность анимации
 * @param animProperty - свойство View, которое будет изменяться
 */
abstract class BaseAnimator(
    protected val view: View,
    animDuration: Long,
    animProperty: Property<View, *>? = null
) : AnimatorListenerAdapter() {

    /**
     * These are the values of currentState, and only the listener callbacks below change it.
     */
    companion object {
        const val STATE_IDLE = 0
        const val STATE_ANIMATING = 1
        const val STATE_PAUSED = 2
        const val STATE_CANCELED = 3
    }

    protected val animator = ObjectAnimator()

    private var currentState = STATE_IDLE
    private var isCancelled = false

    init {
        animator.target = view
        animator.addListener(this) // Для ручной синхронизации нашего флага [currentState]
        animator.duration = animDuration
        // The property is optional, so without it subclasses must configure the protected animator
        // themselves.
        animProperty?.let {
            animator.setProperty(animProperty)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        currentState = STATE_ANIMATING
    }

    override fun onAnimationResume(animation: Animator) {
        super.onAnimationResume(animation)
        currentState = STATE_ANIMATING

    }

    override fun onAnimationPause(animation: Animator) {
        super.onAnimationPause(animation)
        currentState = STATE_PAUSED
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // When a running animator is canceled, Android calls onAnimationCancel and then
        // onAnimationEnd, so a canceled run ends up IDLE here.
        currentState = STATE_IDLE
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        currentState = STATE_CANCELED
    }

    open fun start() {
        isCancelled = false
        if (readyToAnimate()) {
            animator.start()
        } else {
            restartAnimation()
        }
    }

    /**
     * isCancelled is raised only after animator.cancel() returns, so the callbacks fired inside
     * that call still see it false.
     */
    open fun cancel() {
        animator.cancel()
        isCancelled = true
    }

    protected fun readyToAnimate(): Boolean {
        return currentState == STATE_IDLE || currentState == STATE_CANCELED
    }

    /**
     * The callbacks from animator.cancel() leave the state CANCELED or IDLE, so the start() that
     * follows passes readyToAnimate() and calls animator.start().
     */
    protected fun restartAnimation() {
        cancel()
        start()
    }

    protected fun currentState() = currentState

    protected fun isCancelled() = isCancelled
}
