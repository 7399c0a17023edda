package ru.telvolin.support_chat

class ReloadAppealsJob(private val owner: HostViewModel) {

    suspend fun run() {
        // Delegates entirely to HostViewModel.stopChat, passing owner as the argument.
        HostViewModel.stopChat(owner)
    }
}
