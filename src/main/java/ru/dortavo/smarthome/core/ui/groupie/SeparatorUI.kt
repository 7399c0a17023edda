/*
 * Draws a blank gap row of a given height in dp between groups. Rows match when both id and order
 * are equal, and equal content also needs an equal height.
 */
package ru.dortavo.smarthome.core.ui.groupie

import android.view.View
import android.view.ViewGroup
import com.xwray.groupie.Item
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemGroupSeparatorBinding
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

class SeparatorUI(val heightDp: Int = 10, val order: Int? = null) : BindableItem<ItemGroupSeparatorBinding>() {

    override fun getLayout() = R.layout.item_group_separator

    override fun initializeViewBinding(view: View): ItemGroupSeparatorBinding =
        ItemGroupSeparatorBinding.bind(view)

    override fun isSameAs(other: Item<*>) = other is SeparatorUI && other.id == id && other.order == order

    override fun hasSameContentAs(other: Item<*>): Boolean =
        isSameAs(other) && heightDp == (other as SeparatorUI).heightDp

    override fun ItemGroupSeparatorBinding.bindItem(position: Int, payloads: List<Any>) {
        with(root) {
            // Replaces the root's layout params on each bind with full width and a height
            // converted from dp; for example, the default of 10 dp is passed through fromDpToPx.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp.fromDpToPx()
            )
        }
    }
}
