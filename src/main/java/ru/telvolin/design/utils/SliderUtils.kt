package ru.telvolin.design.utils

import android.content.res.Resources
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

/**
 * Grouping works from the end, with existing spaces removed first. For example, "1234567" becomes
 * "1 234 567".
 */
private const val MTS_SLIDER_CHUNK_PORTION = 3
/**
 * Added before truncation so the result rounds to the nearest pixel. With density 2.75, toDp of 10
 * gives 27.5 + 0.5, which truncates to 28.
 */
private const val ROUNDING_DP_TO_PX_DELTA = 0.5f

internal fun CharSequence.isValidValue(): Boolean {
    val negativeZeroRegex = Regex("-[0]*[.]*[0]*")
    val onlyDotRegex = Regex("[.]+[0-9]*")
    return !(negativeZeroRegex.matches(this) || onlyDotRegex.matches(this))
}

internal fun AppCompatEditText.setupEditTextActions(
    onButtonDonePressed: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onButtonDonePressed()
            // Returning true consumes Done. Other actions fall through to default handling.
            true
        } else {
            false
        }
    }
    setOnFocusChangeListener { _, hasFocus ->
        onFocusChanged(hasFocus)
    }
}

internal fun EditText.setMaxLength(maxLength: Int) {
    // Replaces every existing input filter on the field with this single length limit.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * Transforms integers from dp to px.
 */
val Int.toDp: Int
    get() = (this * (Resources.getSystem().displayMetrics.density) + ROUNDING_DP_TO_PX_DELTA).toInt()

/**
 * Splits a string into groups of characters counted from the end, separated by spaces.
 *
 * @param portion The number of characters after which the space is inserted.
 * @return A string with the groups divided by spaces.
 */
internal fun String.splitDecimal(
    portion: Int = MTS_SLIDER_CHUNK_PORTION,
): String = reversed().replace(" ", "").chunked(portion).joinToString(" ").reversed()
