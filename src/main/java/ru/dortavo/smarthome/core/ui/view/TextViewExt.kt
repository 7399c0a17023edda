/*
 * Applies a TextAlignment to a TextView. Left, Right and Center map straight to textAlignment.
 * Justify sets view-start alignment and posts setJustification to run after layout. From Android
 * Q, setJustification turns on inter-word justificationMode. Below Q it rebuilds the text line by
 * line, turning each inner space into a transparent ImageSpan wide enough to fill the view width;
 * spacePositionInEnds marks the edge whitespace that gets zero width.
 */
package ru.dortavo.smarthome.core.ui.view

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

fun TextView.applyAlignment(textAlign: TextAlignment) {
    // Clears an earlier Justify; only Justify sets it again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) justificationMode = Layout.JUSTIFICATION_MODE_NONE
    when (textAlign) {
        TextAlignment.Left -> textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        TextAlignment.Right -> textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        TextAlignment.Center -> textAlignment = View.TEXT_ALIGNMENT_CENTER
        TextAlignment.Justify -> {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // Posted because the pre-Q path reads layout, lineCount and width, which describe the
            // text only after it has been laid out.
            post { setJustification() }
        }
    }
    text = text // Little hack to push new value of TextAlignment
}

fun TextView.setJustification() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
    } else {
        val builder = SpannableStringBuilder()

        for (i in 0 until lineCount) {
            val (lineStart, lineEnd) = layout.getLineStart(i) to layout.getLineEnd(i)
            val lineText = text.subSequence(lineStart, lineEnd).toString()

            // The last line is kept as it is, so a paragraph ends ragged instead of stretched.
            if (i == lineCount - 1) {
                builder.append(SpannedString(lineText))
                break
            }

            val (trimmed, trimmedNoSpaces) = lineText.trim().toString() to lineText.replace(" ", "")
            val measure = paint.measureText(trimmedNoSpaces)
            val numberOfSpaces = trimmed.length - trimmedNoSpaces.length
            // The width left over after the visible characters is split evenly across the gaps:
            // for "ab cd ef" with a measure of 180 in a width of 300, each of the two spaces gets
            // 60.
            val adjustedSpaceWidth = (width - measure) / numberOfSpaces
            val spannableString = SpannableString(lineText)
            val ignoredPositions = spacePositionInEnds(lineText)

            var start = 0
            lineText.forEachIndexed { _, c ->
                val end = start + 1
                if (c.isWhitespace()) {
                    // Transparent placeholder stretched to the adjusted space width
                    val img = ColorDrawable(0x00FFFFFF)

                    // Edge whitespace gets zero width, so only the gaps between words stretch.
                    if (start in ignoredPositions) {
                        img.setBounds(0, 0, 0, 0)
                    } else {
                        img.setBounds(0, 0, adjustedSpaceWidth.toInt(), 0)
                    }

                    val span = ImageSpan(img)
                    spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                start = end
            }
            builder.append(spannableString)
        }

        text = builder
    }
}

/**
 * Collects the indices of the leading and trailing whitespace runs; for "  ab " it returns 0, 1
 * and 4.
 */
private fun spacePositionInEnds(string: String): Set<Int> {
    val result = linkedSetOf<Int>()

    for (i in string.indices) {
        if (string[i].isWhitespace()) {
            result.add(i)
        } else {
            break
        }
    }

    if (result.size != string.length) {
        for (i in string.length - 1 downTo 1) {
            if (string[i].isWhitespace()) {
                result.add(i)
            } else {
                break
            }
        }
    }
    return result
}
