package ru.telvolin.support_chat

class EmitContinuation4(private val owner: MessageListMapper) {
    /**
     * Overwritten on every resume, so it holds only the latest result.
     */
    var result: Any? = null

    // Stores the resumed result and re-enters the owner's emit.
    suspend fun invokeSuspend(result: Any?) {
        this.result = result
        owner.emit(null)
    }
}
