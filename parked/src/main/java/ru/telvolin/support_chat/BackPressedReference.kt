package ru.telvolin.support_chat

class BackPressedReference(
    private val receiver: EventViewModel
) : () -> Unit {

    override fun invoke() {
        // processBackPressed runs through launchInViewModel rather than inline in this call.
        receiver.launchInViewModel { processBackPressed() }
    }
}
