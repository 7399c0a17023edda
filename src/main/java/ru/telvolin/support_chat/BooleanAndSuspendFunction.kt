package ru.telvolin.support_chat

class BooleanAndSuspendFunction : suspend (Boolean, Boolean) -> Boolean {
    /**
     * Has a suspend signature so it fits where a suspend combiner is expected, but it never
     * suspends.
     */
    override suspend fun invoke(first: Boolean, second: Boolean): Boolean {
        return first && second
    }
}
