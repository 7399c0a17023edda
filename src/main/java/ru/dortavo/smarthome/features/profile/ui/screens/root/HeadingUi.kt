/*
 * A non-clickable list item that shows a section title, with an optional sectionTag carried
 * alongside it.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root

import android.view.View
import com.xwray.groupie.Item
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemHeadingBinding

data class HeadingUi(
    private val title: String,
    val sectionTag: String? = null,
) : BindableItem<ItemHeadingBinding>() {

    /**
     * Identity rests on the title alone, so two headings with equal titles but different
     * sectionTag values count as the same item.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is HeadingUi && other.title == title

    override fun initializeViewBinding(view: View): ItemHeadingBinding = ItemHeadingBinding.bind(view)

    override fun ItemHeadingBinding.bindItem(position: Int, payloads: List<Any>) {
        root.setTitle(title)
    }

    override fun getLayout(): Int = R.layout.item_heading

    override fun isClickable(): Boolean = false
}
