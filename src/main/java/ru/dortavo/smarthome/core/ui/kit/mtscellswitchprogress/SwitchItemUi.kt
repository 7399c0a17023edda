/*
 * A Groupie list item that binds a title and checked value to the MTSCellSwitchWithProgress at the
 * root of its binding. Taps reach onCheckedChanged as the checked flag of the SwitchState. Rows
 * are matched by title alone.
 */
package ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress

import android.view.View

import com.xwray.groupie.Item

import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemCellSwitchWithProgressBinding

/**
 * Генерик элемент с переключателем и прогрессбаром
 */
data class SwitchItemUi(
    val title: String,
    private val isChecked: Boolean,
    private val onCheckedChanged: (Boolean) -> Unit,
) : BindableItem<ItemCellSwitchWithProgressBinding>() {
    override fun ItemCellSwitchWithProgressBinding.bindItem(
        position: Int,
        payloads: List<Any>
    ) {
        with(root) {
            // Set on every bind, replacing the listener left by a previously bound item.
            setOnSwitchClickListener { state: SwitchState ->
                onCheckedChanged(state.isChecked)
            }
            setTitle(this@SwitchItemUi.title)
            // Forced so the switch and progress bar position are re-applied even when the reused
            // view already shows this value.
            toggleSwitch(this@SwitchItemUi.isChecked, true)
        }
    }

    /**
     * A matching title yields a non-null payload; bindItem ignores payloads and rebinds every
     * field.
     */
    override fun getChangePayload(newItem: Item<*>): Any? =
        if (newItem is SwitchItemUi && title == newItem.title) {
            IS_ACTIVE_AND_CALLBACKS_PAYLOAD
        } else {
            null
        }

    override fun getLayout(): Int = R.layout.item_cell_switch_with_progress

    override fun initializeViewBinding(view: View) =
        ItemCellSwitchWithProgressBinding.bind(view)

    /**
     * Two items with equal titles count as the same row.
     */
    override fun isSameAs(other: Item<*>) =
        other is SwitchItemUi && other.title == this.title

    companion object {
        const val IS_ACTIVE_AND_CALLBACKS_PAYLOAD = "IS_ACTIVE_AND_CALLBACKS_PAYLOAD"
    }
}
