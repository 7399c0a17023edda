package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/**
 * Removes this user's stored surveys and their answer options in one transaction (run on IO before
 * a survey's closing is sent).
 */
class RepositoryIoTask(private val repository: ChatRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val surveys = repository.surveyDao
        val dao = surveys.dao as AnswerOptionDao
        val database = dao.database
        val surveyQuery = dao.sharedStatement.acquire()
        val answersQuery = dao.clearStatement.acquire()
        for (query in listOf(surveyQuery, answersQuery)) {
            query.bindString(1, surveys.userKey)
            query.bindString(2, surveys.slaveId)
        }
        database.beginTransaction()
        try {
            answersQuery.executeUpdateDelete()
            surveyQuery.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            dao.sharedStatement.release(surveyQuery)
            dao.clearStatement.release(answersQuery)
        }
    }
}
