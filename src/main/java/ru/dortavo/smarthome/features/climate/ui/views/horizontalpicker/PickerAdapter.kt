/*
 * Backs a horizontal picker of strings. setData replaces the items, and setSelectedItem marks one
 * position. Each bind styles the marked row large and opaque and every other row small and faded.
 * Both setters redraw all rows, and a click on any row passes the clicked View, not its position,
 * to onClick.
 */
package ru.dortavo.smarthome.features.climate.ui.views.horizontalpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemViewHorizontalPickerBinding

internal class PickerAdapter(
    val onClick: (View) -> Unit = {}
) : RecyclerView.Adapter<PickerItemViewHolder>() {

    private companion object {
        const val INITIAL_POSITION = -1
        const val TRANSPARENT = 0.12f
        const val OPAQUE = 1f
    }

    // A value of -1 matches no position, so every row renders faded until setSelectedItem is
    // called.
    private var selectedItem: Int? = INITIAL_POSITION
    private val data = arrayListOf<String>()
    private val clickListener = View.OnClickListener {
        onClick(it)
    }

    // The listener is attached once, when the holder is created, so it stays in place when the
    // holder is rebound to another position.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PickerItemViewHolder(
            ItemViewHorizontalPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .also { binding ->
                    binding.root.setOnSingleClickListener(clickListener)
                }
        )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: PickerItemViewHolder, position: Int) {
        holder.tvItem.text = data[position]
        if (selectedItem != position) {
            holder.tvItem.setTextAppearance(R.style.MTS_Typography2_H2_Wide)
            holder.tvItem.alpha = TRANSPARENT
            return
        }
        holder.tvItem.setTextAppearance(R.style.MTS_Typography2_Promo_Long)
        holder.tvItem.alpha = OPAQUE
        // The selection is shown once and then reset
        selectedItem = INITIAL_POSITION
    }

    // The position is not range-checked; a value outside 0 until size simply marks no row.
    fun setSelectedItem(position: Int) {
        selectedItem = position
        notifyDataSetChanged()
    }

    // The items are copied, so later changes to the caller's list are not shown until setData is
    // called again.
    fun setData(data: ArrayList<String>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
