/*
 * Emits its fixed enabled value into the owner's flagUpdates each time run is called.
 */
package ru.telvolin.analytics.sdk

internal class FlagEmitter(
    private val owner: FlagSource,
    private val enabled: Boolean,
) {
    suspend fun run() {
        owner.flagUpdates.emit(enabled)
    }
}
