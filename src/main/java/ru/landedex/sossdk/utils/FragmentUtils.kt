/*
 * Ties a broadcast receiver to the fragment's lifecycle: it is registered, not exported, for the
 * given actions on each resume and unregistered on each pause, so it only listens while the
 * fragment is resumed.
 */
package ru.landedex.sossdk.utils

import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.briletec.ui.utils.BroadcastReceiver

fun Fragment.receiver(actions: List<String>, block: (Intent) -> Unit) {
    val broadcastReceiver = BroadcastReceiver(block)

    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // The context is null when the fragment is detached, and then registration is skipped.
            context?.run {
                ContextCompat.registerReceiver(this, broadcastReceiver,
                    IntentFilter().also {
                        actions.forEach { action ->
                            it.addAction(action)
                        }
                    }, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            context?.unregisterReceiver(broadcastReceiver)
        }
    })
}

/**
 * Single-action form that wraps the action in a one-element list.
 */
fun Fragment.receiver(action: String, block: (Intent) -> Unit) {
    receiver(listOf(action), block)
}
