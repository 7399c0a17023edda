/*
 * Binds a list that mixes section headers and selectable items, using one holder type that wraps
 * either of two view bindings. getItemViewType marks items as 1 and everything else as 0, and
 * onCreateViewHolder inflates the matching layout, so bind can branch on the binding's class.
 * Tapping an item flips its isChecked flag in place; in single-selection mode other checked items
 * are cleared first. The affected rows are then refreshed, and all items, without sections, go to
 * the listener. updateItems swaps the list and redraws everything.
 */
package ru.telvolin.design.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.telvolin.design.cells.MTSCell
import ru.telvolin.design.cells.MTSCellRightIcon
import ru.telvolin.design.modalselect.R
import ru.telvolin.design.modalselect.databinding.ItemMtsModalSelectBinding
import ru.telvolin.design.modalselect.databinding.ItemMtsModalSelectSectionBinding
import ru.telvolin.design.model.LeftCellContentData
import ru.telvolin.design.model.ModalSelection

class ModalSelectionAdapter(
    items: List<ModalSelection>,
    val isMultiSelection: Boolean,
    private val onItemSelectionListener: OnItemSelectionListener
) : RecyclerView.Adapter<ModalSelectionAdapter.SelectionViewHolder>() {

    var items: List<ModalSelection> = items

    interface OnItemSelectionListener {
        /**
         * Вызовется при нажатии на элемент списка
         *
         * @param items список элементов
         */
        fun onItemSelected(items: List<ModalSelection.Item>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 means a section header, and any other type gets the item layout.
        val binding: ViewBinding = if (viewType == 0) {
            ItemMtsModalSelectSectionBinding.inflate(inflater, parent, false)
        } else {
            ItemMtsModalSelectBinding.inflate(inflater, parent, false)
        }
        return SelectionViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Only Item elements get type 1, and every other ModalSelection subtype, such as Section,
        // gets 0.
        return if (items[position] is ModalSelection.Item) 1 else 0
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(items: List<ModalSelection>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class SelectionViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns null only when an item layout is paired with an element that is not an Item, and
         * Unit otherwise.
         */
        fun bind(position: Int): Unit? {
            val selection = items[position]
            when (binding) {
                is ItemMtsModalSelectBinding -> {
                    val wrapper = selection as? ModalSelection.Item ?: return null
                    val cell = binding.container
                    bindCell(cell, wrapper, position)
                }
                is ItemMtsModalSelectSectionBinding -> {
                    val wrapper = selection as ModalSelection.Section
                    binding.section.setTitle(wrapper.title)
                }
            }
            return Unit
        }

        private fun bindCell(cell: MTSCellRightIcon, item: ModalSelection.Item, position: Int) {
            with(cell) {
                setTitle(item.title)
                setSubtitle(item.subtitle)
                setTitlesInvertedMode(item.titlesInvertedMode)

                // When the item has no left-content data, the left area is not touched at all.
                item.leftCellContentData?.let { data ->
                    bindLeftCellContent(this, data)
                }

                // The check icon follows isChecked on every bind, so notifyItemChanged on a row is
                // enough to redraw its mark.
                setRightIcon(if (item.isChecked) R.drawable.ic_mts_modal_select_selection else 0)
                setOnClickListener {
                    // Example in single mode: with item 2 checked and item 4 tapped, item 2 is
                    // cleared and redrawn, then item 4 toggles to checked. Tapping item 4 again
                    // clears it in this loop, and the toggle below sets it back, so in this mode
                    // the tapped item always ends checked.
                    if (!isMultiSelection) {
                        items.forEachIndexed { index, it ->
                            val checkedItem = it as? ModalSelection.Item
                            if (checkedItem?.isChecked == true) {
                                checkedItem.isChecked = false
                                notifyItemChanged(index)
                            }
                        }
                    }
                    // In multi mode this is a plain toggle, so a second tap unchecks the item.
                    item.isChecked = !item.isChecked
                    notifyItemChanged(position)
                    // The listener gets a new list holding only the Item entries, whose isChecked
                    // flags already reflect this tap.
                    onItemSelectionListener.onItemSelected(items.filterIsInstance<ModalSelection.Item>())
                }
            }
        }

        private fun bindLeftCellContent(cell: MTSCell, leftContentData: LeftCellContentData) {
            val mtsAvatar = cell.getAvatar()
            leftContentData.avatarSize?.let { mtsAvatar.setAvatarSize(it) }
            leftContentData.avatarBackground?.let { mtsAvatar.setAvatarBackgroundColor(it) }
            leftContentData.avatarGender?.let { mtsAvatar.setAvatarGender(it) }
            leftContentData.avatarText?.let { mtsAvatar.setAvatarText(it) }
            leftContentData.avatarPlaceholder?.let { mtsAvatar.setAvatarPlaceholder(it) }

            leftContentData.leftDrawable?.let { cell.setLeftDrawable(it) }
            leftContentData.leftIconCustomBackground?.let { cell.setLeftIconCustomBackground(it) }
            cell.setLeftContentType(leftContentData.leftContentType)
        }
    }
}
