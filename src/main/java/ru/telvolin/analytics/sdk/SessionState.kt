package ru.telvolin.analytics.sdk

/** One analytics session: its id, times (ms) and limits (s) after which it ends. */
data class SessionState(
    @JvmField val sessionId: String,
    @JvmField val startTime: Long,
    @JvmField val lastUpdate: Long,
    @JvmField val lastEvent: Long,
    @JvmField val maxIdle: Long,
    @JvmField val maxDuration: Long,
    @JvmField val maxInactivity: Long,
)
