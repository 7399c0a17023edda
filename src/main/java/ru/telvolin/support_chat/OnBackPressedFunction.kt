/*
 * On back press, launches ChatBackPressedSender.send through ViewModelUtils.launchInViewModel.
 */
package ru.telvolin.support_chat

class OnBackPressedFunction(
    private val receiver: ChatViewModel,
) : () -> Unit {

    override fun invoke() {
        ViewModelUtils.launchInViewModel(receiver) { ChatBackPressedSender(receiver).send() }
    }

}
