package ru.telvolin.support_chat

/** Shows a loader on the token error screen's relogin button while the relogin runs. */
class ReloginStatusObserver(private val fragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(inProgress: Boolean) {
        val button = fragment.binding.idTokenErrorItem.actionButton
        if (inProgress) button.enableLoader() else button.disableLoader()
    }
}
