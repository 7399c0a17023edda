@file:JvmName("AnswerOptionDaoTransactions")

package ru.telvolin.support_chat

import androidx.room.SharedSQLiteStatement

/* Bodies of the survey store's ([AnswerOptionDao]) transactions; each runs inside the transaction the dao opened. */

private fun SharedSQLiteStatement.execute(userKey: String, slaveId: String) {
    val statement = acquire()
    try {
        statement.bindString(1, userKey)
        statement.bindString(2, slaveId)
        statement.executeUpdateDelete()
    } finally {
        release(statement)
    }
}

/** Deletes the surveys stored under [userKey] and [slaveId], then their answer options. */
@JvmName("delete")
suspend fun ChatViewMarker.replaceChat(userKey: String, slaveId: String) {
    val dao = this as AnswerOptionDao
    dao.sharedStatement.execute(userKey, slaveId)
    dao.clearStatement.execute(userKey, slaveId)
}

/**
 * Old surveys and answer options are removed before the common row, the new survey and its
 * answer options are saved.
 */
@JvmName("save")
suspend fun ChatViewMarker.saveWithAttachments(
    survey: SurveyWithAnswerOptions,
    source: CommonMessageEntity) {
    val dao = this as AnswerOptionDao
    val entity = survey.survey
    replaceChat(entity.userKey, entity.slaveId)
    dao.updateAdapter.insert(source)
    dao.insertAdapter.insert(entity)
    // Without answers, only the common row and the survey are saved.
    survey.answers?.let { answers ->
        dao.deleteAdapter.insert(
            answers.map { SurveyAnswer(null, entity.surveyId, entity.userKey, entity.slaveId, it.answerNumber, it.description) }
        )
    }
}

@JvmName("update")
suspend fun ChatViewMarker.updateStatus(item: SurveyEntity, value: CommonMessageEntity) {
    val dao = this as AnswerOptionDao
    dao.queryAdapter.handle(value)
    dao.upsertAdapter.handle(item)
}
