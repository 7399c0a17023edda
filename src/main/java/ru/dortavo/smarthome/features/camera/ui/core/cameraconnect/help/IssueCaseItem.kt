/*
 * One tappable help row. It binds its label as the row title and runs the given callback on tap,
 * and it uses the help row layout as its Groupie layout.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemCameraConnectionHelpBinding

class IssueCaseItem(
    private val label: String,
    private val onItemClick: () -> Unit,
) : BindableItem<ItemCameraConnectionHelpBinding>() {

    override fun bind(
        viewBinding: ItemCameraConnectionHelpBinding,
        position: Int,
    ) {
        viewBinding.root.apply {
            setTitle(label)
            setOnSingleClickListener {
                onItemClick()
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemCameraConnectionHelpBinding {
        return ItemCameraConnectionHelpBinding.bind(view)
    }

    /**
     * This must stay the layout that initializeViewBinding binds through
     * ItemCameraConnectionHelpBinding.
     */
    override fun getLayout(): Int {
        return R.layout.item_camera_connection_help
    }
}
