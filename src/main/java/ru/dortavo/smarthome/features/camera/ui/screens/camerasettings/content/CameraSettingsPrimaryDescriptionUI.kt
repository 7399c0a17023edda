/*
 * Shows a list of SpannableTextView data as a single description row in a Groupie list. The
 * binding comes from the item layout, and bindItem passes the whole list to the view's
 * setSpannableData on each bind.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.view.View
import com.xwray.groupie.Item
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.widgets.spannabletextview.SpannableTextView
import ru.dortavo.smarthome.databinding.ItemCameraSettingsPrimaryDescriptonBinding

class CameraSettingsPrimaryDescriptionUI(
    val spannableTextViewData: List<SpannableTextView.Data>,
) : BindableItem<ItemCameraSettingsPrimaryDescriptonBinding>() {

    override fun initializeViewBinding(view: View) =
        ItemCameraSettingsPrimaryDescriptonBinding.bind(view)

    /**
     * Both identity and content compare the whole data list by equals. Any change to the data
     * therefore counts as a different item, not as an update of the same one.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CameraSettingsPrimaryDescriptionUI &&
                other.spannableTextViewData == spannableTextViewData
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is CameraSettingsPrimaryDescriptionUI &&
                other.spannableTextViewData == spannableTextViewData
    }

    override fun ItemCameraSettingsPrimaryDescriptonBinding.bindItem(
        position: Int,
        payloads: List<Any>,
    ) {
        spannableTextView.setSpannableData(spannableTextViewData)
    }

    override fun getLayout() = R.layout.item_camera_settings_primary_descripton
}
