/*
 * Feeds the view model's operator status updates into an OnlineStatusCollector.
 */
package ru.telvolin.support_chat

class ViewModelCollector(private val fragment: ChatFragment) {
    suspend fun collect() {
        fragment.viewModel.operatorStatus.collect(OnlineStatusCollector(fragment))
    }
}
