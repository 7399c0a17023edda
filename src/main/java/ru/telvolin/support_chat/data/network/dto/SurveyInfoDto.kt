/*
 * Survey question data carried in a payload: optional answer options, the question kind, and an
 * optional position and total count.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

class SurveyInfoDto(
    @SerializedName("answers")
    val answers: List<AnswerOptionDto>?,
    @SerializedName("questionType")
    val questionType: QuestionTypeDto,
    @SerializedName("questionNumber")
    val questionNumber: Int?,
    @SerializedName("questionQuantity")
    val questionQuantity: Int?
) {
    /**
     * Both initializers ignore the constructor arguments, so every instance built in Kotlin
     * carries this same question text and the same end time in dateEnd.
     */
    @SerializedName("question")
    val question: String = "Порекомендуете ли вы друзьям чат Примерком для решения вопросов?"

    @SerializedName("dateEnd")
    val dateEnd: String = "2030-10-10T13:37:15.088Z"
}
