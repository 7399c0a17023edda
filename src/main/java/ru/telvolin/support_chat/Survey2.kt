/*
 * Holds one survey question message: its question, answer options, position in the survey and end
 * date.
 */
package ru.telvolin.support_chat

data class Survey2(
    val id: String,
    val sendAt: Long,
    val isNew: Boolean,
    val status: MessageStatus,
    val questionType: QuestionType,
    val question: String,
    val answers: List<AnswerOption>?,
    val dateEnd: String,
    val questionNumber: Int?,
    val questionQuantity: Int?
) : ChatMessage() {
    /**
     * The text returns the id, not the question.
     */
    override val text: String
        get() = id
    /**
     * The creation time is the sendAt value.
     */
    override val createdAt: Long
        get() = sendAt
    override val isClosed: Boolean
        get() = isNew

    /**
     * Prints under the name Survey rather than Survey2, listing every constructor field.
     */
    override fun toString(): String =
        "Survey(id=" + id + ", sendAt=" + sendAt + ", isNew=" + isNew + ", status=" + status +
            ", questionType=" + questionType + ", question=" + question + ", answers=" + answers +
            ", dateEnd=" + dateEnd + ", questionNumber=" + questionNumber +
            ", questionQuantity=" + questionQuantity + ")"
}
