package ru.telvolin.paysdkcommons

import io.reactivex.Single

/**
 * An analytics event of the pay SDK, handed to the host's [MTSPayEventListener]: its name and its
 * parameters (only those set).
 */
open class MTSPayEvent(
    val eventName: String,
    val params: Map<String, String>,
) {
    override fun toString(): String = "MTSPayEvent($eventName, $params)"
}

/** Receives the pay SDK's analytics events. */
fun interface MTSPayEventListener {
    fun onNewEvent(event: MTSPayEvent)
}

/** Supplies the host's SSO token when the SDK opens a session; null leaves the token of the init options. */
interface AsyncAuthProvider {
    val token: Single<String>?
}

/** Supplies a payment session id from the host. */
interface AsyncSessionProvider {
    val sessionId: Single<String>?
}

/** Tells how long the SDK waits before it asks again for the status of an SBP payment. */
interface SBPDelayHandler {
    fun getDelayMillis(attempt: Int): Long
}
