/*
 * Renders the Wi-Fi name input row in a Groupie list, optionally with a dropdown button that opens
 * a network list. bind sets up the action button from withSelection, fills labels, hint and text,
 * and forwards each edit to onTextChanged. Identity and payload rules match the password row, so
 * updates rebind the same view.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.model

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.IconButton
import ru.telvolin.design.InputActionType
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.databinding.ItemTextInputBinding

data class WifiSsidUi(
    val ssid: String?,
    val withSelection: Boolean = true,
    val onTextChanged: (String) -> Unit,
    val showWifiList: (() -> Unit)? = null,
) : BindableItem<ItemTextInputBinding>() {

    override fun isSameAs(other: Item<*>): Boolean {
        return other is WifiSsidUi
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (newItem is WifiSsidUi) {
            Any()
        } else {
            null
        }
    }

    override fun bind(viewBinding: ItemTextInputBinding, position: Int) {
        with(viewBinding.etRoot) {
            // withSelection defaults to true, so the dropdown button appears unless a caller turns
            // it off.
            if (withSelection) {
                actionType = InputActionType.CONTACTS
                findViewById<IconButton>(R.id.actionButton).setDrawable(
                    ResourcesProvider.getDrawableRes(
                        viewBinding.getContext(),
                        R.drawable.ic_mts_edit_text_dropdown_down
                    )
                )
                // showWifiList may be null, and then the tap does nothing.
                mainButtonAction = {
                    showWifiList?.invoke()
                }
            } else {
                actionType = InputActionType.NONE
            }
            topLabel = context.getString(R.string.camera_connection_wifi_name_title)
            optionalLabel = ""
            // Uses the same guard as the password row: the text is set only when it differs, so an
            // edit fed back into ssid is not written again.
            if (editText.text.toString() != ssid) {
                editText.setText(ssid ?: "")
            }
            hint = context.getString(R.string.camera_connection_enter_wifi_name)
            doOnTextChanged { text, _, _, _ ->
                onTextChanged("$text")
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemTextInputBinding {
        return ItemTextInputBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_text_input
    }
}
