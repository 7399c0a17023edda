package ru.telvolin.support_chat

class AppealsLoaderTask(
    private val owner: AppealsLoader
) {
    suspend fun resume() {
        // Always passes null and returns when owner.process completes.
        owner.process(null)
    }
}
