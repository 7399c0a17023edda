/*
 * Shared constants of the SDK package: a text length limit, dot and ellipsis strings, a
 * placeholder token, an image path prefix, component type names, a deep-link key, an agreement
 * document link and a PAN symbol count.
 */
package ru.telvolin.paysdk

const val AP_PROMO_TEXT_MAX_LENGTH = 68
/**
 * Two U+00B7 characters as a String, whereas MIDDLE_DOT is a single Char.
 */
internal const val DOUBLE_MIDDLE_DOT = "\u00b7\u00b7"
internal const val ELLIPSIS_STRING = "..."
internal const val LINK_REPLACE_TEXT = "#reftext"
internal const val IMAGE_URL_CARD_SKIN_PATH = "cardSkin/"
internal const val COMPONENT_BANNER = "banner"
internal const val COMPONENT_STICKER = "sticker"
internal const val MIDDLE_DOT = '\u00b7'
const val DEEPLINK_LEWIS = "ISSUE_LEWIS"

internal const val AGREEMENT_LINK = "http://static.example/uploadmsk/contents/1655/soglashenie_easy_pay.pdf?_ga=1.125490114.915762629.1465198111"
internal const val LAST_SYMBOLS_MASKED_PAN_COUNT = 4
