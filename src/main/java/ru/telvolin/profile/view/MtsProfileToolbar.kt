/*
 * Builds the toolbar in code as a horizontal row: back icon, title, close icon. Each icon is a
 * fixed 44dp square, and the title fills the width between them.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.telvolin.profile.R
import ru.telvolin.profile.utils.DimensionUtils

/** The SDK screens' toolbar: back icon, title, close icon. */
class MtsProfileToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val back = ImageView(context).apply { setImageResource(R.drawable.mts_profile_ic_back) }
    private val title = TextView(context).apply { textSize = 17f; gravity = Gravity.CENTER }
    private val close = ImageView(context).apply { setImageResource(R.drawable.mts_profile_ic_close) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converted to pixels once and used as both width and height of each icon.
        val icon = DimensionUtils.dpToPx(44)
        addView(back, LayoutParams(icon, icon))
        // Zero width with weight 1 gives the title all the space left after the two icons.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(close, LayoutParams(icon, icon))
    }

    fun setTitle(text: String) {
        title.text = text
    }

    /**
     * Each call replaces the icon's earlier click listener; the wrapper spares callers the View
     * argument.
     */
    fun setOnBackIconClickListener(listener: () -> Unit) = back.setOnClickListener { listener() }

    fun setOnCloseClickListener(listener: () -> Unit) = close.setOnClickListener { listener() }
}
