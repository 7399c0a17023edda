/*
 * Holds a Russian locale; the getter builds a new Locale on each read.
 */
package ru.dortavo.smarthome.core.utils.android

import java.util.Locale

object DateUtils {
    val defaultLocale get() = Locale("ru", "RU")
}
