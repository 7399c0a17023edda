/*
 * Normalizes text for analytics: spaces become underscores, the text is lowercased and then
 * transliterated.
 */
package ru.telvolin.support_chat.analytics

import ru.telvolin.support_chat.Transliterator

class TransliteratedString(_text: String) {
    val text =
        Transliterator.transliterate(_text.replace(" ", "_").lowercase())

    override fun toString(): String {
        return text
    }
}
