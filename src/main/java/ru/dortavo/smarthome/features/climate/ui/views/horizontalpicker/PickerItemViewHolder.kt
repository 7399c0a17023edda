/*
 * Holds one picker row whose inflated root is itself the TextView, exposed as tvItem for the
 * adapter to fill and style.
 */
package ru.dortavo.smarthome.features.climate.ui.views.horizontalpicker

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.databinding.ItemViewHorizontalPickerBinding

internal class PickerItemViewHolder(
    binding: ItemViewHorizontalPickerBinding,
) : RecyclerView.ViewHolder(binding.root) {
    val tvItem: TextView = binding.root
}
