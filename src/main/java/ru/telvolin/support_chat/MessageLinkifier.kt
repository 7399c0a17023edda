/*
 * Turns a chat message into clickable text in a TextView. setLinkedText first optionally renders
 * HTML, then runs the Linkify passes, restores anchors and swaps every URLSpan for a
 * UrlClickableSpan bound to the click callback. setHtmlText and applyHrefLinks share the
 * LINK_LABEL marker and must run in that order: the first appends the marker to each anchor's
 * text, and the second links the alias-plus-marker text and then deletes the marker.
 */
package ru.telvolin.support_chat

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import androidx.core.util.PatternsCompat
import java.util.regex.Pattern
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class MessageLinkifier(private val logger: ChatLogger?) {

    fun setLinkedText(textView: TextView, message: String, onLinkClick: StringCallback?, isHtml: Boolean) {
        // Plain text is set first so the Linkify passes have content when isHtml is false; in HTML
        // mode setHtmlText replaces it with rendered spans.
        textView.text = message
        if (isHtml) {
            setHtmlText(textView, message)
        }
        // Base linkifying
        LinkifyCompat.addLinks(textView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        // The mask-based pass above drops the URLSpans already on the text, including those from
        // HTML anchors, so anchors are restored later by applyHrefLinks; this pass and the phone
        // pass only add spans.
        LinkifyCompat.addLinks(
            textView,
            urlPattern,
            null,
            LinkTextTransform,
            null
        )
        // Phone matches that PhoneLinkFilter accepts get tel: prepended to their text.
        LinkifyCompat.addLinks(
            textView,
            phonePattern,
            "tel:",
            null,
            PhoneLinkFilter
        )
        applyHrefLinks(textView, message)
        val handler = onLinkClick ?: defaultClickHandler

        // Установка клика на все ссылки в тексте
        val curSpannable = textView.text
        val spanBuilder = SpannableStringBuilder(curSpannable)
        // Each URLSpan is replaced in place: the new span takes the same start, end and flags
        // before the old one is removed.
        spanBuilder.getSpans(0, spanBuilder.length, URLSpan::class.java).forEach {
            val urlSpans = it as URLSpan
            val span = UrlClickableSpan(urlSpans.url, handler)
            spanBuilder.setSpan(
                span,
                spanBuilder.getSpanStart(it),
                spanBuilder.getSpanEnd(it),
                spanBuilder.getSpanFlags(it),
            )
            spanBuilder.removeSpan(it)
        }
        textView.text = spanBuilder
    }

    /**
     * Expects text from setHtmlText, where each anchor's text is followed by LINK_LABEL; on plain
     * text, the alias-plus-marker pattern normally finds nothing.
     */
    internal fun applyHrefLinks(view: TextView, s: String) {
        val hrefMatcher = hrefPattern.matcher(s)
        val pushSettingsMatcher = pushSettingsPattern.matcher(s)
        while (hrefMatcher.find()) {
            val urlStr = hrefMatcher.group(1) ?: continue
            val aliasStr = hrefMatcher.group(2) ?: continue
            // Проверяем валидность ссылки
            val commonMatcher = PatternsCompat.WEB_URL.matcher(urlStr)
            val urlMatcher = urlPattern.matcher(urlStr)
            val url = when {
                urlMatcher.find() -> urlMatcher.group()
                commonMatcher.find() -> commonMatcher.group()
                else -> continue
            }
            try {
                //ищем выражение с алиасом в тексте и добавляем ссылку
                val currentAliasPattern =
                    Pattern.compile(Pattern.quote(aliasStr) + LINK_LABEL)
                LinkifyCompat.addLinks(
                    view,
                    currentAliasPattern,
                    null,
                    null,
                    null,
                    HrefTransformFilter(url),
                )
                // далее подсвечиваем и убираем вспомогательные теги
                val curSpannable = view.text
                val spanBuilder = SpannableStringBuilder(curSpannable)
                // Each pass deletes only the first remaining marker in the text.
                val startPosition = spanBuilder.indexOf(LINK_LABEL)
                if (startPosition != -1) spanBuilder.delete(
                    startPosition,
                    startPosition + LINK_LABEL.length,
                )
                view.text = spanBuilder
            } catch (e: Throwable) {
                // A failure on one anchor is logged, and the loop goes on to the next.
                logger?.e(e, "invalid alias pattern $aliasStr")
            }
        }
        // Settings anchors have no URL to check; the span URL is the given scheme string prepended
        // to the alias text.
        while (pushSettingsMatcher.find()) {
            val aliasStr = pushSettingsMatcher.group(2) ?: continue
            try {
                LinkifyCompat.addLinks(
                    view,
                    Pattern.compile(Pattern.quote(aliasStr)),
                    "opentype=settingspush://",
                )
            } catch (e: Throwable) {
                logger?.e(e, "invalid alias pattern $aliasStr")
            }
        }
    }

    /**
     * Renames the tags listed in HtmlListTagHandler.handlerNames and turns newlines into <br> so
     * fromHtml keeps them. It also puts LINK_LABEL before each anchor's closing tag.
     */
    internal fun setHtmlText(view: TextView, message: String) {
        // подменяем теги на те, что обрабатывает HtmlListTagHandler
        var htmlMessage = message
        HtmlListTagHandler.handlerNames.forEach {
            val searchFor = it.key
            val replaceWith = it.value
            htmlMessage = htmlMessage.replace("<$searchFor>", "<$replaceWith>")
                .replace("</$searchFor>", "</$replaceWith>")
        }
        // unify line breaks
        htmlMessage = htmlMessage.replace("\n", "<br>")
        val p =
            Pattern.compile("(<\\s*a href=\"[\\w_]+://[^>]*>)(.*?)(<\\s*\\s*/a>)")
        val m = p.matcher(htmlMessage)
        var previousPosition = 0
        val builder = StringBuilder()
        while (m.find()) {
            builder.append(htmlMessage, previousPosition, m.start())
            val href = m.group(1) ?: continue
            val alias = m.group(2) ?: continue
            val closeTag = m.group(3) ?: continue
            builder.append(href)
            builder.append(alias)
            //вставка label внутри тега алиаса
            builder.append(LINK_LABEL)
            builder.append(closeTag)
            previousPosition = m.end()
        }
        builder.append(htmlMessage, previousPosition, htmlMessage.length)
        htmlMessage = builder.toString()
        val spanned = try {
            HtmlCompat.fromHtml(
                htmlMessage,
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                HtmlListTagHandler,
            )
        } catch (e: Throwable) {
            logger?.e(e, "Ошибка при попытке форматирования")
            // On failure, the original message is shown as plain text, without markers.
            SpannedString(message)
        }
        // работаем с Spannable
        view.setText(spanned, TextView.BufferType.SPANNABLE)
    }

    companion object {
        private const val LINK_LABEL = "__chat_link_label__"
        private val defaultClickHandler: StringCallback = StringCallback {}
        /**
         * Matches an optional plus, then a 7 or 8, then three digits starting with 4, 8 or 9 in
         * optional parentheses, then groups of 3, 2 and 2 digits, each group optionally preceded
         * by a space or hyphen.
         */
        internal val phonePattern: Pattern = Pattern.compile(
            "(\\+)?\\b([7-8])[\\s\\-]?\\(?[489][0-9]{2}\\)?[\\s\\-]?[0-9]{3}[\\s\\-]?[0-9]{2}[\\s\\-]?[0-9]{2}\\b"
        )
        private val hrefPattern: Pattern =
            Pattern.compile("(<\\s*a href=\"[\\w_]+://[^>]*>)(.*?)(<\\s*\\s*/a>)")
        internal val urlPattern = Pattern.compile("((?:\\b|$|^)[\\w_.:]+://[\\w-.,\\[\\]/?&=#:%]+(?:\\b|$|^))")
        /**
         * The P in settingsPush may be upper or lower case; group 2 is the link text.
         */
        private val pushSettingsPattern: Pattern =
            Pattern.compile("(<a href=\"openType=settings[Pp]ush\">)(.*?)(<\\s*\\s*/a>)")

    }
}
