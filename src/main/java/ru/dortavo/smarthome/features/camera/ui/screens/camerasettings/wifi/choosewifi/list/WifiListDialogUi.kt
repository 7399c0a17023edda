/*
 * Defines one tappable Groupie text row that displays a string and passes that string to its
 * onClick callback when tapped.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemTextBinding

data class WifiListDialogUi(
    val text: String,
    val onClick: (String) -> Unit
) : BindableItem<ItemTextBinding>() {

    override fun initializeViewBinding(view: View): ItemTextBinding = ItemTextBinding.bind(view)

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemTextBinding> {
        return super.createViewHolder(itemView).apply {
            // The listener is set once per view holder and reads whichever item is bound at click
            // time, so a recycled holder reports its current row's text.
            binding.root.setOnClickListener { onClick((item as? WifiListDialogUi)?.text.orEmpty()) }
        }
    }

    override fun getLayout() = R.layout.item_text

    override fun bind(viewBinding: ItemTextBinding, position: Int) {
        viewBinding.root.text = text
    }

    /**
     * The id comes from the text's hash, so rows with equal text share an id.
     */
    override fun getId(): Long = text.hashCode().toLong()
}
