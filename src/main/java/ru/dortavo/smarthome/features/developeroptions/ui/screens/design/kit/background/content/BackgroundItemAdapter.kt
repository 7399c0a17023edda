/*
 * Turns each BackgroundItemUi into one item view inflated from item_ui_kit_background, showing its
 * drawable and its label. The item count is the size of the list passed at construction, and
 * binding reads the item at the requested position.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.features.developeroptions.impl.R

internal class BackgroundItemAdapter(
    private val items: List<BackgroundItemUi>
) : RecyclerView.Adapter<BackgroundItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BackgroundItemViewHolder =
        BackgroundItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ui_kit_background, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BackgroundItemViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // A withoutStretch drawable is set as the image content, while every other drawable
            // becomes the view background, which is sized to the view's bounds. The other slot is
            // cleared on every bind because holders are reused, and a drawable left over from an
            // earlier item would otherwise still show.
            if (item.withoutStretch) {
                ivUiKitBg.setImageResource(item.imageRes)
                ivUiKitBg.background = null
            } else {
                ivUiKitBg.setBackgroundResource(item.imageRes)
                ivUiKitBg.setImageDrawable(null)
            }

            tvUiKitBg.text = item.name
        }
    }

}
