/*
 * A Groupie list item that shows one camera-settings slider, copying its constructor arguments
 * onto the design Slider on every bind and optionally drawing it as an elevated rounded card.
 * Values the user picks go back through onChangeValue as integers. When needSoundLabel is set, the
 * slider's label is also replaced with the description of the matching sound sensitivity. Diffing
 * through isSameAs compares only range, step, label, suffix and input visibility.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.xwray.groupie.Item

import ru.telvolin.design.Slider
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.ItemCameraSettingsSliderBinding

class CameraSettingsSliderUI(
    private val from: Int,
    private val to: Int,
    private val step: Int,
    private val pointCount: Int,
    private val initialValue: Int,
    private val label: String = "",
    private val inputSuffix: String = "",
    private val showInput: Boolean = false,
    private val drawBackground: Boolean = false,
    private val attachToPoints: Boolean,
    private val customValues: List<String> = emptyList(),
    private val needSoundLabel: Boolean,
    private val onChangeValue: (Int) -> Unit
) : BindableItem<ItemCameraSettingsSliderBinding>() {

    private lateinit var binding: ItemCameraSettingsSliderBinding

    override fun initializeViewBinding(view: View): ItemCameraSettingsSliderBinding {
        return ItemCameraSettingsSliderBinding.bind(view)
    }

    override fun ItemCameraSettingsSliderBinding.bindItem(
        position: Int,
        payloads: List<Any>
    ) {
        binding = this
        root.apply {
            if (drawBackground) {
                background = ContextCompat.getDrawable(context, R.drawable.background_elevated_all_round_20)
                background.setTint(ContextCompat.getColor(context, R.color.background_primary_elevated))
                // Card style pads 20dp above and 16dp below, with 16dp side and 8dp vertical
                // margins.
                setPadding(0, 20.fromDpToPx(), 0, 16.fromDpToPx())
                (this@bindItem.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(16.fromDpToPx(), 8.fromDpToPx(), 16.fromDpToPx(), 8.fromDpToPx())
                    // Assigning the params back to the view makes the new margins take effect in
                    // the next layout.
                    this@bindItem.root.layoutParams = this
                }
            } else {
                // Views are recycled, so a background, padding and margins left by a previous
                // styled bind are cleared here.
                background = null
                setPadding(0, 0, 0, 0)
                (this@bindItem.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                    this@bindItem.root.layoutParams = this
                }
            }
        }
        viewSlider.apply {
            valueFrom = from.toFloat()
            valueTo = to.toFloat()
            this.step = this@CameraSettingsSliderUI.step
            this.label = this@CameraSettingsSliderUI.label
            inputSuffix = this@CameraSettingsSliderUI.inputSuffix
            this.showInput = this@CameraSettingsSliderUI.showInput
            this.attachToPoints = this@CameraSettingsSliderUI.attachToPoints
            this.pointCount = this@CameraSettingsSliderUI.pointCount
            // The slider gets its own mutable copy, so it cannot change this item's list.
            this.customValues = this@CameraSettingsSliderUI.customValues.toMutableList()
            onValueChangeListener = { value ->
                if (needSoundLabel) {
                    // The label is looked up from the slider's current value, not the listener's
                    // argument; if no sound matches that sensitivity, the previous label stays.
                    SensitivityHolder.Sound.getBySensitivityNullable(this.value.toInt())?.also { sound ->
                        this.label = context.getString(sound.descriptionResId)
                    }
                }
                onChangeValue.invoke(value.toInt())
            }
            // Posting defers the initial value until the view's queued work runs, after the range,
            // step and points above are already set.
            post {
                this.value = initialValue.toFloat()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_camera_settings_slider
    }

    /**
     * pointCount, initialValue, customValues and the flags not listed here are ignored, so items
     * differing only in those count as the same item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CameraSettingsSliderUI
                && other.from == from
                && other.to == to
                && other.step == step
                && other.label == label
                && other.inputSuffix == inputSuffix
                && other.showInput == showInput
    }
}
