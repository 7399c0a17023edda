/*
 * Groupie list row that shows a cell with a tinted left icon and a title, plus either a trailing
 * arrow or a progress bar depending on isLoading; taps go to onClick. For diffing, any two
 * IconAndArrowUi count as the same row, and only the icon, text and loading state count as
 * content.
 */
package ru.dortavo.smarthome.core.ui.groupie.model

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemIconArrowBinding
import ru.dortavo.smarthome.core.ui.groupie.BindableItem

data class IconAndArrowUi(
    @DrawableRes
    val iconId: Int? = null,
    val text: String? = null,
    val isLoading: Boolean = false,
    val onClick: () -> Unit,
) : BindableItem<ItemIconArrowBinding>() {
    override fun getLayout(): Int = R.layout.item_icon_arrow
    override fun initializeViewBinding(view: View): ItemIconArrowBinding = ItemIconArrowBinding.bind(view)

    override fun ItemIconArrowBinding.bindItem(position: Int, payloads: List<Any>) {
        cellItemIconArrow.setOnSingleClickListener {
            onClick()
        }
        cellItemIconArrow.setLeftContentType(CellLeftContentType.ICON)
        cellItemIconArrow.setLeftDrawable(iconId ?: 0)
        cellItemIconArrow.setTitle(text)
        cellItemIconArrow.binding.leftIcon.imageTintList = ColorStateList.valueOf(
            cellItemIconArrow.context.getColor(R.color.icon_button_tint_color_light)
        )
        // Exactly one of the arrow and the progress bar is visible at a time.
        cellItemIconArrow.setArrowVisible(!isLoading)
        pbItemIconArrow.isVisible = isLoading
    }

    /**
     * onClick is left out, so a new lambda alone does not count as a content change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is IconAndArrowUi &&
                other.iconId == iconId &&
                other.text == text &&
                other.isLoading == isLoading
    }

    /**
     * newItem must be an IconAndArrowUi, otherwise the cast throws; a non-null payload is returned
     * only when the loading state flips.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return if ((newItem as IconAndArrowUi).isLoading != isLoading)
            Unit else null
    }

    override fun isSameAs(other: Item<*>) = other is IconAndArrowUi
}
