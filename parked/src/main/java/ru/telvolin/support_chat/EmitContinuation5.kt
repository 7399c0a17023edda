/*
 * Calls emit on the owning collector with a null value when run.
 */
package ru.telvolin.support_chat

class EmitContinuation5(
    private val owner: MappingCollector2
    ) {
    suspend fun run() = owner.emit(value = null)
}
