/*
 * Tests whether the XML parser sits on a cache-path start tag; the Unit argument is ignored and
 * the parser is not advanced.
 */
package ru.telvolin.support_chat

import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

class CachePathFilter(private val parser: XmlResourceParser) : (Unit) -> Boolean {
    override fun invoke(value: Unit): Boolean {
        val type = parser.eventType
        return type == XmlPullParser.START_TAG && parser.name == "cache-path"
    }
}
