/*
 * Shows a finite list of carousel cards as an effectively endless list. It reports Int.MAX_VALUE
 * items and maps each position back onto the real list with modulo. The caller should start at
 * getInitialPosition, so scrolling in either direction has room.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.presale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.databinding.ItemSosPresaleBinding

class InfiniteCarouselAdapter(
    private val items: List<SosCarouselUi>,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<InfiniteCarouselAdapter.ViewHolder>() {

    private companion object {
        private const val VIRTUAL_ITEM_COUNT = Int.MAX_VALUE
    }

    fun getInitialPosition(): Int {
        // Rounds the middle down to a multiple of the list size, so the start shows the first
        // card. With 4 items: 1073741823 - 3 = 1073741820, and 1073741820 % 4 = 0. An empty list
        // divides by zero.
        return VIRTUAL_ITEM_COUNT / 2 - (VIRTUAL_ITEM_COUNT / 2 % items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSosPresaleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val realItem = items[position % items.size]
        holder.bind(realItem)
        holder.itemView.setOnSingleClickListener {
            // The index passed on is the virtual position, not the index into items.
            onItemClick(position)
        }
    }

    override fun getItemCount() = VIRTUAL_ITEM_COUNT

    inner class ViewHolder(
        val binding: ItemSosPresaleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SosCarouselUi) {
            binding.tvSosPresaleItemNumber.setText(item.number)
            binding.tvSosPresaleItemText.setText(item.text)
            binding.ivSosPresaleItemImage.setImageResource(item.image)
        }
    }
}
