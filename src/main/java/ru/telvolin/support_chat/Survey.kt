/*
 * A chat item carrying one survey question: its type and text, optional answer options, an
 * end-date string, and an optional question number out of a total count. equals and hashCode cover
 * all ten fields. Two surveys with the same content therefore match in sets and map keys whatever
 * their identity. toString prints every field.
 */
package ru.telvolin.support_chat

class Survey(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    internal val questionType: QuestionType,
    internal val question: String,
    internal val answers: List<AnswerOption>?,
    internal val dateEnd: String,
    internal val questionNumber: Int?,
    internal val questionQuantity: Int?
) : ChatItem() {




    /**
     * Folds each field's hash with the multiplier 31 in declaration order. Null nullable fields
     * contribute 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + questionType.hashCode()
        result = 31 * result + question.hashCode()
        // A null list adds 0, while an empty list's standard hash is 1, so null and empty answers
        // hash differently.
        result = 31 * result + (answers?.hashCode() ?: 0)
        result = 31 * result + dateEnd.hashCode()
        result = 31 * result + (questionNumber?.hashCode() ?: 0)
        result = 31 * result + (questionQuantity?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Survey) return false
        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (date != other.date) return false
        if (isNew != other.isNew) return false
        if (questionType != other.questionType) return false
        if (question != other.question) return false
        // A null answers list and an empty one are not equal.
        if (answers != other.answers) return false
        if (dateEnd != other.dateEnd) return false
        if (questionNumber != other.questionNumber) return false
        if (questionQuantity != other.questionQuantity) return false
        return true
    }

    /**
     * Prints all ten fields. The answers list shows as null when it is absent.
     */
    override fun toString(): String =
        "Survey(id=$id, timestamp=$timestamp, date=$date, isNew=$isNew, questionType=$questionType, question=$question, answers=$answers, dateEnd=$dateEnd, questionNumber=$questionNumber, questionQuantity=$questionQuantity)"
}
