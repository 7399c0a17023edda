/*
 * Coroutine body that feeds permission results to one request while a fragment is visible. collect
 * finds the channel for the request contract's permission set, drains it without suspending, then
 * runs ChatPermissionListener on it under repeatOnLifecycle. That call suspends until the fragment
 * is destroyed, cancelling the listener below STARTED and starting a new one on return.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ChannelLifecycleCollector(
    private val manager: PermissionManager,
    private val request: PermissionLauncher,
    private val fragment: Fragment,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { collect() }.startCoroutineUninterceptedOrReturn(continuation)

    internal suspend fun collect() {
        // The !! throws NullPointerException if the manager has no channel for this permission
        // set, so that channel must exist before collect runs.
        val chan = manager.permissionChannels[request.contract.permissionSet]!! as Channel<Any?>
        // drop results left over from earlier requests
        while (chan.tryReceive().isSuccess) {
        }

        // results are handled only while the fragment is at least started
        fragment.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ChatPermissionListener(chan, request) as (suspend CoroutineScope.() -> Unit),
        )
    }

}
