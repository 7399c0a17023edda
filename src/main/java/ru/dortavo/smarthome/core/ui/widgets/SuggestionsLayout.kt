/*
 * Builds wrapping rows of clickable text chips from items, and each chip passes its own text to
 * the click callback. While adding chips, it keeps a running estimate of line widths in lines,
 * measured from text paint and padding against the view's current width, and uses it to choose
 * margins. maxLines limits both how many chips are added and the flex lines that get laid out.
 * Setting items rebuilds every chip, so maxLines should be set first.
 */
package ru.dortavo.smarthome.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout
import kotlin.math.roundToInt
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

@Suppress("TooManyFunctions")
class SuggestionsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FlexboxLayout(context, attrs) {

    var items: List<String> = emptyList()
        set(value) {
            field = value
            addItems(value)
        }

    private var onItemClicked: (String) -> (Unit) = {}

    private val lines: ArrayList<Line> = arrayListOf()

    var maxLines: Int = MAX_LINES_UNCONFINED

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        return if (maxLines == MAX_LINES_UNCONFINED) {
            super.getFlexLinesInternal()
        } else {
            val superList = super.getFlexLinesInternal()
            val size = superList.size
            if (size > maxLines)
                superList.subList(maxLines, size).clear()
            superList
        }
    }

    fun setOnItemClickListener(onClick: (String) -> Unit) {
        onItemClicked = onClick
    }

    private fun addItems(value: List<String>) {
        removeAllViewsInLayout()
        lines.clear()
        value.forEach { text ->
            if (maxLines != MAX_LINES_UNCONFINED && lines.size > maxLines) return@forEach
            val item = LayoutInflater.from(context).inflate(R.layout.item_suggestion, null) as TextView
            item.text = text
            item.setOnSingleClickListener { onItemClicked(text) }
            item.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                itemHeight
            )
            // The estimate must be updated first, because calcMargins reads the last line width.
            beforeCalcMargins(item)
            val params = item.layoutParams as ViewGroup.MarginLayoutParams
            calcMargins(params)
            item.layoutParams = params
            addView(item)
        }
    }

    private fun calcMargins(lp: ViewGroup.MarginLayoutParams) {
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            lp.setMargins(0, 0, itemSpace, itemSpace)
        } else {
            lp.setMargins(itemSpace, 0, 0, itemSpace)
        }

        val currentLastWidth = if (lines.isNotEmpty()) lines.last().width else 0
        val needUnusedSpace = width - currentLastWidth

        // Drops the end margin when the last estimated line leaves less than itemSpace free. For
        // example, with width 300, itemSpace 16 and a line width of 295, the free space is 5.
        if (needUnusedSpace in 0 until itemSpace) {
            lp.marginEnd = 0
        }
    }

    private fun getTextItemWidth(textView: TextView): Int {
        return (textView.paint.measureText(textView.text.toString()) + textView.paddingEnd + textView.paddingStart)
            .roundToInt()
    }

    private fun beforeCalcMargins(textView: TextView) {
        val screenWidth = width
        when {
            lines.isEmpty() -> lines.add(Line(getTextItemWidth(textView)))
            screenWidth > lines.last().width + itemSpace + getTextItemWidth(textView) -> {
                lines.last().width += itemSpace + getTextItemWidth(textView)
            }
            else -> {
                lines.add(Line(getTextItemWidth(textView)))
            }
        }
    }

    private data class Line(
        var width: Int = 0
    )

    companion object {
        private val itemHeight = fromDpToPx(36)
        private val itemSpace = fromDpToPx(8)

        const val MAX_LINES_UNCONFINED = -1
    }
}
