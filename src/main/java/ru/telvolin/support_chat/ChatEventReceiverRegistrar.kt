/*
 * Registers one broadcast receiver on the application context for five chat actions and offers the
 * events flow to collectors. ChatEventReceiver is built with this registrar, and events replays
 * one value, so a collector that starts late still gets the newest one. Every register needs a
 * matching unregister.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ChatEventReceiverRegistrar {
    /**
     * replay = 1 keeps only the newest value for new collectors; earlier values are not replayed.
     */
    @JvmField val events = MutableSharedFlow<Any>(replay = 1)

    /** The same events, as the demo chat collects them. */
    @Suppress("UNCHECKED_CAST")
    val eventFlow: Flow<ChatMarker7> get() = events as Flow<ChatMarker7>
    /**
     * Actions must match exactly; a broadcast with any other action never reaches the receiver.
     */
    private val chatEventReceiver = IntentFilter().apply {
        addAction("ru.telvolin.chat_app.message_event_action")
        addAction("ru.telvolin.chat_app.settings_event_action")
        addAction("ru.telvolin.chat_app.close_chat_event_action")
        addAction("ru.telvolin.chat_app.file_message_event_action")
        addAction("ru.telvolin.chat_app.buttons_event_action")
    }
    private val receiver = ChatEventReceiver(this)

    fun register(context: Context) {
        when {
            // From API 33 an export flag must be given; RECEIVER_NOT_EXPORTED limits delivery to
            // this app's own broadcasts, and ContextCompat applies the same flag on older
            // versions.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> context.applicationContext.registerReceiver(receiver, chatEventReceiver, Context.RECEIVER_NOT_EXPORTED)
            else -> ContextCompat.registerReceiver(context.applicationContext, receiver, chatEventReceiver, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    /** Undoes register; throws if the receiver is not registered. */
    fun unregister(context: Context) {
        // Uses applicationContext as register does, since unregistering has to go through the
        // context that registered.
        context.applicationContext.unregisterReceiver(receiver)
    }
}
