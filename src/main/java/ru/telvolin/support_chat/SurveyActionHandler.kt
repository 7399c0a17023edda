/*
 * Handles survey actions from the chat screen. Closing a survey sends a close message and a
 * type-specific analytics event. NPS and FCR answers wait a medium delay, submit the answer and
 * then log it. Any other action type does nothing.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import ru.telvolin.support_chat.analytics.ChatMetricaEvent
import ru.telvolin.support_chat.analytics.TransliteratedString

internal suspend fun handleSurveyAction(action: SurveyAction, chatViewModel: ChatViewModel): Unit = when (action) {
    is CloseSurveyAction -> {
        chatViewModel.closeSurveyUseCase.sendCloseMessage(QuestionTypeHolder(action.questionType))
        // Message-type questions send only the close message, with no analytics event.
        when (action.questionType) {
            QuestionType.NPS -> chatViewModel.supportAppMetrica.sendEvent(
                ChatMetricaEvent.CloseNps
            )
            QuestionType.FCR -> chatViewModel.supportAppMetrica.sendEvent(
                ChatMetricaEvent.CloseFcr
            )
            QuestionType.MESSAGE -> Unit
        }
    }
    is NpsAnswer -> {
        // The answer is sent only after the delay, and analytics fire only after submission
        // returns.
        delay(ChatViewModel.MEDIUM_DELAY_MS)
        chatViewModel.answerNpcSurveyUseCase.execute(NpsRequest(action.answer))

        chatViewModel.supportAppMetrica.sendEvent(
            ChatMetricaEvent.SetNpsAssessment(
                score = action.answer
            )
        )
    }
    is FcrAnswer -> {
        delay(ChatViewModel.MEDIUM_DELAY_MS)
        chatViewModel.answerFcrSurveyUseCase.process(AnswerHolder(action.answer))

        chatViewModel.supportAppMetrica.sendEvent(
            ChatMetricaEvent.PickFcrAnswer(
                answer = TransliteratedString(action.answer.description)
            )
        )
    }
    else -> Unit
}
