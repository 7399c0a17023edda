/*
 * Supports two-way binding of a Textarea's text. The setter writes only a value that differs from
 * the current text. A TextWatcher kept in a tag on the inner editText reports each edit to the
 * InverseBindingListener, which then reads the text back through getTextAreaText.
 */
package ru.landedex.sossdk.binding

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import ru.landedex.sossdk.R
import ru.telvolin.design.Textarea

/** Binding adapter for setting text
 */
@BindingAdapter("bind:textCompat")
fun setTextAreaText(view: Textarea, text: String) {
    // Only a differing value is written, so when a binding pass echoes the user's own edit it does
    // not rewrite the field.
    if (view.text != text) {
        // An empty value clears the inner editText's content instead of being assigned through
        // view.text.
        if (text.isEmpty())
            view.editText.text?.clear()
        else
            view.text = text
    }
}

/** Inverse binding adapter for getting text
 */
@InverseBindingAdapter(attribute = "bind:textCompat")
fun getTextAreaText(view: Textarea): String? = view.text

/** Binding adapter for setting text change listener
 */
@BindingAdapter("bind:textCompatAttrChanged")
fun setTextAreaTextChangeListener(view: Textarea, attrChange: InverseBindingListener) {
    // A watcher stored by an earlier bind is removed first, so repeated binds leave only one
    // watcher from these adapters attached.
    val value = view.editText.getTag(R.string.sos_sdk_tag_text_change_callback)
    val tw = value as? TextWatcher
    if (tw != null) {
        view.editText.removeTextChangedListener(tw)
    }

    val textWatcher = (object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            attrChange.onChange()
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    view.editText.addTextChangedListener(textWatcher)
    view.editText.setTag(R.string.sos_sdk_tag_text_change_callback, textWatcher)
}

/** Binding adapter for setting on focus changed listener
 */
@BindingAdapter("bind:onFocusChangeCompat")
fun setTextAreaOnFocusChanged(view: Textarea, onChanged: ((hasFocus: Boolean) -> Unit)?) {
    view.additionalFocusChangeAction = onChanged
}
