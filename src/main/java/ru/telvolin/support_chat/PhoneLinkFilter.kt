/*
 * A Linkify transform filter that turns each matched phone text into its normalized number, which
 * becomes the link target.
 */
package ru.telvolin.support_chat

import android.telephony.PhoneNumberUtils
import android.text.util.Linkify
import java.util.regex.Matcher

object PhoneLinkFilter : Linkify.TransformFilter {
    override fun transformUrl(match: Matcher?, url: String?): String {
        return PhoneNumberUtils.normalizeNumber(url)
    }
}
