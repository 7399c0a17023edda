/*
 * Forwards each edit as a copy of the item's TextSettings holding the field's new text. Only
 * afterTextChanged acts, and the other two callbacks do nothing.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings

import android.text.Editable
import android.text.TextWatcher
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty

class TextSettingsWatcher(private val ui: TextSettingsUi) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        ui.onChanged(ui.settings.copy(text = s.toStringOrEmpty()))
    }
}
