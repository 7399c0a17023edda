/*
 * Binds mode titles into a list that repeats them without end: with more than one mode the item
 * count is Integer.MAX_VALUE, and each position is wrapped by the mode count. Every item shares
 * one click listener that hands the clicked view to onClick.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.databinding.ItemViewModeHorizontalSwitcherBinding

internal class ModeHorizontalSwitcherAdapter(
    val onClick: (View) -> Unit = {},
) : RecyclerView.Adapter<ModeHorizontalSwitcherAdapter.ModeHorizontalSwitcherViewHolder>() {

    var items: List<ModeEnum> = listOf()
        set(value) {
            field = value
            // Replacing the list refreshes all items at once.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ModeHorizontalSwitcherViewHolder {

        val binding = ItemViewModeHorizontalSwitcherBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        binding.root.setOnSingleClickListener(clickListener)

        return ModeHorizontalSwitcherViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModeHorizontalSwitcherViewHolder, position: Int) {
        val i = position % items.size
        holder.bind(items[i])
    }

    override fun getItemCount(): Int {
        // With zero or one mode the real count is used, so an empty list shows nothing and a
        // single mode is never repeated or bound with a modulo by zero.
        return if (items.size > 1) Integer.MAX_VALUE else items.size
    }

    private val clickListener = View.OnClickListener {
        onClick(it)
    }

    internal inner class ModeHorizontalSwitcherViewHolder(
        private val binding: ItemViewModeHorizontalSwitcherBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ModeEnum) {
            binding.tvSwitcherMode.text = binding.context.getString(item.title)
        }
    }
}
