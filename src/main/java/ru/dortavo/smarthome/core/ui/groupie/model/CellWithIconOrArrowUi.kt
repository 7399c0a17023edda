/*
 * Shows a cell with a title, a subtitle and a right icon. When no icon is given, the icon falls
 * back to a built-in arrow or to 0. Any two cells count as the same row. A non-null payload is
 * returned when the icon and text match, and both bind overloads end in the same full bind. When
 * isItemEnabled is false, the title turns grey and tapping the cell does nothing.
 */
package ru.dortavo.smarthome.core.ui.groupie.model

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemCellWithRightIconBinding

/**
 * Ячейка с левым текстом и правой иконкой [Drawable] или нативной стрелочкой.
 */
data class CellWithIconOrArrowUi(
    val iconId: Int? = null,
    val iconTint: Int? = null,
    val isArrowVisibleIfNoIcon: Boolean = true,
    val text: String? = null,
    val caption: String? = null,
    val captionColor: Int? = null,
    val isItemEnabled: Boolean = true,
    val onIconClick: (() -> Unit)? = null,
    val onClick: (() -> Unit)? = null
) : BindableItem<ItemCellWithRightIconBinding>() {
    override fun isSameAs(other: Item<*>): Boolean =
        other is CellWithIconOrArrowUi

    override fun getChangePayload(newItem: Item<*>): Any? =
        if (newItem is CellWithIconOrArrowUi && iconId == newItem.iconId &&
            text == newItem.text) Unit else null

    /**
     * Payloads are ignored, and every field is rebound.
     */
    override fun bind(viewBinding: ItemCellWithRightIconBinding, position: Int, payloads: MutableList<Any>) {
        bind(viewBinding, position)
    }

    override fun getLayout() = getLayoutId()

    override fun initializeViewBinding(view: View) = ItemCellWithRightIconBinding.bind(view)

    override fun bind(viewBinding: ItemCellWithRightIconBinding, position: Int) {
        viewBinding.root.apply {
            setTitle(text)
            setSubtitle(caption)
            // With iconId set, that icon is used. With iconId null, the arrow is used if
            // isArrowVisibleIfNoIcon is true, and 0 is passed if it is false.
            setRightIcon(iconId ?: (if (isArrowVisibleIfNoIcon) R.drawable.ic_cell_arrow_right else 0))
            // iconTint is a colour resource, resolved through the view's context before it is
            // applied.
            iconTint?.let { setRightIconTint(context.getColor(it)) }
            setOnSingleClickListener {
                if (isItemEnabled) {
                    onClick?.invoke()
                }
            }
            setTitleColor(if (isItemEnabled) R.color.text_primary else R.color.text_tertiary)
            // With no captionColor given, the subtitle uses text_secondary.
            setSubtitleColor(captionColor ?: R.color.text_secondary)
            // Tapping the icon runs onIconClick, or onClick if onIconClick is null. This fallback
            // does not check isItemEnabled.
            rightIcon.setOnSingleClickListener {
                onIconClick?.invoke() ?: run {
                    onClick?.invoke()
                }
            }
        }
    }

    companion object {
        fun getLayoutId() = R.layout.item_cell_with_right_icon
    }
}
