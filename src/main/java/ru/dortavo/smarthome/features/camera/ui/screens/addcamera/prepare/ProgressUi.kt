/*
 * A list item that only inflates the prepare-progress layout. Its bind does nothing, so the item
 * holds no data and every instance looks the same.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemCameraConnectionPrepareProgressBinding

class ProgressUi : BindableItem<ItemCameraConnectionPrepareProgressBinding>() {

    override fun initializeViewBinding(view: View): ItemCameraConnectionPrepareProgressBinding =
        ItemCameraConnectionPrepareProgressBinding.bind(view)

    override fun bind(viewBinding: ItemCameraConnectionPrepareProgressBinding, position: Int) = Unit

    override fun getLayout(): Int = R.layout.item_camera_connection_prepare_progress
}
