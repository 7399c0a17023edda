package ru.telvolin.design

import android.widget.TextView
import androidx.core.view.isVisible

/** Shows [text], or hides the view when it is null or blank. */
internal fun TextView.showIfNotBlank(text: String?) {
    this.text = text
    isVisible = !text.isNullOrBlank()
}

/** Screen readers announce the text followed by its [role] (for example "label"). */
internal fun TextView.setContentDescriptionForAccessibility(role: String) {
    contentDescription = if (text.isNullOrEmpty()) null else "$text, $role"
}
