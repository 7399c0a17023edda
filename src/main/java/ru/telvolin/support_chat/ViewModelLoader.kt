/*
 * Suspends while the owner's view model loads its draft.
 */
package ru.telvolin.support_chat

class ViewModelLoader(
    private val owner: ChatFragment
) {
    suspend fun load() {
        owner.viewModel.loadDraft()
    }
}
