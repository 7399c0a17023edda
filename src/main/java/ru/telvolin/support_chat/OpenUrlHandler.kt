/*
 * Handles a URL by launching OpenLinkAction for it in the fragment's view model.
 */
package ru.telvolin.support_chat

class OpenUrlHandler(
    private val chatFragment: ChatFragment
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        val viewModel = chatFragment.viewModel
        ViewModelUtils.launchInViewModel(viewModel) { OpenLinkAction(viewModel, url)() }
    }
}
