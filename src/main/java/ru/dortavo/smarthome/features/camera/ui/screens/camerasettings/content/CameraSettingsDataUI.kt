/*
 * Describes one settings row whose title, optional right text and display flags are packed into a
 * Params object and handed to the skeleton-capable cell view together with the click handler. Rows
 * are identified by title plus order, and only displayed fields count as content.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.kit.mtscellcounterdataskeleton.MTSCellCounterDataWithSkeleton
import ru.dortavo.smarthome.databinding.ItemSettingsDataBinding

data class CameraSettingsDataUI(
    val title: String,
    val rightText: String?,
    private val isItemEnabled: Boolean = true,
    private val isArrowVisible: Boolean = false,
    val isMarkVisible: Boolean = false,
    private val isRightTextEllipsized: Boolean = true,
    private val isDataLoaded: Boolean = true,
    private val overriddenHorizontalPadding: Int? = null,
    val order: Int? = null,
    val type: Type = Type.DEFAULT,
    val onClick: () -> Unit = {},
) : BindableItem<ItemSettingsDataBinding>() {

    override fun initializeViewBinding(view: View): ItemSettingsDataBinding {
        // Applied only when an override is given; it sets left and right to the same value and
        // forces top and bottom to zero.
        overriddenHorizontalPadding?.let { view.setPadding(it, 0, it, 0) }
        return ItemSettingsDataBinding.bind(view)
    }

    // Rows sharing a title need distinct order values or the diff treats them as one item; two
    // rows with equal titles and null orders match.
    override fun isSameAs(other: Item<*>): Boolean =
        other is CameraSettingsDataUI && other.title == title && other.order == order

    // onClick, order, type and the padding override are left out, so a change to only those does
    // not rebind the row.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = other is CameraSettingsDataUI &&
        other.title == title &&
        other.rightText == rightText &&
        other.isItemEnabled == isItemEnabled &&
        other.isArrowVisible == isArrowVisible &&
        other.isDataLoaded == isDataLoaded &&
        other.isRightTextEllipsized == isRightTextEllipsized &&
        other.isMarkVisible == isMarkVisible

    override fun bind(viewBinding: ItemSettingsDataBinding, position: Int) {
        viewBinding.cell.setContent(
            MTSCellCounterDataWithSkeleton.Params(
                itemTitle = title,
                rightText = rightText,
                isRightArrowVisible = isArrowVisible,
                isMarkVisible = isMarkVisible,
                isDataLoaded = isDataLoaded,
                isItemEnabled = isItemEnabled,
                isRightTextEllipsized = isRightTextEllipsized,
                onClick = onClick,
            )
        )
    }

    override fun getLayout(): Int = layoutId

    enum class Type {
        ROOM,
        VOLUME,
        DEVICE_NAME,
        DEFAULT,
    }

    companion object {
        /**
         * Kept on the companion so the layout id can be read without an item instance.
         */
        val layoutId: Int
            get() = R.layout.item_settings_data
    }
}
