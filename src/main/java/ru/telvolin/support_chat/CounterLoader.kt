package ru.telvolin.support_chat

class CounterLoader(private val viewModel: SupportViewModel) {

    suspend fun load() {
        val result: Any = viewModel.checkUnreadMessagesCounterUseCase.process(Unit)
        // On any non-success result the previous counter value stays unchanged.
        if (result is SuccessResult) {
            viewModel.unreadCounter.value = (result.data as Number).toInt()
        }
    }
}
