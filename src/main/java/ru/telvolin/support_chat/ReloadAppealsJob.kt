package ru.telvolin.support_chat

class ReloadAppealsJob(private val owner: HostViewModel) {

    suspend fun run() {
        // Delegates entirely to HostViewModel.stopChat, called on owner.
        owner.stopChat()
    }
}
