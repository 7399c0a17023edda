/*
 * Maps a chat appeal to a state: resolved tickets give InitialState unless forced, tickets needing
 * check give RateState, all others Idle.
 */
package ru.telvolin.support_chat

/** Преобразователь состояний: основное condition-ветвление. */
class TicketStateLambda(private val viewModel: ChatViewModel) {
    /** Вычисление состояния на основе данных тикета. */
    suspend operator fun invoke(chatState: ChatAppeal, forceSend: Boolean): Any {
        if (chatState.type == ChatItemType.TICKET &&
            chatState.status == AppealStatus.RESOLVED &&
            !forceSend
        ) {
            return InitialState.INSTANCE
        }
        // A forced resolved ticket fails this check as well and ends Idle.
        if (chatState.type == ChatItemType.TICKET &&
            chatState.status == AppealStatus.NEED_CHECK
        ) {
            return RateState
        }
        return Idle.INSTANCE
    }
}
