/*
 * Custom view that inflates a button and a progress bar into itself and redraws both from a
 * PowerButtonStateUi. DeviceCellUi calls setState on every bind, so each call sets the progress
 * bar visibility, the button type and the drawable rather than relying on earlier state.
 */
package ru.dortavo.smarthome.core.ui.kit.devicecell

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.telvolin.design.IconButtonType
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemWidgetPowerButtonBinding
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show

class PowerButtonView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot set to true during construction, so the child views exist before
     * any setState call.
     */
    val binding = ItemWidgetPowerButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setState(state: PowerButtonStateUi) {
        if (state.isLoading) {
            // The spinner colour follows the button type: greyscale_0 on a BLUR button and
            // greyscale_900 otherwise.
            binding.pbWidgetPowerButton.indeterminateTintList = ColorStateList.valueOf(
                binding.pbWidgetPowerButton.resources.getColor(
                    if (state.type == IconButtonType.BLUR) R.color.greyscale_0 else R.color.greyscale_900,
                    null
                )
            )
            binding.pbWidgetPowerButton.show()
        } else {
            binding.pbWidgetPowerButton.hide()
        }
        binding.btnWidgetPowerButton.setType(state.type)
        // States without an icon clear the drawable, so a recycled button that last showed ON or
        // OFF loses its old icon while loading.
        state.icon?.let { iconConfig ->
            binding.btnWidgetPowerButton.setDrawableTint(
                binding.btnWidgetPowerButton.resources.getColor(iconConfig.iconColor, null)
            )
            binding.btnWidgetPowerButton.setDrawable(
                ResourcesProvider.getDrawableRes(binding.btnWidgetPowerButton.context, iconConfig.iconRes)
            )
        } ?: binding.btnWidgetPowerButton.setDrawable(null)
    }
}
