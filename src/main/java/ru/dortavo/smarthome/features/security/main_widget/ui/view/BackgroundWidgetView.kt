/*
 * Draws the background layers behind the security widget: an "on" set (toner, toner4), an "off"
 * set (toner2, toner3, wave1) and a plain bg image. setState picks which layers are visible from
 * the widget type, or plays the off-to-on transition when the payload asks for it. The transition
 * leaves views scaled and faded, so every later SECURITY_ON or SECURITY_OFF update first cancels
 * and resets them before showing its own set.
 */
package ru.dortavo.smarthome.features.security.main_widget.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ViewSecurityWidgetBackgroundBinding
import ru.dortavo.smarthome.features.security.main_widget.model.SecurityWidgetState
import ru.dortavo.smarthome.features.security.main_widget.model.WidgetUiType

internal class BackgroundWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    /**
     * Attaching to this view makes the inflated layout its child, so the binding's views are this
     * widget's content.
     */
    private val binding = ViewSecurityWidgetBackgroundBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun setState(state: SecurityWidgetState, payload: String?) {
        // The payload is checked before the type, so the transition wins whatever state.type is.
        if (payload == "OFF_TO_ON") {
            prepareTurnOnAnimations()
            showWidgetOnLayers()
            // Both sets stay visible so the off layers can fade out while the on layers fade in
            // over them.
            showWidgetOffLayers()
            binding.bg.hide()
        } else when (state.type) {
            WidgetUiType.SECURITY_ON -> {
                // Restores scale and alpha that an earlier transition may have left at its end
                // values (for example wave1 at alpha 0), or the layer would stay invisible.
                reverseAllAnimations()
                showWidgetOnLayers()
                showWidgetOffLayers(false)
                binding.bg.hide()
            }

            WidgetUiType.SECURITY_OFF -> {
                reverseAllAnimations()
                showWidgetOffLayers()
                showWidgetOnLayers(false)
                binding.bg.hide()
            }

            else -> {
                showWidgetOnLayers(false)
                showWidgetOffLayers(false)
                // Other types hide both layer sets and show only the waves image, if the state has
                // one; with no waves, bg is hidden too.
                state.background.waves?.let {
                    binding.bg.show()
                    binding.bg.setImageResource(it)
                } ?: binding.bg.hide()
            }
        }
    }

    /**
     * Timeline from the call: toner2 fades out and toner fades in over 0–1 s; toner4 grows to
     * 1.32× while fading in over 0–1 s; toner3 doubles and fades out over 0.2–1.2 s; wave1 grows
     * to 2.5× and fades out over 0.4–2.4 s. toner and toner4 are set to alpha 0 first, so they
     * fade in from nothing.
     */
    private fun prepareTurnOnAnimations() {
        binding.toner.alpha = 0f
        binding.toner4.alpha = 0f
        binding.wave1.animate()
            .setStartDelay(400L)
            .setDuration(2000L)
            .scaleX(2.5f)
            .scaleY(2.5f)
            .alpha(0f)
        binding.toner4.animate()
            .setDuration(1000L)
            .scaleY(1.32f)
            .scaleX(1.32f)
            .alpha(1f)
            .setInterpolator(AccelerateDecelerateInterpolator())
        binding.toner3.animate()
            .setStartDelay(200L)
            .setDuration(1000L)
            .scaleX(2f)
            .scaleY(2f)
            .alpha(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
        binding.toner2.animate()
            .setDuration(1000L)
            .alpha(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
        binding.toner.animate()
            .setDuration(1000L)
            .alpha(1f)
            .setInterpolator(AccelerateDecelerateInterpolator())
    }

    private fun reverseAllAnimations() {
        resetAnimationEffects(binding.wave1)
        resetAnimationEffects(binding.toner4)
        resetAnimationEffects(binding.toner3)
        resetAnimationEffects(binding.toner2)
        resetAnimationEffects(binding.toner)
    }

    /**
     * Passing false hides the on set; both views become GONE, so they take no layout space.
     */
    private fun showWidgetOnLayers(showLayers: Boolean = true) = with(binding) {
        toner.isVisible = showLayers
        toner4.isGone = !showLayers
    }

    private fun showWidgetOffLayers(showLayers: Boolean = true) = with(binding) {
        toner2.isVisible = showLayers
        toner3.isVisible = showLayers
        wave1.isGone = !showLayers
    }

    /**
     * Cancel stops the animation at its current values, so the assignments below are needed to put
     * the view back to full size and opacity.
     */
    private fun resetAnimationEffects(view: View) {
        view.animate()?.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
    }
}
