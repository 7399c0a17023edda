/*
 * Describes one text row in a Groupie list. The item binds a title, an optional subtitle, a
 * right-hand text and a chevron into the generated view binding, and attaches the click handler to
 * the whole row. The title alone identifies the row for diffing, while subtitle, text and arrow
 * visibility decide whether it must be rebound.
 */
package ru.dortavo.smarthome.core.ui.kit.mtscelltext

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemMtsCellTextBinding

data class MtsCellTextUi(
    val title: String,
    val subtitle: String?,
    val text: String?,
    val isArrowVisible: Boolean,
    val onClick: (() -> Unit)?
) : BindableItem<ItemMtsCellTextBinding>() {
    override fun ItemMtsCellTextBinding.bindItem(position: Int, payloads: List<Any>) {
        tvCellTextTitle.text = title
        tvCellTextSubtitle.text = subtitle
        // A null subtitle hides its view, so the row collapses to the title instead of keeping an
        // empty line.
        tvCellTextSubtitle.isVisible = (subtitle != null)
        tvCellTextRight.text = text
        ivCellTextChevron.isVisible = isArrowVisible
        root.setOnSingleClickListener { onClick?.invoke() }
    }

    override fun isSameAs(other: Item<*>) = (other as? MtsCellTextUi)?.title == title

    /**
     * Any other item type falls through to the elvis branch and yields false.
     */
    override fun hasSameContentAs(other: Item<*>) = (other as? MtsCellTextUi)?.let {
        it.subtitle == subtitle && it.isArrowVisible == isArrowVisible && it.text == text
    } ?: false

    override fun getLayout() = layoutId

    override fun initializeViewBinding(view: View) = ItemMtsCellTextBinding.bind(view)

    companion object {
        val layoutId = R.layout.item_mts_cell_text
    }
}
