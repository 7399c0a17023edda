/*
 * Shows a fixed list of HomeItem cells in a RecyclerView, each inflated from the home cell layout
 * and bound by position. Binding copies the item's title, subtitle and icon into the cell and
 * wires the cell's click to the item's click function. The mutable counter is read only when a row
 * is bound, so a new value appears only after the affected row is rebound.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru_telvolin.chat_domain.R

class AppealCellAdapter(val cells: List<HomeItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var counter: Int? = null

    override fun getItemCount(): Int = cells.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.chat_sdk_home_cell_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cellItem: HomeItem = cells[position]

        (holder as ItemViewHolder).binding.cell.apply {
            title = cellItem.title.getString(holder.itemView.context)
            subtitle = cellItem.subTitle.getString(holder.itemView.context)
            setLeftDrawable(cellItem.icon)
            setLeftIconCustomBackground(
                ContextCompat.getColor(rootView.context, R.color.background_secondary)
            )

            // The counter badge goes only on the cell whose resolved title text equals the chat
            // title string, so the match is by displayed text, not by item identity.
            if (title == holder.itemView.context.getString(R.string.chat_sdk_home_chat_title)) {
                val counter = this@AppealCellAdapter.counter
                // Null and zero both pass null, which clears the badge; a counter of 3 shows "3".
                setCounter(if (counter != null && counter != 0) counter.toString() else null)
            }

            setOnClickListener {
                cellItem.click()
            }
        }
    }
}
