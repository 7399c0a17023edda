/*
 * Opens the appeals screen. It logs an appeals launch event through the view model's coroutine
 * helper, then sends the appeals route into its action channel.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope

class OpenAppealsAction(private val owner: SupportViewModel) : () -> Unit {
    override fun invoke() {
        with(owner) {
            launchInViewModel {
                trackLaunchEvent(ServiceType.APPEALS)
            }
            actionChannel.sendToChannel(viewModelScope, RouteAppeals.INSTANCE)
        }
    }
}
