package ru.telvolin.support_chat

class SingleEventConsumer<T : Any?>(
    private val handler: suspend (T) -> Unit
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(holder: ValueHolder) {
        // The flag marks the value consumed, so later calls skip the handler.
        val event = if (holder.flag) {
            null
        } else {
            holder.flag = true
            holder.value as T
        }
        event?.let { handler(it) }
    }
}
