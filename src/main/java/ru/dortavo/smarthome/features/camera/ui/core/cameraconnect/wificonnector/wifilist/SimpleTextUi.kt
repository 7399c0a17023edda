/*
 * Groupie row that shows one string in the item_text layout and, when tapped, passes that same
 * string to the onClick callback.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.wifilist

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemTextBinding

/**
 * As a data class, equality compares text and onClick, and lambdas compare by reference.
 */
data class SimpleTextUi(
    val text: String,
    val onClick: (String) -> Unit
) : BindableItem<ItemTextBinding>() {
    override fun bind(viewBinding: ItemTextBinding, position: Int) {
        viewBinding.root.text = text
        viewBinding.root.setOnSingleClickListener { onClick(text) }
    }

    override fun initializeViewBinding(view: View): ItemTextBinding = ItemTextBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_text
}
