/*
 * Click handler for a phone number. It starts tracking the tap in a view model coroutine, then
 * sends a PhoneHolder carrying the number's string to the view model's event channel in
 * viewModelScope.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.viewModelScope
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

class PhoneNumberClickAction(
    private val viewModel: EventViewModel,
    private val phoneNumberItem: PhoneNumberItem
) : () -> Unit {

    override fun invoke() {
        val sendPhoneNumberFlow = TapPhoneNumberTracker(viewModel)
        viewModel.launchInViewModel { sendPhoneNumberFlow.track() }
        viewModel.eventChannel.sendToChannel(
            this@PhoneNumberClickAction.viewModel.viewModelScope,
            PhoneHolder(phoneNumberItem.phone.string)
        )
    }

}
