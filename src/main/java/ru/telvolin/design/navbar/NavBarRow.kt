package ru.telvolin.design.navbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * The nav bar's row (layout_mts_nav_bar): the left and right labels keep to the room beside the centred title, so
 * a long label is ellipsized instead of running over the title.
 */
class NavBarRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val title = findViewById<View>(R.id.titleContainer)
        val side = (measuredWidth - if (title.isVisible) title.measuredWidth else 0) / 2
        val labels = listOf(findViewById<TextView>(R.id.leftLabel), findViewById<TextView>(R.id.rightLabel))
        if (labels.filter { it.maxWidth != side }.onEach { it.maxWidth = side }.any { it.isVisible }) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
