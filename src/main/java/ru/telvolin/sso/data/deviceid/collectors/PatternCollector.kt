package ru.telvolin.sso.data.deviceid.collectors

/** Picks out device id parts shaped like a UUID. */
class PatternCollector {
    companion object {
        @JvmField
        val PATTERN = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
    }
}
