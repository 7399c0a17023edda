package com.briletec.ui.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Sends an intent inside the app only: to LocalBroadcastManager receivers and, limited to this package,
 * to receivers registered with the context.
 */
fun Context.sendLocalBroadcast(intent: Intent) {
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    sendBroadcast(Intent(intent).setPackage(packageName))
}

/** A receiver that hands each intent to block. */
fun BroadcastReceiver(block: (Intent) -> Unit): android.content.BroadcastReceiver =
    object : android.content.BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = block(intent)
    }

/** A result passed between screens: who asked (reqCode) and what came back. */
data class Event(val reqCode: String, val data: Map<String, Any?>?)

private val events = MutableSharedFlow<Event>(extraBufferCapacity = 16)

fun CoroutineScope.sendEvent(reqCode: String, data: Map<String, Any?>?) {
    launch { events.emit(Event(reqCode, data)) }
}

@JvmName("sendEventIn")
fun sendEvent(scope: CoroutineScope, reqCode: String, data: Map<String, Any?>?) = scope.sendEvent(reqCode, data)

/** Collects, while the owner lives, the events sent with reqCode. */
fun LifecycleOwner.collectEvents(block: (Event) -> Unit, reqCode: String) {
    lifecycleScope.launch { events.filter { it.reqCode == reqCode }.collect { block(it) } }
}
