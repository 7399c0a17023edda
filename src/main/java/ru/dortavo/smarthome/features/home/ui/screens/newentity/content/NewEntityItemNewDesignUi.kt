/*
 * Renders one row of a "new entity" picker as a Groupie item. It binds a title, a tinted left icon
 * and an optional chevron into a cell view, and reports the row's NewEntityType through a click
 * callback. The view type uses three CategoryViewType values, so SOS rows, section rows and plain
 * rows are kept apart when views are recycled.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity.content

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.databinding.ItemCellWithRightIconBinding
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.CategoryViewType

internal data class NewEntityItemNewDesignUi(
    private val itemType: NewEntityType,
    @StringRes private val nameResId: Int,
    @DrawableRes private val iconResId: Int,
    private val isSection: Boolean,
    private val showArrow: Boolean,
    private val onClick: (NewEntityType) -> Unit
) : BindableItem<ItemCellWithRightIconBinding>() {

    /**
     * SOS is checked first, so an SOS item gets SINGLE_SECTION_SOS even when isSection is true.
     */
    override fun getViewType() = when {
        itemType == NewEntityType.SOS -> CategoryViewType.SINGLE_SECTION_SOS.ordinal
        isSection -> CategoryViewType.SINGLE_SECTION.ordinal
        else -> CategoryViewType.SINGLE.ordinal
    }

    override fun getLayout() = R.layout.item_cell_with_right_icon

    override fun initializeViewBinding(view: View) = ItemCellWithRightIconBinding.bind(view)

    /**
     * Any two items of this class count as the same item, so diffing relies on hasSameContentAs
     * alone. That check uses data-class equality over every constructor property, onClick
     * included.
     */
    override fun isSameAs(other: Item<*>) = other is NewEntityItemNewDesignUi

    override fun hasSameContentAs(other: Item<*>) = other is NewEntityItemNewDesignUi && other == this

    override fun ItemCellWithRightIconBinding.bindItem(
        position: Int,
        payloads: List<Any>,
    ) {
        root.title = getContext().getString(nameResId)
        // The text appearance is set on every bind, overriding whatever style the cell's title
        // view had.
        root.binding.titleView.setTextAppearance(R.style.MTS_Typography2_P3_MediumCompact)

        root.setLeftDrawable(iconResId)
        root.leftImage.setImageTintList(
            ColorStateList.valueOf(getContext().getColor(R.color.greyscale_0))
        )
        root.leftContentType = CellLeftContentType.ICON
        if (showArrow) {
            root.setRightIcon(R.drawable.ic_chevron_right_24)
        }
    }

    /**
     * The listener is attached once per holder. It reads holder.item at click time, so a rebound
     * holder reports the newly bound item's type. The onClick lambda is the one captured from the
     * item that created the holder.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemCellWithRightIconBinding> {
        val holder = super.createViewHolder(itemView)
        itemView.setOnSingleClickListener {
            onClick.invoke((holder.item as NewEntityItemNewDesignUi).itemType)
        }
        return holder
    }
}
