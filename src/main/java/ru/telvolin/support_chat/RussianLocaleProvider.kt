/*
 * Supplies a Locale with language "ru" and no country, built anew on every call.
 */
package ru.telvolin.support_chat

import java.util.Locale

object RussianLocaleProvider : () -> Locale {
    override fun invoke(): Locale {
        return Locale("ru")
    }
}
