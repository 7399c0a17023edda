package ru.telvolin.analytics.sdk

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Takes events that other processes of the app send through MessengerHolder.messenger: the
 * message data holds the event name under KEY_EVENT_NAME and its parameters as the other strings.
 */
class TrackerHandler(looper: Looper) : Handler(looper) {
    @Volatile var receiver: AnalyticsApi? = null

    override fun handleMessage(msg: Message) {
        val data = msg.data ?: return
        val name = data.getString(KEY_EVENT_NAME) ?: return
        val params = data.keySet().filter { it != KEY_EVENT_NAME }.associateWith { data.getString(it) }
        receiver?.track(name, params)
    }

    companion object {
        const val KEY_EVENT_NAME = "event_name"
    }
}
