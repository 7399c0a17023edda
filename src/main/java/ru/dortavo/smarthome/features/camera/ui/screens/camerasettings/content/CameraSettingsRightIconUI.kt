/*
 * A settings row with a title and a right icon that renders through MTSCellRightIconWithSkeleton.
 * The enabled and loaded flags and the whole-row click handler are passed straight to the cell's
 * Params.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.kit.mtscellrighticonskeleton.MTSCellRightIconWithSkeleton
import ru.dortavo.smarthome.databinding.ItemSettingsRightIconBinding

class CameraSettingsRightIconUI(
    val title: String,
    private val isItemEnabled: Boolean,
    private val isDataLoaded: Boolean,
    val onClick: () -> Unit, // Клик на весь айтем
) : BindableItem<ItemSettingsRightIconBinding>() {
    /**
     * The layout id is shared so other code can refer to this row type without creating an
     * instance.
     */
    companion object {
        val layoutId: Int
            get() = R.layout.item_settings_right_icon
    }

    override fun getLayout() = layoutId

    override fun initializeViewBinding(view: View) = ItemSettingsRightIconBinding.bind(view)

    override fun bind(viewBinding: ItemSettingsRightIconBinding, position: Int) {
        viewBinding.root.setContent(
            MTSCellRightIconWithSkeleton.Params(
                itemTitle = title,
                isItemEnabled = isItemEnabled,
                isDataLoaded = isDataLoaded,
                onClick = onClick
            )
        )
    }

    /**
     * Any two instances of this class count as the same row, so a changed title or flag shows up
     * as a content change.
     */
    override fun isSameAs(other: Item<*>) = other is CameraSettingsRightIconUI

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is CameraSettingsRightIconUI) {
            // onClick is not compared, so a new lambda with otherwise equal fields does not
            // trigger a rebind.
            title == other.title
                    && other.isItemEnabled == isItemEnabled
                    && other.isDataLoaded == isDataLoaded
        } else false
    }
}
