package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

class ChatPermissionListener(
    private val receiver: ReceiveChannel<*>,
    private val launcher: PermissionLauncher
) : suspend (CoroutineScope) -> Unit {
    // Reports a granted result every time a signal arrives on the channel.
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the coroutine is cancelled; a closed channel makes receive throw.
        while (true) {
            receiver.receive()
            launcher.callback.onActivityResult(PermissionResult.GRANTED)
        }
    }
}
