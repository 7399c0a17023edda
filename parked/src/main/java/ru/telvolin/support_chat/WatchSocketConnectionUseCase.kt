package ru.telvolin.support_chat

class WatchSocketConnectionUseCase(
    private val chatRepository: ChatRepository
) : UnitAction<Boolean> {

    /**
     * The cast means any ChatRepository other than ChatRepositoryImpl throws ClassCastException
     * here.
     */
    override fun onUnit(params: Unit) =
        (chatRepository as ChatRepositoryImpl).chatNetworkSource.observeAll()
}
