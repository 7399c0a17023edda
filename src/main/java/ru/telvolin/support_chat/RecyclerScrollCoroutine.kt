/*
 * Asks the chat fragment's recycler view to smooth-scroll toward position 30.
 */
package ru.telvolin.support_chat

internal suspend fun ChatFragment.scrollRecycler() {
    binding.recyclerView.smoothScrollToPosition(
        30,
        1.0f
    )
}
