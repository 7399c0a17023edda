/*
 * A generic name and value row for the camera info list. It passes both strings to the root view
 * of its binding through setTitle and setData.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.content

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemCameraInfoBinding

internal data class CameraInfoUi(
    val name: String,
    val value: String
) : BindableItem<ItemCameraInfoBinding>() {
    override fun getLayout() = layoutId

    override fun initializeViewBinding(view: View) = ItemCameraInfoBinding.bind(view)

    override fun bind(viewBinding: ItemCameraInfoBinding, position: Int) {
        with(viewBinding) {
            root.setTitle(name)
            root.setData(value)
        }
    }

    /**
     * Identity is the name only, so a new value for the same name updates the existing row instead
     * of replacing it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CameraInfoUi && other.name == name
    }

    companion object {
        val layoutId: Int
            get() = R.layout.item_camera_info
    }
}
