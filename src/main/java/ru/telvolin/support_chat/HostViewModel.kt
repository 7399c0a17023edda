/*
 * Logs the SDK version when created and, once cleared, runs the exit use case and may tear down
 * SDK dependencies.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class HostViewModel(
    private val exitChatUseCase: MessageSyncer,
    private val logger: ChatLogger?
) : ViewModel() {
    private val instanceId = SupportSdk.instanceId

    init {
        logger?.d(message = "ChatSDK version: 3.11.0")
    }

    suspend fun stopChat() {
        exitChatUseCase.execute(Unit)
        logger?.d(message = "HostViewModel::stopChat", tag = "HostViewModel")

        // Clears only if no other SDK instance has started since this view model was created.
        if (instanceId == SupportSdk.instanceId) {
            SupportSdk.clearDependencies()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled on clear, so the global scope runs stopChat instead.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            stopChat()
        }
    }
}
