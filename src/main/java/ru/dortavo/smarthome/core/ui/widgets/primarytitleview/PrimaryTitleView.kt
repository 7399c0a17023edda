/*
 * Turns a text view with the platform text view style into a 24 sp bold heading, set once during
 * construction.
 */
package ru.dortavo.smarthome.core.ui.widgets.primarytitleview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** A screen's main heading: large bold text. */
class PrimaryTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        // Runs after the superclass has applied the XML attributes, so these values override any
        // textSize or textStyle set in a layout.
        setTypeface(typeface, android.graphics.Typeface.BOLD)
    }
}
