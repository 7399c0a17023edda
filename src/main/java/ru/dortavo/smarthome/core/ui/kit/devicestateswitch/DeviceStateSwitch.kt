/*
 * A compound view that shows a device's power state as a round button with an icon, two progress
 * spinners, a filled background and a status label. Label texts come from XML attributes at
 * construction or from the setters. setState stores the state and sets every child view's
 * visibility, clickability and label for it. The button listener reads the stored state at click
 * time, so callers receive the state last passed to setState.
 */
package ru.dortavo.smarthome.core.ui.kit.devicestateswitch

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ViewDeviceStateSwitchBinding
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show

class DeviceStateSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as parent attaches the inflated layout directly to this view.
     */
    private val binding = ViewDeviceStateSwitchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts as TURNED_OFF, but child views are not updated until setState is first called, so
     * clicks before then report TURNED_OFF over the layout's default look.
     */
    private var state = State.TURNED_OFF

    private var textTurnedOn: String = ""
    private var textTurnedOff: String = ""
    private var textNoConnection: String = ""
    private var buttonClickListener: ((State) -> Unit)? = null

    init {
        // Missing attributes fall back to empty strings; recycle must come after all reads, since
        // the TypedArray cannot be used once released.
        context.obtainStyledAttributes(attrs, R.styleable.DeviceStateSwitch).apply {
            textTurnedOn = getString(R.styleable.DeviceStateSwitch_textTurnedOn) ?: ""
            textTurnedOff = getString(R.styleable.DeviceStateSwitch_textTurnedOff) ?: ""
            textNoConnection = getString(R.styleable.DeviceStateSwitch_textNoConnection) ?: ""
            recycle()
        }

        // The state is read when the click happens, not when the listener is set; setState makes
        // the background unclickable in transitional and offline states.
        binding.buttonBackground.setOnSingleClickListener {
            buttonClickListener?.invoke(state)
        }
    }

    fun setState(state: State) {
        this@DeviceStateSwitch.state = state
        binding.tvState.run {
            // The info icon goes in the right slot only for NO_CONNECTION; every other state
            // passes null and so clears an icon left from a previous state.
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                if (state == State.NO_CONNECTION) ContextCompat.getDrawable(context, R.drawable.ic_info_square_outline) else null,
                null,
            )
            // The value is raw pixels, not dp.
            compoundDrawablePadding = 16
        }

        when (state) {
            State.TURNED_ON -> {
                binding.buttonBackground.isClickable = true
                binding.buttonBackgroundTurnedOn.show()
                binding.ivTurnOffOn.show()
                binding.ivTurnOffOn.setColorFilter(
                    ContextCompat.getColor(context, R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
                binding.progressBarTurningOn.hide()
                binding.progressBarTurningOff.hide()
                binding.tvState.text = textTurnedOn
                binding.groupDeviceSwitchOffline.hide()
            }

            State.TURNED_OFF -> {
                binding.buttonBackground.isClickable = true
                binding.buttonBackgroundTurnedOn.hide()
                binding.ivTurnOffOn.show()
                binding.ivTurnOffOn.setColorFilter(
                    ContextCompat.getColor(context, R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
                binding.progressBarTurningOn.hide()
                binding.progressBarTurningOff.hide()
                binding.tvState.text = textTurnedOff
                binding.groupDeviceSwitchOffline.hide()
            }

            // Transitional states keep the look of the state being left: TURNING_ON shows
            // textTurnedOff without the filled background, TURNING_OFF shows textTurnedOn with it,
            // each with its own spinner.
            State.TURNING_ON -> {
                binding.buttonBackground.isClickable = false
                binding.buttonBackgroundTurnedOn.hide()
                binding.ivTurnOffOn.hide()
                binding.progressBarTurningOn.show()
                binding.progressBarTurningOff.hide()
                binding.tvState.text = textTurnedOff
                binding.groupDeviceSwitchOffline.hide()
            }

            State.TURNING_OFF -> {
                binding.buttonBackground.isClickable = false
                binding.buttonBackgroundTurnedOn.show()
                binding.ivTurnOffOn.hide()
                binding.progressBarTurningOn.hide()
                binding.progressBarTurningOff.show()
                binding.tvState.text = textTurnedOn
                binding.groupDeviceSwitchOffline.hide()
            }

            // This is the only branch that shows the offline group and sets textNoConnection.
            State.NO_CONNECTION -> {
                binding.buttonBackground.isClickable = false
                binding.buttonBackgroundTurnedOn.hide()
                binding.ivTurnOffOn.hide()
                binding.progressBarTurningOn.hide()
                binding.progressBarTurningOff.hide()
                binding.tvState.text = textNoConnection
                binding.groupDeviceSwitchOffline.show()
            }
        }

    }

    /**
     * Unlike setNoConnectionText, this does not re-render, so a new label appears only on the next
     * setState call.
     */
    fun setTurnOnText(text: String) {
        textTurnedOn = text
    }

    fun setTurnOffText(text: String) {
        textTurnedOff = text
    }

    fun setNoConnectionText(text: String) {
        textNoConnection = text
        // Re-renders with the stored state so the new offline label shows at once.
        setState(state)
    }

    fun setOnButtonClickListener(listener: ((State) -> Unit)?) {
        buttonClickListener = listener
    }

    /**
     * Unlike the button listener, this receives no state.
     */
    fun setTextClickListener(listener: View.OnClickListener) {
        binding.tvState.setOnClickListener(listener)
    }

    enum class State {
        TURNED_ON,
        TURNED_OFF,
        TURNING_ON,
        TURNING_OFF,
        NO_CONNECTION,
    }
}
