package ru.telvolin.support_chat

/**
 * Takes no input and returns the FAQ list, whose entries may be null.
 */
class ChatRepositoryAction(private val chatRepository: ChatRepository) : UnitAction<List<Faq?>> {
    override fun onUnit(params: kotlin.Unit): List<Faq?> {
        return chatRepository.getFaqList()
    }
}
