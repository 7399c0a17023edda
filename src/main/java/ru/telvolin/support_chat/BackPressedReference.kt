package ru.telvolin.support_chat

class BackPressedReference(
    private val receiver: EventViewModel
) : () -> Unit {

    override fun invoke() {
        // The back press is reported through launchInViewModel rather than inline in this call.
        receiver.onBackPressed()
    }
}
