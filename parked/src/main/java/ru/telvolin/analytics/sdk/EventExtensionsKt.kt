package ru.telvolin.analytics.sdk

/**
 * Returns true if the event mode is "log" or "install".
 * @return True if the event mode is log or install; false otherwise.
 */
internal fun EventPayload.isLogOrInstall(): Boolean {
    // The comparison is exact and case-sensitive.
    return this.event.mode == "log" || this.event.mode == "install"
}
