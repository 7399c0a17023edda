/*
 * Shows one location as a row in a Groupie list. bind sets the title, and for the selected row
 * adds an end checkmark and the primary text colour. createViewHolder attaches the click listeners
 * once per holder. Each click reads the item bound to the holder at that moment, so a recycled
 * holder reports its current location id. isSameAs matches rows by locationId alone, so a renamed
 * or reselected location keeps its row.
 */
package ru.dortavo.smarthome.features.location.screens.choose

import android.view.View

import androidx.core.content.ContextCompat

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

import ru.telvolin.design.cells.MTSCellRightIcon
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.features.location.R as LocationR

internal data class ChooseLocationUi(
    val locationId: String,
    val locationName: String,
    val isSelected: Boolean,
    val onChooseClick: (String) -> Unit,
    val onSettingsClick: (String) -> Unit
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_choose_location

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // If the inflated view is not an MTSCellRightIcon, bind leaves it untouched.
        val itemView = viewHolder.itemView as? MTSCellRightIcon ?: return
        // Passing 0 clears the end drawable, so a recycled row that showed a checkmark loses it
        // once it is bound to an unselected location.
        val drawableResId = if (isSelected) R.drawable.ic_checkmark else 0
        val textColorResId = if (isSelected) LocationR.color.text_primary else LocationR.color.icon_secondary
        with(itemView) {
            title = locationName
            binding.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0)
            binding.titleView.compoundDrawablePadding = fromDpToPx(12)
            binding.titleView.setTextColor(ContextCompat.getColor(context, textColorResId))
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        val vh = GroupieViewHolder(itemView)
        (itemView as? MTSCellRightIcon)?.let { icon ->
            icon.setOnSingleClickListener { onChooseClick(vh.vhItem().locationId) }
            // The right block has its own listener, so a tap there opens settings rather than
            // choosing the location.
            icon.binding.rightBlock.setOnSingleClickListener {
                onSettingsClick(vh.vhItem().locationId)
            }
        }
        return vh
    }

    override fun isSameAs(other: Item<*>) =
        other is ChooseLocationUi && locationId == other.locationId

    // The item currently bound to the holder, not necessarily the one that created it
    private fun GroupieViewHolder.vhItem(): ChooseLocationUi = item as ChooseLocationUi
}
