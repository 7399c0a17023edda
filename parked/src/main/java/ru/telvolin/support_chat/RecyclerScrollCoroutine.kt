package ru.telvolin.support_chat

internal suspend fun ChatFragment.scrollRecycler() {
    ChatDimensionUtil.smoothScrollToPosition(
        getBinding().recyclerView,
        30,
        1.0f
    )
}
