package ru.telvolin.support_chat

class ClickEventHandler(
    private val fragment: ChatFragment
) : (ChatEventMarker2) -> Unit {

    override fun invoke(clickEvent: ChatEventMarker2) {
        // The event is handed to the view model's launch helper; fragment.viewModel is read per
        // event.
        fragment.viewModel.launchInViewModel { ChatActionHandler2(clickEvent, fragment.viewModel) }
    }

}
