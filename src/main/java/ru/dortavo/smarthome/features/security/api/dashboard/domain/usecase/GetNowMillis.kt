package ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase

/**
 * Provides the current time in milliseconds.
 */
fun interface GetNowMillis {
    /**
     * Injected instead of reading the clock directly, so callers can be given a fixed time.
     */
    operator fun invoke(): Long
}
