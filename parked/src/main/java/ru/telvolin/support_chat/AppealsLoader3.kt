package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

class AppealsLoader3(private val owner: ChatHomeViewModel) : () -> Unit {
    override fun invoke() {
        with(owner) {
            // Tracking runs in its own coroutine, so RouteAppeals is sent without waiting for it.
            launchInViewModel {
                trackScreen(ServiceType.APPEALS)
            }
            events.sendEvent(viewModelScope, SupportChatEvent.RouteAppeals)
        }
    }
}
