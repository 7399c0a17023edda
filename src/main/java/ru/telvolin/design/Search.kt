/*
 * Lays out a horizontal row with a one-line EditText that takes the spare width and a cancel text
 * button at its end. The cancel button is visible exactly while the field has focus, driven by the
 * field's focus listener. Its default tap clears the text and the focus, which in turn hides the
 * button. The setters forward to the two child views.
 */
package ru.telvolin.design

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import ru.telvolin.design.colors.R as ColorsR

/** A search field with a cancel button that shows while the field has focus. */
open class Search @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val editText = EditText(context).apply {
        maxLines = 1
        isSingleLine = true
    }
    val cancelButton = TextView(context).apply {
        isVisible = false
        setTextColor(ContextCompat.getColor(context, ColorsR.color.text_primary_link))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(cancelButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText.setOnFocusChangeListener { _, hasFocus -> cancelButton.isVisible = hasFocus }
        cancelButton.setOnClickListener {
            editText.text?.clear()
            clearFocus()
        }
    }

    fun setText(text: CharSequence?) {
        editText.setText(text)
    }

    fun setHint(hint: CharSequence?) {
        editText.hint = hint
    }

    fun setCancelButtonText(text: CharSequence?) {
        cancelButton.text = text
    }

    fun setCancelButtonClickListener(listener: (android.view.View) -> Unit) {
        // Replaces the default tap handler, so the text and focus are no longer cleared unless the
        // new listener does it.
        cancelButton.setOnClickListener(listener)
    }

    fun doOnSearchTextChanged(action: (CharSequence?, Int, Int, Int) -> Unit) {
        // Clearing the text from the cancel button also reaches listeners added here.
        editText.doOnTextChanged(action)
    }

    override fun clearFocus() {
        // Clearing the field's focus fires its focus listener, which hides the cancel button.
        editText.clearFocus()
        super.clearFocus()
    }
}
