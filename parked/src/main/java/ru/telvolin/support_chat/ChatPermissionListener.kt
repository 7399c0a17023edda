package ru.telvolin.support_chat

import kotlinx.coroutines.channels.Channel

class ChatPermissionListener(
    private val receiver: Channel<Unit>,
    private val launcher: PermissionLauncher
) {
    // Reports a granted result every time a signal arrives on the channel.
    suspend operator fun invoke() {
        // Runs until the coroutine is cancelled; a closed channel makes receive throw.
        while (true) {
            receiver.receive()
            launcher.callback.onActivityResult(PermissionResult.GRANTED)
        }
    }
}
