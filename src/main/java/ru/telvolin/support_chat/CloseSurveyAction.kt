/*
 * A survey action that closes the survey for one question type.
 */
package ru.telvolin.support_chat

data class CloseSurveyAction(val questionType: QuestionType) : SurveyAction {
    override fun toString() = "CloseSurvey(questionType=$questionType)"
}
