/*
 * Groupie list row that shows one camera setting as a titled switch, with a skeleton placeholder
 * until its data is loaded. The binding from the last bind is kept until unbind, so the listener
 * and handleCheckChanged can reach the live view. A user toggle is passed to onSwitchClicked, and
 * the switch is then reset to isItemChecked. isItemChecked changes only when a handleCheckChanged
 * action succeeds, so the switch follows the model, not the tap.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

import ru.telvolin.design.Switch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.databinding.ItemCameraSettingsSwitchBinding

@Suppress("LongParameterList")
class CameraSettingsSwitchUiLegacy(
    val title: String,
    var isItemChecked: Boolean,
    private val isItemEnabled: Boolean = true,
    private val tip: String? = null,
    private val isDataLoaded: Boolean = true,
    private val isTextMultiLine: Boolean = false,
    private val disableSwitchText: Boolean = false,
    private val onSwitchClicked: (CameraSettingsSwitchUiLegacy, Boolean) -> Unit
) : BindableItem<ItemCameraSettingsSwitchBinding>() {
    /**
     * Non-null only between bind and unbind, so every view update here becomes a no-op once the
     * row is recycled.
     */
    private var binding: ItemCameraSettingsSwitchBinding? = null

    /**
     * Resetting the switch after the callback keeps it at isItemChecked, so a tap shows no change
     * until the model flips.
     */
    private val checkChangeListener: (View, Boolean) -> Unit = { _, isChecked ->
        onSwitchClicked.invoke(this, isChecked)
        binding?.cellCameraSettingsSwitch?.switchView?.also { bindSwitch(it) }
    }

    override fun getLayout() = layoutId

    override fun initializeViewBinding(view: View): ItemCameraSettingsSwitchBinding {
        return ItemCameraSettingsSwitchBinding.bind(view)
    }

    /**
     * Rows are matched by title alone, so two rows with the same title are treated as one item
     * when the list is diffed.
     */
    override fun isSameAs(other: Item<*>) = other is CameraSettingsSwitchUiLegacy && other.title == title

    /**
     * isTextMultiLine and disableSwitchText are not compared, so a change to only those fields
     * does not rebind the row.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CameraSettingsSwitchUiLegacy &&
            other.title == title &&
            other.isItemChecked == isItemChecked &&
            other.isItemEnabled == isItemEnabled &&
            other.tip == tip &&
            other.isDataLoaded == isDataLoaded
    }

    override fun bind(viewBinding: ItemCameraSettingsSwitchBinding, position: Int) {
        // Stored before anything else because removeFixedHeight and the listener helpers read the
        // binding field, not the parameter.
        binding = viewBinding

        viewBinding.cellCameraSettingsSwitch.run {
            if (isTextMultiLine) removeFixedHeight()
            setTitle(this@CameraSettingsSwitchUiLegacy.title)
            setTitleColor(if (disableSwitchText) R.color.text_tertiary else R.color.text_primary)
            setTitleIcon(tip?.let { R.drawable.ic_info_circle_size_24_style_fill }, tip)

            val skeleton = viewBinding.skeletonCameraSettingsSwitch

            // The skeleton stands in for the switch until the data arrives, and bindSwitch makes
            // the switch visible again.
            if (isDataLoaded) {
                bindSwitch(switchView)
                skeleton.hide()
            } else {
                switchView.hide()
                skeleton.show()
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemCameraSettingsSwitchBinding>) {
        super.unbind(viewHolder)
        // The listener is detached while the binding is still set, so a recycled view cannot call
        // back into this item.
        setCheckChangedListenerEnabled(false)
        binding = null
    }

    /**
     * The action runs in the caller's context, and only the view changes hop to the main thread.
     * For example, with isItemChecked false, a successful action sets it true and the switch shows
     * checked. If the action throws, onError runs, the value stays false, and the switch is reset
     * to unchecked.
     */
    suspend fun handleCheckChanged(action: suspend () -> Unit, onError: () -> Unit) {
        onMain {
            setCheckChangedListenerEnabled(false)
            binding?.let {
                it.cellCameraSettingsSwitch.isSwitchInProgress = true
                it.cellCameraSettingsSwitch.isEnabled = false
                it.cellCameraSettingsSwitch.switchView.thumbTintList = ContextCompat.getColorStateList(
                    it.cellCameraSettingsSwitch.context,
                    R.color.greyscale_0
                )
            }
        }
        try {
            action()
            isItemChecked = !isItemChecked
        } catch (ex: Exception) {
            onMain { onError() }
        } finally {
            onMain {
                binding?.let {
                    it.cellCameraSettingsSwitch.isEnabled = true
                    it.cellCameraSettingsSwitch.switchView.thumbTintList = null
                    it.cellCameraSettingsSwitch.isSwitchInProgress = false
                    bindSwitch(it.cellCameraSettingsSwitch.switchView)
                }
            }
        }
    }

    /**
     * The listener is off during setChecked so that a change made by code is never reported to
     * onSwitchClicked as a tap.
     */
    private fun bindSwitch(switch: Switch) {
        setCheckChangedListenerEnabled(false)
        switch.run {
            setChecked(isItemChecked)
            isEnabled = isItemEnabled
            setCheckChangedListenerEnabled(true)
            show()
        }
    }

    private fun removeFixedHeight() {
        binding?.cellCameraSettingsSwitch?.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Passing null clears the listener. Nothing happens when no view is bound.
     */
    private fun setCheckChangedListenerEnabled(isEnabled: Boolean) {
        binding?.cellCameraSettingsSwitch?.switchView?.setOnCheckedChangeListener(
            checkChangeListener.takeIf { isEnabled }?.let { listener ->
                CompoundButton.OnCheckedChangeListener { button, isChecked -> listener(button, isChecked) }
            }
        )
    }

    companion object {
        val layoutId: Int
            get() = R.layout.item_camera_settings_switch
    }
}
