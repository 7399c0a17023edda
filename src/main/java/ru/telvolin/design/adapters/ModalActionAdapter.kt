/*
 * Binds a replaceable list of modal action rows into cell views and forwards a tap on any row to a
 * single selection listener. Each row sets its title, subtitle, their colors and the inverted
 * mode. It then configures the cell's left area and avatar from the item's left-content data,
 * falling back to a default data object when the item has none. updateItems can swap the list,
 * which redraws every row, and binding always reads the current list by position.
 */
package ru.telvolin.design.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.cells.MTSCell
import ru.telvolin.design.modalselect.databinding.ItemMtsModalActionBinding
import ru.telvolin.design.model.LeftCellContentData
import ru.telvolin.design.model.ModalActionItem

class ModalActionAdapter(
    items: List<ModalActionItem>,
    private val onItemSelectionListener: OnItemSelectionListener
) : RecyclerView.Adapter<ModalActionAdapter.ActionSheetViewHolder>() {

    /**
     * Mutable so that updateItems can replace it. Both bind and the click handler index into this
     * field rather than into a captured copy.
     */
    var items: List<ModalActionItem> = items

    interface OnItemSelectionListener {

        /**
         * Вызовется при нажатии на любой элемент ActionSheet
         *
         * @param item нажатый элемент
         */
        fun onItemSelected(item: ModalActionItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ActionSheetViewHolder(
            ItemMtsModalActionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ActionSheetViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = items.size

    /**
     * Replaces the whole list and rebinds all rows, because no diff is computed.
     */
    fun updateItems(items: List<ModalActionItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class ActionSheetViewHolder(
        private val binding: ItemMtsModalActionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the element by index from the current list, so it must run only for positions
         * below the present size.
         */
        fun bind(position: Int) {
            with(binding) {
                val item = items[position]
                val cell = container

                // Настраиваем cell
                bindCell(cell, item, position)
            }
        }

        private fun bindCell(cell: MTSCell, item: ModalActionItem, position: Int) {
            with(cell) {
                setTitle(item.title)
                setTitleColor(item.titleColor)
                setSubtitle(item.subtitle)
                setSubtitleColor(item.subtitleColor)
                setTitlesInvertedMode(item.titlesInvertedMode)

                // Устанавливаем левый контент через MTSCell API
                bindLeftCellContent(this, item.leftCellContentData ?: LeftCellContentData())

                // The handler looks up items[position] when tapped, so after updateItems it
                // reports whatever item now sits at that index.
                setOnClickListener {
                    onItemSelectionListener.onItemSelected(items[position])
                }
            }
        }

        /**
         * Only non-null fields are pushed to the avatar and the cell, so a field left null keeps
         * whatever the view already had. The content type is applied on every call, after the
         * avatar and drawables are set.
         */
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
