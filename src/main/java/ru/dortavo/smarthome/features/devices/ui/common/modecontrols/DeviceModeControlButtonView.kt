/*
 * Inflates a mode-control button layout into itself and fills it from a ModeControlUi: the icon,
 * the description text and a click action set through setOnSingleClickListener.
 */
package ru.dortavo.smarthome.features.devices.ui.common.modecontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.databinding.ViewDeviceModeControlButtonBinding

internal class DeviceModeControlButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewDeviceModeControlButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun configure(state: ModeControlUi?) {
        // A null state only clears the click handler; the icon and text from an earlier state stay
        // on screen.
        if (state == null) {
            setOnSingleClickListener(null)
            return
        }

        binding.ivDeviceModeControlIcon.setImageResource(state.icon)
        binding.tvDeviceModeControlDescription.setText(state.description)
        setOnSingleClickListener { state.onClick.invoke() }
    }
}
