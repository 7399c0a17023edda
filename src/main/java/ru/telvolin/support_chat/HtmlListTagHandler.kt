/*
 * Turns list and rule tags into plain text plus spans inside the Editable that Html builds.
 * handleTag matches only the custom names listed as values in handlerNames, so ul, ol, li and hr
 * have to be renamed to them before parsing. An ordered list keeps an open ListNumberSpan marker
 * (SPAN_MARK_MARK) that holds the last item number. Each li looks for that marker to choose
 * between a number and a bullet. Closing tags turn open markers into fixed spans that cover the
 * list or the item.
 */
package ru.telvolin.support_chat

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan

import org.xml.sax.XMLReader

// TagHandler for ul, ol, li, hr tags
object HtmlListTagHandler : Html.TagHandler {

    const val CUSTOM_HR_TAG_HANDLER_NAME = "CustomHrTagHandler"
    const val CUSTOM_ITEM_LIST_TAG_HANDLER_NAME = "CustomItemListTagHandler"
    const val CUSTOM_ORDERED_TAG_HANDLER_NAME = "CustomOrderedTagHandler"
    const val CUSTOM_UNORDERED_TAG_HANDLER_NAME = "CustomUnorderedTagHandler"

    val handlerNames = mapOf(
        "ul" to CUSTOM_UNORDERED_TAG_HANDLER_NAME,
        "ol" to CUSTOM_ORDERED_TAG_HANDLER_NAME,
        "li" to CUSTOM_ITEM_LIST_TAG_HANDLER_NAME,
        "hr" to CUSTOM_HR_TAG_HANDLER_NAME,
    )

    /**
     * Override tag handler, which handle unsupported by spanbale list tags and <hr> tag
     */
    override fun handleTag(
        opening: Boolean,
        tag: String?,
        output: Editable,
        xmlReader: XMLReader?
    ) {
        when {
            opening && tag == CUSTOM_UNORDERED_TAG_HANDLER_NAME -> {
                // Starts the list on a fresh line, but adds no blank line when the output is empty
                // or already ends with a newline.
                if (output.isNotEmpty() && output.last() != '\n') {
                    output.append('\n')
                }
            }

            !opening && tag == CUSTOM_UNORDERED_TAG_HANDLER_NAME -> Unit

            opening && tag == CUSTOM_ORDERED_TAG_HANDLER_NAME -> {
                if (output.isNotEmpty() && output.last() != '\n') {
                    output.append('\n')
                }
                // A zero-length marker at the end of the text, with value 0 meaning no items yet;
                // lastSpan finds it by its SPAN_MARK_MARK flag.
                output.setSpan(ListNumberSpan(0), output.length, output.length, Spanned.SPAN_MARK_MARK)
            }

            !opening && tag == CUSTOM_ORDERED_TAG_HANDLER_NAME -> {
                // An ol close with no open marker (unbalanced tags) throws IllegalStateException.
                val numberSpan = output.lastSpan<ListNumberSpan>() ?: error("There is nothing to finish")
                val start = output.getSpanStart(numberSpan)
                output.removeSpan(numberSpan)
                // Setting the span again with flags 0 ends its marked state, so later lastSpan
                // calls skip it; it now covers the list from its start to the current end.
                output.setSpan(numberSpan, start, output.length, 0)
            }

            // If an ordered list is still open the item is numbered, otherwise it gets a bullet.
            opening && tag == CUSTOM_ITEM_LIST_TAG_HANDLER_NAME -> {
                val numberSpan = output.lastSpan<ListNumberSpan>()
                if (numberSpan == null) {
                    // An open bullet marker, 8 pixels wide, with a space after it so the item
                    // start is not empty.
                    output.setSpan(BulletSpan(8), output.length, output.length, Spanned.SPAN_MARK_MARK)
                    output.append(' ')
                } else {
                    // Example: if the marker holds 2, "3. " is appended and the marker is replaced
                    // by ListNumberSpan(3) at the new end, ready for the next item.
                    output.append("${numberSpan.value + 1}. ")
                    (output.lastSpan<ListNumberSpan>() ?: ListNumberSpan(0)).apply {
                        output.removeSpan(this)
                        output.setSpan(ListNumberSpan(value + 1), output.length, output.length, Spanned.SPAN_MARK_MARK)
                    }
                }
            }

            !opening && tag == CUSTOM_ITEM_LIST_TAG_HANDLER_NAME -> {
                // No open number marker means this is a bullet item, so its bullet span must be
                // closed.
                if (output.lastSpan<ListNumberSpan>() == null) {
                    output.append('\n')
                    // Throws if a bullet item closes without an open BulletSpan.
                    val bulletSpan = output.lastSpan<BulletSpan>() ?: error("There is nothing to finish")
                    val start = output.getSpanStart(bulletSpan)
                    output.removeSpan(bulletSpan)
                    // The bullet span now runs from the item start through the appended newline.
                    output.setSpan(bulletSpan, start, output.length, 0)
                } else {
                    // Numbered items carry their number as plain text, so only the line break is
                    // needed.
                    output.append('\n')
                }
            }

            opening && tag == CUSTOM_HR_TAG_HANDLER_NAME -> {
                // The rule is drawn over three inserted characters: newline, dash, newline.
                output.insert(output.length, "\n-\n")
                // The span covers just those three characters: length - 3 up to length.
                output.setSpan(
                    MiddleLineSpan(),
                    output.length - 3,
                    output.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    }

    // Last span of the given type that is still open (marked with SPAN_MARK_MARK)
    private inline fun <reified S : Any> Editable.lastSpan(): S? =
        getSpans(0, length, S::class.java)
            .lastOrNull { getSpanFlags(it) == Spanned.SPAN_MARK_MARK }
}
