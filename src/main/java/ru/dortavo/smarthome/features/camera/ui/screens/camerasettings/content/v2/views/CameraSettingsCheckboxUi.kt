/*
 * Draws one checkbox row in a Groupie list of camera settings. Any tap reports the requested new
 * value to the caller, and the row does not change its own state. On click, the switchState given
 * at construction is negated and passed to onSwitchClicked. The shown state only changes when a
 * new item with a new switchState is bound. Rows are matched by title, and a change in switchState
 * alone yields a change payload.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.views

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.kit.mtscellcheckboxprogress.MtsCellCheckboxWithProgress
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.handleState
import ru.dortavo.smarthome.databinding.ItemCameraSettingsCheckboxBinding

internal class CameraSettingsCheckboxUi(
    val title: String,
    val subtitle: String? = null,
    val switchState: SwitchState?,
    private val overriddenHorizontalPadding: Int? = null,
    private val onSwitchClicked: (ui: CameraSettingsCheckboxUi, isInitiator: Boolean) -> Unit
) : BindableItem<ItemCameraSettingsCheckboxBinding>() {

    override fun getLayout(): Int = layoutId

    override fun initializeViewBinding(view: View): ItemCameraSettingsCheckboxBinding {
        // Only horizontal padding is overridden, and vertical padding is set to zero.
        overriddenHorizontalPadding?.let { horizontalPadding ->
            view.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
        return ItemCameraSettingsCheckboxBinding.bind(view)
    }

    /**
     * Title is the identity key, so two rows with the same title would count as the same item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return (other as? CameraSettingsCheckboxUi)?.title == title
    }

    /**
     * Padding and callback are left out, so changing only these does not count as a content
     * change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? CameraSettingsCheckboxUi)?.let {
            it.title == title && it.subtitle == subtitle && it.switchState == switchState
        } ?: false
    }

    private fun onChecked(ui: CameraSettingsCheckboxUi) {
        // Without a switchState the click is dropped. Otherwise the opposite of the current state
        // is sent as the requested value.
        ui.switchState?.let { switchState -> ui.onSwitchClicked.invoke(ui, !switchState.isChecked) }
    }

    override fun bind(viewBinding: ItemCameraSettingsCheckboxBinding, position: Int): Unit = with(viewBinding) {
        with(cellCameraCheckboxWithProgress) {
            // The checkbox is not toggled locally, so the caller stays the single source of the
            // checked state.
            shouldToggleOnClick = false
            // The whole cell and the checkbox itself lead to the same handler.
            setOnSingleClickListener { onChecked(this@CameraSettingsCheckboxUi) }
            setOnCheckboxClickListener { onChecked(this@CameraSettingsCheckboxUi) }
            this.title = this@CameraSettingsCheckboxUi.title
            this.subtitle = this@CameraSettingsCheckboxUi.subtitle
            // A null state leaves whatever state the reused view last showed.
            this@CameraSettingsCheckboxUi.switchState?.let { handleState(it) }
        }
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        // Unit is only a marker that switchState differs. A non-CameraSettingsCheckboxUi item also
        // yields Unit, since its cast gives null.
        return if ((newItem as? CameraSettingsCheckboxUi)?.switchState != switchState) Unit else null
    }

    companion object {

        val layoutId: Int get() = R.layout.item_camera_settings_checkbox
    }
}
