/*
 * Renders a password input row in a Groupie list. bind fills the labels and hint, writes the
 * password into the field and forwards each edit to onTextChanged. isSameAs treats every
 * WifiPasswordUi as the same row, and getChangePayload returns a payload, so a change rebinds the
 * existing view.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.model

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.databinding.ItemEditTextPasswordBinding

data class WifiPasswordUi(
    val password: String?,
    val onTextChanged: (String) -> Unit
) : BindableItem<ItemEditTextPasswordBinding>() {

    override fun isSameAs(other: Item<*>): Boolean {
        return other is WifiPasswordUi
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        return if (newItem is WifiPasswordUi) {
            Any()
        } else {
            null
        }
    }

    override fun bind(viewBinding: ItemEditTextPasswordBinding, position: Int) {
        with(viewBinding.etRoot) {
            topLabel = context.getString(R.string.camera_connection_enter_password_title)
            optionalLabel = ""
            // Writes only when the text differs, so rebinding with what the user just typed leaves
            // the field alone. A null password against an empty field still differs, since "" !=
            // null, and sets an empty string.
            if (editText.text.toString() != password) {
                editText.setText(password ?: "")
            }
            hint = context.getString(R.string.camera_connection_enter_password)
            doOnTextChanged { text, _, _, _ ->
                onTextChanged("$text")
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemEditTextPasswordBinding {
        return ItemEditTextPasswordBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_edit_text_password
    }
}
