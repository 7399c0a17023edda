/*
 * RecyclerView adapter that shows a fixed list of phone cells. It inflates one layout per row and
 * binds the phone, description, icon and click action into the row's cell view.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru_telvolin.chat_domain.R

class CellAdapter(
    private val items: List<PhoneCell2>
) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.chat_sdk_calls_cell_item, parent, false)
        return BindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]
        holder.binding.cell.apply {
            setTitle(item.phone.string)
            // The description needs a Context to resolve its text, so it takes the one from the
            // bound item view.
            setSubtitle(item.description.getString(holder.itemView.context))
            setLeftDrawable(item.icon)
            setLeftIconCustomBackground(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.background_secondary
                )
            )
            // Each bind replaces the listener, so a recycled row only ever triggers the current
            // item's action.
            setOnClickListener { item.onItemClick(it) }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The clicked view is ignored; only the item's own onClick runs.
     */
    private fun PhoneCell2.onItemClick(view: View) {
        this.onClick()
    }
}
