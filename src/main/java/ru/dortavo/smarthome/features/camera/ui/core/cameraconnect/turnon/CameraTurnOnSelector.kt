/*
 * Groupie list row that shows a title and a checkbox image. A tap reports the opposite of the
 * current checked state through onClick, so the owner has to push a new item with the updated
 * flag. When the new item has the same title, getChangePayload makes Groupie use the payload bind,
 * which refreshes only the click listener and the image.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon

import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemCameraConnectionCellWithCheckboxBinding
import timber.log.Timber

data class CameraTurnOnSelector(
    val isChecked: Boolean = false,
    @StringRes val title: Int,
    val onClick: (Boolean) -> Unit
) : BindableItem<ItemCameraConnectionCellWithCheckboxBinding>() {

    companion object {
        private const val CHECKED_PAYLOAD = "checked_payload"
    }

    /**
     * A selector with an equal title gets a partial update. A different title, or a different item
     * class, returns null, so the row is fully rebound.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return if ((newItem is CameraTurnOnSelector)) {
            if (this.title == newItem.title) {
                CHECKED_PAYLOAD
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Any two selectors count as the same row, so a change of title or checked state is an update
     * of the row, not a replacement.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CameraTurnOnSelector
    }

    override fun bind(viewBinding: ItemCameraConnectionCellWithCheckboxBinding, position: Int, payloads: MutableList<Any>) {
        // The listener is set again because the old lambda captured the previous isChecked. The
        // text is kept, since the title is unchanged.
        payloads.forEach {
            if (it == CHECKED_PAYLOAD) {
                Timber.d("checked_payload")
                viewBinding.root.setOnSingleClickListener { onClick(!isChecked) }
                viewBinding.checkbox.setCheckboxResource()
                return
            }
        }

        bind(viewBinding, position)
    }

    override fun bind(viewBinding: ItemCameraConnectionCellWithCheckboxBinding, position: Int) {
        // With isChecked false, a tap calls onClick(true).
        viewBinding.root.setOnSingleClickListener { onClick(!isChecked) }
        viewBinding.text.setText(title)
        viewBinding.checkbox.setCheckboxResource()
    }

    override fun initializeViewBinding(view: View): ItemCameraConnectionCellWithCheckboxBinding {
        return ItemCameraConnectionCellWithCheckboxBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_camera_connection_cell_with_checkbox
    }

    private fun ImageView.setCheckboxResource() {
        setImageResource(if (isChecked) R.drawable.ic_check_on else R.drawable.ic_checkbox_off)
    }
}
