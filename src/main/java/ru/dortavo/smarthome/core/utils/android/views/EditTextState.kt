/*
 * Holds an editor's text and optional selection, captured just before an edit.
 */
package ru.dortavo.smarthome.core.utils.android.views

import kotlin.ranges.IntRange

data class EditTextState(
    val text: String,
    val selection: IntRange?
)
