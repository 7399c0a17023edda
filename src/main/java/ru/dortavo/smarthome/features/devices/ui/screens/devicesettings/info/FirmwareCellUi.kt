/*
 * Displays one labelled firmware version row in a groupie list, binding the label and optional
 * data to the row's cell view and giving the data text the positive text colour when isNewFirmware
 * is set.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info

import android.view.View
import android.widget.TextView

import com.xwray.groupie.Item

import ru.telvolin.design.cells.MTSCellCounterWithData
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.databinding.ItemCellCounterWithDataBinding
import ru.dortavo.smarthome.core.ui.groupie.BindableItem

internal data class FirmwareCellUi(
    private val label: String,
    private val data: String? = null,
    val isNewFirmware: Boolean = false,
) : BindableItem<ItemCellCounterWithDataBinding>() {

    override fun getLayout(): Int = R.layout.item_cell_counter_with_data

    override fun initializeViewBinding(view: View) = ItemCellCounterWithDataBinding.bind(view)

    override fun ItemCellCounterWithDataBinding.bindItem(
        position: Int,
        payloads: List<Any>,
    ) = with(root) {
        setTitle(label)
        setCounterShortDescription(true)
        setData(data)
        if (isNewFirmware) setNewFirmwareTextColor(this)
    }

    /**
     * Identity is the label alone, so the current and new version rows stay distinct items, while
     * a changed version string under the same label counts as the same item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is FirmwareCellUi && other.label == label
    }

    /**
     * If the data view is missing or is not a TextView, the as? cast yields null and nothing is
     * coloured.
     */
    private fun setNewFirmwareTextColor(root: MTSCellCounterWithData) {
        (root.findViewById<View>(R.id.data) as? TextView)
            ?.setTextColor(root.context.getColor(R.color.text_positive))
    }
}
