/*
 * String constants for analytics metric types, shared as fixed labels.
 */
package ru.telvolin.paysdk.domain.analytics

object MTSPayMetricType {
    const val TYPE_GC = "gc"
    const val TYPE_BANNER = "banner"
    const val TYPE_GHOST_CARD = "ghostCard"
}
