package ru.telvolin.support_chat

class AppealsLoaderTask(
    private val owner: AppealsLoader
) {
    suspend fun resume() {
        // The item is ignored by owner.process; returns when it completes.
        owner.process(Unit)
    }
}
