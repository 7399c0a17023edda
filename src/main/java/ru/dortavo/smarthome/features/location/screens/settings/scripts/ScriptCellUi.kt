/*
 * Groupie row for one script, bound to a counter-with-data cell. It shows the script name as the
 * title, its `InOutHomeState` as the data text and a visible arrow, and it calls `onClick` when
 * tapped. As a data class, its equality covers the name, the state and the click lambda.
 */
package ru.dortavo.smarthome.features.location.screens.settings.scripts

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemCellCounterWithDataNoExtraPaddingsBinding
import ru.dortavo.smarthome.features.scripts.ui.inouthome.model.InOutHomeState
import ru.dortavo.smarthome.features.scripts.ui.inouthome.model.resolveName

internal data class ScriptCellUi(
    val name: String,
    val state: InOutHomeState,
    val onClick: () -> Unit,
) : BindableItem<ItemCellCounterWithDataNoExtraPaddingsBinding>() {

    /**
     * Wraps the inflated view in the binding type that `bind` receives.
     */
    override fun initializeViewBinding(view: View): ItemCellCounterWithDataNoExtraPaddingsBinding {
        return ItemCellCounterWithDataNoExtraPaddingsBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_cell_counter_with_data_no_extra_paddings
    }

    /**
     * Every call sets all visible fields again, so a recycled view never keeps values from another
     * script.
     */
    override fun bind(viewBinding: ItemCellCounterWithDataNoExtraPaddingsBinding, position: Int) {
        with(viewBinding.deviceRoot) {
            setArrowVisible(true)
            setTitle(name)
            setCounterShortDescription(false)
            // `resolveName` gives a string resource id, which is turned into text with the cell's
            // own resources.
            setData(resources.getString(state.resolveName()))
            setOnSingleClickListener { onClick() }
        }
    }

    /**
     * Any two `ScriptCellUi` instances count as the same item, whatever their names, so a list
     * diff matches cells by type alone.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ScriptCellUi
    }
}
