/*
 * Draws one switch row in a Groupie list of camera settings, optionally with a tip icon, a dimmed
 * title and a loading skeleton. While isDataLoaded is false, the switch is hidden behind the
 * skeleton and no state is applied. Once it is true, switchState is applied and the switch is
 * shown. A tap on the switch passes the negation of the current switchState to onSwitchClicked.
 * The cell does not toggle itself, so the shown state only changes on a rebind with new data. Rows
 * are identified by title, and every display field takes part in the content comparison.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.views

import android.view.View
import android.view.ViewGroup
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.handleState
import ru.dortavo.smarthome.core.ui.widgets.SkeletonView
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemCameraSettingsSwitchBinding

internal class CameraSettingsSwitchUi(
    val title: String,
    val subtitle: String? = null,
    private val tip: String? = null,
    private val isTextMultiLine: Boolean = false,
    private val disableSwitchText: Boolean = false,
    private val isDataLoaded: Boolean = true,
    private val switchState: SwitchState?,
    private val overriddenHorizontalPadding: Int? = null,
    private val onSwitchClicked: (ui: CameraSettingsSwitchUi, isInitiator: Boolean) -> Unit
) : BindableItem<ItemCameraSettingsSwitchBinding>() {

    override fun getLayout(): Int = layoutId

    override fun initializeViewBinding(view: View): ItemCameraSettingsSwitchBinding {
        // Vertical padding is reset to zero whenever a horizontal override is given.
        overriddenHorizontalPadding?.let { horizontalPadding ->
            view.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
        return ItemCameraSettingsSwitchBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Rows with equal titles count as the same item, whatever else differs.
        return (other as? CameraSettingsSwitchUi)?.title == title
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only overriddenHorizontalPadding and the callback are left out of the comparison.
        return (other as? CameraSettingsSwitchUi)?.let {
            it.title == title &&
                it.subtitle == subtitle &&
                it.switchState == switchState &&
                it.tip == tip &&
                it.disableSwitchText == disableSwitchText &&
                it.isDataLoaded == isDataLoaded &&
                it.isTextMultiLine == isTextMultiLine
        } ?: false
    }

    override fun bind(viewBinding: ItemCameraSettingsSwitchBinding, position: Int) = with(viewBinding) {
        with(cellCameraSettingsSwitch) {
            // This runs on every bind, so the height follows isTextMultiLine even when the view is
            // reused.
            setSwitchWidth(this)
            shouldToggleOnClick = false
            setOnSwitchClickListener {
                // A null switchState turns taps into no-ops.
                this@CameraSettingsSwitchUi.switchState?.let { switchState ->
                    this@CameraSettingsSwitchUi.onSwitchClicked.invoke(
                        this@CameraSettingsSwitchUi,
                        !switchState.isChecked
                    )
                }
            }
            this.title = this@CameraSettingsSwitchUi.title
            // disableSwitchText only greys the title and does not block the click listener.
            setTitleColor(if (disableSwitchText) {
                R.color.text_tertiary
            } else {
                R.color.text_primary
            })
            this.subtitle = this@CameraSettingsSwitchUi.subtitle
            this.setTitleIcon(
                titleIcon = if (tip != null) {
                    R.drawable.ic_info_circle_size_24_style_fill
                } else {
                    null
                },
                tip = tip
            )
        }
        with(skeletonCameraSettingsSwitch) {
            // Switch and skeleton are always shown in opposite states, so only one of them is
            // visible.
            if (isDataLoaded) {
                with(cellCameraSettingsSwitch) {
                    // State is applied only when loaded, so the placeholder never shows a stale
                    // checked value.
                    this@CameraSettingsSwitchUi.switchState?.let { handleState(it) }
                    switchView.show()
                }
                hide()
            } else {
                cellCameraSettingsSwitch.switchView.hide()
                show()
            }
        }
    }

    /**
     * Only the height is changed: wrap content for multi-line text, otherwise the fixed
     * switch_widget_height.
     */
    private fun setSwitchWidth(progress: MTSCellSwitchWithProgress) {
        val layoutParams = progress.layoutParams
        layoutParams.height = if (isTextMultiLine) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            progress.resources.getDimensionPixelSize(R.dimen.switch_widget_height)
        }
        // The params are assigned back so the view applies the changed height, which editing the
        // object alone would not do.
        progress.layoutParams = layoutParams
    }


    companion object {

        val layoutId: Int get() = R.layout.item_camera_settings_switch
    }
}
