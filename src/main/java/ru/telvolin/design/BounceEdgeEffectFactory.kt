package ru.telvolin.design

import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

/** The axis along which a list bounces at its ends. */
enum class BounceDirection { HORIZONTAL, VERTICAL }

/**
 * Instead of the glow at a list's ends, the list follows the pull a little and springs back
 * when released or flung.
 */
class BounceEdgeEffectFactory(private val direction: BounceDirection) : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(view: RecyclerView, edge: Int): EdgeEffect = object : EdgeEffect(view.context) {
        private var spring: SpringAnimation? = null
        private val sign = if (edge == DIRECTION_BOTTOM || edge == DIRECTION_RIGHT) -1 else 1

        private fun size() = if (direction == BounceDirection.HORIZONTAL) view.width else view.height

        private fun translate(by: Float) {
            if (direction == BounceDirection.HORIZONTAL) view.translationX += by else view.translationY += by
        }

        override fun onPull(deltaDistance: Float) = onPull(deltaDistance, 0.5f)

        override fun onPull(deltaDistance: Float, displacement: Float) {
            spring?.cancel()
            translate(sign * size() * deltaDistance * PULL_FACTOR)
        }

        override fun onRelease() {
            springBack(0f)
        }

        override fun onAbsorb(velocity: Int) {
            springBack(sign * velocity * FLING_FACTOR)
        }

        private fun springBack(velocity: Float) {
            val property = if (direction == BounceDirection.HORIZONTAL) SpringAnimation.TRANSLATION_X else SpringAnimation.TRANSLATION_Y
            spring = SpringAnimation(view, property, 0f).apply {
                spring = SpringForce(0f).setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY).setStiffness(SpringForce.STIFFNESS_LOW)
                setStartVelocity(velocity)
                start()
            }
        }

        override fun draw(canvas: android.graphics.Canvas?) = false

        override fun isFinished(): Boolean = spring?.isRunning != true
    }

    private companion object {
        const val PULL_FACTOR = 0.2f
        const val FLING_FACTOR = 0.5f
    }
}
