/*
 * Shows an alarm swipe button as a Groupie list item and maps each AlarmState to the button's
 * visibility, checked flag and loading indicator. Swiping to the end calls onAlarmDisabled.
 * Diffing treats any two AlarmButtonUi items as the same row and compares only alarmState, so a
 * new item that differs only in its callback is not rebound.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.sensors

import android.view.View
import com.xwray.groupie.Item
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemAlarmButtonBinding

/**
 * Alarm swipe button
 */
internal data class AlarmButtonUi(
    val alarmState: AlarmState,
    val onAlarmDisabled: () -> Unit,
) : BindableItem<ItemAlarmButtonBinding>() {

    override fun getLayout() = R.layout.item_alarm_button

    /**
     * Initialize viewBinding.
     */
    override fun initializeViewBinding(view: View): ItemAlarmButtonBinding = ItemAlarmButtonBinding.bind(view)

    /**
     * Bind.
     */
    override fun ItemAlarmButtonBinding.bindItem(position: Int, payloads: List<Any>) {
        root.apply {
            // Button event
            onSwipeToEndListener = { onAlarmDisabled() }
            // Change status
            val states = listOf(AlarmState.Init, AlarmState.Active, AlarmState.Loading)
            // Init, Active and Loading show the button, and Canceled hides it.
            visibility = if (alarmState in states) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Init and Active reset the button the same way. Loading leaves isChecked at whatever
            // value an earlier bind or the user set.
            when (alarmState) {
                AlarmState.Init -> {
                    // Clears any checked state left on the reused view, so the button appears
                    // unswiped again.
                    isChecked = false
                    setLoading(false)
                }
                AlarmState.Active -> {
                    isChecked = false
                    setLoading(false)
                }
                // Loading turns the loading indicator on; Init and Active turn it off.
                AlarmState.Loading -> setLoading(true)
                AlarmState.Canceled -> visibility = View.GONE
            }
        }
    }

    /**
     * Groupie impl.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is AlarmButtonUi

    /**
     * Groupie impl.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as? AlarmButtonUi)?.alarmState == alarmState
}
