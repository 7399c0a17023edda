/*
 * Custom layout that shows a security widget's state: configure shows a loader while loading, and
 * otherwise fills the icon, title and description from the state's field and styles. A description
 * change either sets the text at once or runs two stages. The hide set ends in a listener that
 * swaps in the text held in newTextState, then starts the show set.
 */
package ru.dortavo.smarthome.features.security.main_widget.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ViewSecurityWidgetStateBinding
import ru.dortavo.smarthome.features.security.main_widget.model.SecurityWidgetState

class WidgetStateView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the binding's views sit directly under this layout.
     */
    private val binding = ViewSecurityWidgetStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Moves the text 20 px down over 400 ms, speeding up, as part of the hide stage.
     */
    private val textSlideDownAnimation = TranslateAnimation(0f, 0f, 0f, TEXT_HIDE_OFFSET).apply {
        duration = CHANGE_TEXT_ANIMATION_DURATION
        interpolator = AccelerateInterpolator()
    }
    /**
     * Goes from opaque to transparent during the hide stage.
     */
    private val textFadeInAnimation = AlphaAnimation(1f, 0f).apply {
        duration = CHANGE_TEXT_ANIMATION_DURATION
    }
    /**
     * Starts 20 px low and decelerates back into place during the show stage.
     */
    private val textSlideUpAnimation = TranslateAnimation(0f, 0f, TEXT_HIDE_OFFSET, 0f).apply {
        duration = CHANGE_TEXT_ANIMATION_DURATION
        interpolator = DecelerateInterpolator()
    }
    /**
     * Goes from transparent to opaque during the show stage.
     */
    private val textFadeOutAnimation = AlphaAnimation(0f, 1f).apply {
        duration = CHANGE_TEXT_ANIMATION_DURATION
    }

    /**
     * Text the view should end up showing; setNewStateText writes it and the hide stage's end
     * listener reads it.
     */
    private var newTextState = ""

    /**
     * With shareInterpolator false, each child keeps its own interpolator.
     */
    private val textHideAnimationSet = AnimationSet(false).apply {
        addAnimation(textFadeInAnimation)
        addAnimation(textSlideDownAnimation)

        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit

            // The text is swapped only after the hide stage, so the change happens while it is
            // hidden, and the show stage follows.
            override fun onAnimationEnd(animation: Animation?) {
                binding.guardState.setText(newTextState)
                binding.guardState.clearAnimation()
                binding.guardState.startAnimation(textShowAnimationSet)
            }
        })
    }

    private val textShowAnimationSet = AnimationSet(false).apply {
        addAnimation(textSlideUpAnimation)
        addAnimation(textFadeOutAnimation)
    }

    /**
     * Only type "OFF_TO_ON" animates the description; any other value, including null, sets it at
     * once.
     */
    fun configure(state: SecurityWidgetState, type: String? = null) {

        val binding = binding

        // While loading, the title is left untouched and only the loader stays visible.
        if (state.loading) {
            binding.loader.show()
            binding.ivSecurityAlarm.hide()
            binding.guardState.hide()
            return
        }

        binding.loader.hide()
        binding.guardState.show()

        val stateField = state.stateField

        // A null icon hides the image rather than keeping the previous one.
        stateField.icon?.let {
            binding.ivSecurityAlarm.setImageResource(it)
            binding.ivSecurityAlarm.show()
        } ?: binding.ivSecurityAlarm.hide()

        binding.widgetName.apply {
            text = context.getString(stateField.title)
            setTextColor(context.getColor(stateField.styles.titleColor))
            setTextAppearance(stateField.styles.titleStyle)
        }

        val guardStateView = binding.guardState
        // A blank description hides the text view and leaves newTextState unchanged.
        val message = stateField.description.takeIf { it.isNotBlank() }

        message?.let {
            guardStateView.show()
            guardStateView.setTextAppearance(stateField.styles.descriptionStyle)
            guardStateView.setTextColor(guardStateView.context.getColor(stateField.styles.descriptionColor))
            setNewStateText(
                newText = it,
                shouldAnimate = type == "OFF_TO_ON"
            )
        } ?: binding.guardState.hide()
    }

    private fun setNewStateText(newText: String, shouldAnimate: Boolean) {
        // Cancels any running stage and first restores the last requested text, so a new change
        // starts from that text.
        binding.guardState.clearAnimation()
        binding.guardState.setText(newTextState)
        newTextState = newText

        if (shouldAnimate) {
            binding.guardState.startAnimation(textHideAnimationSet)
        } else {
            binding.guardState.setText(newTextState)
        }
    }

    private companion object {
        const val CHANGE_TEXT_ANIMATION_DURATION = 400L
        const val TEXT_HIDE_OFFSET = 20f
    }
}
