package ru.telvolin.support_chat

import ru.telvolin.support_chat.ui.survey.SurveyView

class SurveyAnswerHandler(
    private val view: SurveyView
) : Function1<AnswerOption, Unit> {

    override fun invoke(answerOption: AnswerOption) {
        val listener = view.rateListener
        // Without a rate listener the answer is dropped. A listener that is not a
        // ChatRepositoryAdapter makes the cast throw.
        if (listener != null) {
            (listener as ChatRepositoryAdapter).repository.surveyClickEvent.tryEmit(
                FcrAnswer(answerOption)
            )
        }
    }
}
