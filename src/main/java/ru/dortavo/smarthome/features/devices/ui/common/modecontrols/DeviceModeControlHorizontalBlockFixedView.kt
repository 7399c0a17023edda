/*
 * Lays out up to three mode controls (start, middle, end) in a row with dividers and switches
 * between three arrangements by fading views and sliding the corner items. Each changeState
 * overload first configures all three item views, passing null to the slots its arrangement leaves
 * unused. It then starts an arrangement animation only when the arrangement differs from
 * currentConfiguration. Starting a new arrangement animation cancels the running one. Showing or
 * hiding the whole block is tracked by a second animator field, so it can overlap with an
 * arrangement change.
 */
package ru.dortavo.smarthome.features.devices.ui.common.modecontrols

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.databinding.ViewDeviceModeControlHorizontalBlockFixedBinding
import ru.dortavo.smarthome.features.devices.ui.common.DeviceAnimationsConfig

class DeviceModeControlHorizontalBlockFixedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Starts as NOT_SET, and no changeState overload assigns it, so the first changeState call
     * always animates.
     */
    enum class Configuration {
        ONLY_MIDDLE,
        ALL_ITEMS,
        CORNER_ITEMS,
        NOT_SET
    }

    private val binding = ViewDeviceModeControlHorizontalBlockFixedBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Kept so it can be cancelled before a new one starts; otherwise two sets would drive the same
     * views' alpha at once.
     */
    private var currentChangeConfigurationAnimation: AnimatorSet? = null
    private var currentShowBlockAnimation: AnimatorSet? = null

    /**
     * Compared by each changeState overload to skip redundant animations, and written into
     * SavedState on save.
     */
    private var currentConfiguration = Configuration.NOT_SET

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(currentConfiguration, super.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState !is SavedState) {
            super.onRestoreInstanceState(savedState)
            return
        }
        super.onRestoreInstanceState(savedState.superState)
        // The restored configuration is applied to the fresh views at once, so a later changeState
        // with the same configuration can skip its animation.
        currentConfiguration = savedState.currentConfiguration
        currentChangeConfigurationAnimation?.cancel()
        currentChangeConfigurationAnimation = when (currentConfiguration) {
            Configuration.ONLY_MIDDLE -> resolveOnlyMiddleAnimation()
            Configuration.CORNER_ITEMS -> resolveCornerItemsAnimation()
            Configuration.ALL_ITEMS -> resolveAllItemsAnimation()
            // NOT_SET yields no animation, so the field becomes null and the views keep their
            // inflated look.
            Configuration.NOT_SET -> null
        }?.also {
            it.start()
        }
    }

    fun changeState(
        middle: ModeControlUi,
    ) {
        val configuration = Configuration.ONLY_MIDDLE
        binding.run {
            deviceModeControlStartItem.configure(null)
            deviceModeControlMiddleItem.configure(middle)
            deviceModeControlEndItem.configure(null)
        }

        // Example: calling the one-item overload twice in a row reconfigures the middle item both
        // times but animates only on the first call.
        if (currentConfiguration != configuration) {
            currentConfiguration = configuration

            currentChangeConfigurationAnimation?.cancel()
            currentChangeConfigurationAnimation = resolveOnlyMiddleAnimation().also {
                it.start()
            }
        }
    }

    fun changeState(
        start: ModeControlUi,
        end: ModeControlUi,
    ) {
        val configuration = Configuration.CORNER_ITEMS
        binding.run {
            deviceModeControlStartItem.configure(start)
            deviceModeControlMiddleItem.configure(null)
            deviceModeControlEndItem.configure(end)
        }

        if (currentConfiguration != configuration) {
            currentConfiguration = configuration

            currentChangeConfigurationAnimation?.cancel()
            currentChangeConfigurationAnimation = resolveCornerItemsAnimation().also {
                it.start()
            }
        }
    }

    fun changeState(
        start: ModeControlUi,
        middle: ModeControlUi,
        end: ModeControlUi,
    ) {
        val configuration = Configuration.ALL_ITEMS
        binding.run {
            deviceModeControlStartItem.configure(start)
            deviceModeControlMiddleItem.configure(middle)
            deviceModeControlEndItem.configure(end)
        }

        if (currentConfiguration != configuration) {
            currentConfiguration = configuration

            currentChangeConfigurationAnimation?.cancel()
            currentChangeConfigurationAnimation = resolveAllItemsAnimation().also {
                it.start()
            }
        }
    }

    fun setVisibleWithAnimation(
        isVisible: Boolean,
        hideAfterIfNeeded: Boolean = true
    ) {
        // Visible means alpha 1 at its resting position; hidden means alpha 0 shifted down by
        // VIEW_OFFSET.
        val alpha = if (isVisible) MAX else MIN
        val translationY = if (isVisible) 0.0f else DeviceAnimationsConfig.VIEW_OFFSET
        // Cancelled first so quick repeated show/hide calls do not leave two animations running on
        // the same properties.
        currentShowBlockAnimation?.cancel()

        currentShowBlockAnimation = AnimatorSet().apply {
            this@DeviceModeControlHorizontalBlockFixedView.animator(
                toAlpha = alpha,
                toTranslationY = translationY,
                startDelay = DeviceAnimationsConfig.ON_OFF.delay,
                duration = DeviceAnimationsConfig.ON_OFF.duration,
            ) {
                // Hide the block completely once the fade-out has finished
                if (!isVisible && hideAfterIfNeeded) {
                    visibility = View.GONE
                }
            }.run {
                play(this)
            }
            start()
        }
    }

    /**
     * Only the middle item ends visible; both corner items and all three dividers fade to 0, and
     * no translation animator is added here.
     */
    private fun resolveOnlyMiddleAnimation(): AnimatorSet = AnimatorSet().apply {
        binding.run {
            playTogether(
                getAlphaAnimator(ivDeviceModeControlRightDivider, MIN),
                getAlphaAnimator(ivDeviceModeControlLeftDivider, MIN),
                getAlphaAnimator(deviceModeControlStartItem, MIN),
                getAlphaAnimator(ivDeviceModeControlMiddleDivider, MIN),
                getAlphaAnimator(deviceModeControlEndItem, MIN),
                getAlphaAnimator(deviceModeControlMiddleItem, MAX),
            )
        }
    }

    /**
     * Hides the side dividers and middle item, shows the middle divider and both corner items, and
     * slides the corner items inward.
     */
    private fun resolveCornerItemsAnimation(): AnimatorSet = AnimatorSet().apply {
        binding.run {
            playTogether(
                getAlphaAnimator(ivDeviceModeControlRightDivider, MIN),
                getAlphaAnimator(ivDeviceModeControlLeftDivider, MIN),
                getAlphaAnimator(ivDeviceModeControlMiddleDivider, MAX),
                getAlphaAnimator(deviceModeControlStartItem, MAX),
                getAlphaAnimator(deviceModeControlEndItem, MAX),
                getAlphaAnimator(deviceModeControlMiddleItem, MIN),
                getSqueezeCornerItemsAnimation(true)
            )
        }
    }

    /**
     * Shows all three items and both side dividers, hides the middle divider, and slides the
     * corner items back to zero offset.
     */
    private fun resolveAllItemsAnimation(): AnimatorSet = AnimatorSet().apply {
        binding.run {
            playTogether(
                getAlphaAnimator(ivDeviceModeControlRightDivider, MAX),
                getAlphaAnimator(ivDeviceModeControlLeftDivider, MAX),
                getAlphaAnimator(ivDeviceModeControlMiddleDivider, MIN),
                getAlphaAnimator(deviceModeControlStartItem, MAX),
                getAlphaAnimator(deviceModeControlEndItem, MAX),
                getAlphaAnimator(deviceModeControlMiddleItem, MAX),
                getSqueezeCornerItemsAnimation(false)
            )
        }
    }

    /**
     * squeeze = true moves the start item +60 and the end item −60 along X, toward each other;
     * false returns both to 0. The delay equals DEFAULT.duration, so the slide starts one default
     * duration after the set begins.
     */
    private fun getSqueezeCornerItemsAnimation(squeeze: Boolean) = AnimatorSet().apply {
        binding.run {
            playTogether(
                getTranslationXAnimator(
                    deviceModeControlStartItem,
                    translationX = if (squeeze) 60f else 0f,
                    duration = DeviceAnimationsConfig.DEFAULT.duration,
                    delay = DeviceAnimationsConfig.DEFAULT.duration,
                ),
                getTranslationXAnimator(
                    deviceModeControlEndItem,
                    translationX = if (squeeze) -60f else 0f,
                    duration = DeviceAnimationsConfig.DEFAULT.duration,
                    delay = DeviceAnimationsConfig.DEFAULT.duration,
                ),
            )
        }
    }

    /**
     * The start value is the view's alpha when the animator is built, so a set cancelled midway
     * continues from there; e.g. alpha 0.4 toward MAX runs 0.4 → 1.0.
     */
    private fun getAlphaAnimator(
        view: View,
        alpha: Float,
        duration: Long = DeviceAnimationsConfig.DEFAULT.duration,
        delay: Long = DeviceAnimationsConfig.DEFAULT.delay,
    ) = ValueAnimator.ofFloat(view.alpha, alpha).apply {
        addUpdateListener { e ->
            view.alpha = e.animatedValue as Float
        }
        startDelay = delay
        this.duration = duration
    }

    /**
     * Same approach as getAlphaAnimator: it starts from the current translationX, so a squeeze
     * interrupted midway reverses from its partial offset.
     */
    private fun getTranslationXAnimator(
        view: View,
        translationX: Float,
        duration: Long = DeviceAnimationsConfig.DEFAULT.duration,
        delay: Long = DeviceAnimationsConfig.DEFAULT.delay,
    ) = ValueAnimator.ofFloat(view.translationX, translationX).apply {
        addUpdateListener { e ->
            view.translationX = e.animatedValue as Float
        }
        startDelay = delay
        this.duration = duration
    }

    /**
     * Wraps the parent's state so onRestoreInstanceState can pass superState on before applying
     * the saved arrangement.
     */
    @Parcelize
    private data class SavedState(
        val currentConfiguration: Configuration,
        val superState: Parcelable?,
    ) : Parcelable

    /**
     * Alpha bounds used as fade targets: MIN fully transparent, MAX fully opaque.
     */
    companion object {
        const val MIN = 0.0f
        const val MAX = 1.0f
    }
}
