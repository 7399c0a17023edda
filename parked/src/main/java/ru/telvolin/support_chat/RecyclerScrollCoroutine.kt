package ru.telvolin.support_chat

internal suspend fun ChatFragment.scrollRecycler() {
    getBinding().recyclerView.smoothScrollToPosition(
        30,
        1.0f
    )
}
