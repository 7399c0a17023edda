package ru.telvolin.push.metrica

import android.os.Bundle

/** Analytics event: a push was delivered and shown. */
data class EventPushDelivered(
    val templateType: String,
    val blockName: String,
    val gtmDesc: String,
    val bundle: Bundle,
)

/** Passes the SDK's analytics events on to the app. */
fun interface PushSdkEventPublisher {
    fun onPushSdkEvent(event: EventPushDelivered)
}
