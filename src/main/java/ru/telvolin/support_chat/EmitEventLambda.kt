/*
 * Pushes the single default value into the view model's event flow.
 */
package ru.telvolin.support_chat

internal suspend fun ChatFileViewModel.emitEvent() {
    mutableEvents.emit(DefaultChatValue.INSTANCE)
}
