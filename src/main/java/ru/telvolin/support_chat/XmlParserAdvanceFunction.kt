package ru.telvolin.support_chat

import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

// Advances the parser one event; returns null once the end of the document is reached
class XmlParserAdvanceFunction(private val parser: XmlResourceParser) : (Unit) -> Unit? {
    override fun invoke(it: Unit): Unit? = when {
        // Returning Unit means more events remain. Reaching END_DOCUMENT yields null, which stops
        // the iteration.
        parser.next() != XmlPullParser.END_DOCUMENT -> {
        }
        else -> null
    }
}
