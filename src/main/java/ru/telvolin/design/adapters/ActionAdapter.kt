/*
 * Shows a fixed list of action rows, each a text cell with a leading icon, and reports taps back
 * through a listener. The list is taken once in the constructor and never changed here. Each bind
 * sets the text and icon, then installs a click handler that passes the row's position and its
 * item to the listener.
 */
package ru.telvolin.design.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.actionsheet.databinding.ItemMtsActionSheetActionBinding
import ru.telvolin.design.items.ActionItem

class ActionAdapter(
    private val items: List<ActionItem>,
    private val onActionSheetItemClickListener: OnActionSheetItemClickListener
) : RecyclerView.Adapter<ActionAdapter.ActionViewHolder>() {

    /**
     * Receives the adapter position read at click time, together with the item bound to that row.
     */
    interface OnActionSheetItemClickListener {
        fun onActionSheetItemClicked(position: Int, item: ActionItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder =
        ActionViewHolder(
            ItemMtsActionSheetActionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ActionViewHolder(
        private val binding: ItemMtsActionSheetActionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActionItem) {
            binding.cellText.apply {
                text = item.title
                // An explicit drawable wins, and iconId is resolved through the cell's context
                // only when icon is null.
                val icon = item.icon ?: ContextCompat.getDrawable(context, item.iconId)
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }

            // bindingAdapterPosition is read when the tap happens, not at bind time, so it
            // reflects moves made after binding.
            binding.root.setOnClickListener {
                onActionSheetItemClickListener.onActionSheetItemClicked(
                    bindingAdapterPosition,
                    item
                )
            }
        }
    }
}
