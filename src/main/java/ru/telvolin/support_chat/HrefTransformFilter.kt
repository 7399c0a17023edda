/*
 * A Linkify transform filter that gives every matched link the fixed urlFromHref.
 */
package ru.telvolin.support_chat

import android.text.util.Linkify
import java.util.regex.Matcher

class HrefTransformFilter(
    private val urlFromHref: String
) : Linkify.TransformFilter {
    /**
     * Ignores both the match and the found url.
     */
    override fun transformUrl(match: Matcher?, url: String): String = urlFromHref
}
