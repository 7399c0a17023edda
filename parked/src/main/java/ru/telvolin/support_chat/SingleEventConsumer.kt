package ru.telvolin.support_chat

class SingleEventConsumer<T : Any?>(
    private val handler: suspend (T) -> Unit
) {

    suspend operator fun invoke(holder: ValueHolder<T>) {
        // The flag marks the value consumed, so later calls skip the handler.
        val event = if (holder.flag) {
            null
        } else {
            holder.flag = true
            holder.value
        }
        event?.let { handler(it) }
    }
}
