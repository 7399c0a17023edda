package ru.telvolin.support_chat

import android.text.util.Linkify

/**
 * Accepts a link match unless it starts right after '@', so the domain of an e-mail address
 * already linked is not linked again.
 */
object LinkTextTransform : Linkify.MatchFilter {
    override fun acceptMatch(s: CharSequence, start: Int, end: Int): Boolean =
        start == 0 || s[start - 1] != '@'
}
