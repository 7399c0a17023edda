/*
 * Stores and reads surveys for one user key and slave id in the chat database, using Room's raw
 * query and flow helpers directly. saveSurvey builds a survey row and a common message row and
 * passes both, with the answer options, to the DAO in a single call. Reads build a parameterised
 * survey query and run SurveysCallable, which maps the survey rows and then issues one
 * answer-option query per survey. observeSurvey wraps that callable in a Room flow that re-runs
 * when the survey or answer_option table changes, while getSurveyById runs it once and keeps the
 * first match.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.publicapi.id.UserId

class SurveyRepository(database: ChatDatabaseWrapper, userId: UserId, slaveId: String?) {
    internal val userKey: String = userId.guid
    /**
     * A null slave id is kept as an empty string, so rows written and rows queried without a slave
     * id still match through "slave_id = ?", which could never match a SQL NULL.
     */
    internal val slaveId: String = slaveId ?: ""
    internal val dao: ChatViewMarker = database.getNetworkStore()
    /**
     * The network store is cast to AnswerOptionDao on every access, so each survey call throws
     * ClassCastException if the store is of another type.
     */
    private val surveyDao get() = dao as AnswerOptionDao

    /**
     * Emits this user's stored surveys (with their answers) again whenever the survey tables change.
     */
    fun observeSurvey(): Flow<List<Survey2>> {
        // This statement is never released, because the flow runs the same statement again on
        // every table change.
        val query = surveyQuery(null)
        return CoroutinesRoom.createFlow(
            surveyDao.database, true, arrayOf("survey", "answer_option"),
            SurveysCallable(surveyDao.database, query, releaseQuery = false)
        )
    }

    /**
     * The row takes this repository's user key and slave id, so the survey is found again by the
     * read queries, which filter on both.
     */
    suspend fun saveSurvey(survey: Survey2) {
        val surveyEntity = SurveyEntity(
            userKey,
            survey.id,
            slaveId,
            survey.questionType,
            survey.question,
            survey.dateEnd,
            survey.questionNumber,
            survey.questionQuantity,
            survey.sendAt,
            survey.isNew,
            survey.status
        )
        // Survey, answers and common row go in one transaction, sharing user key, id and slaveId.
        // Null answers stay null rather than becoming an empty list.
        surveyDao.saveWithAttachments(
            SurveyWithAnswerOptions(surveyEntity, survey.answers),
            CommonMessageEntity(userKey, survey.id, slaveId, MessageSource.SURVEY, survey.sendAt)
        )
    }

    suspend fun getSurveyById(id: String): Survey2? {
        val query = surveyQuery(id)
        // The read runs in a transaction, so the survey rows and their answers come from one state
        // of the database; firstOrNull gives null when no survey has this id.
        return CoroutinesRoom.execute(surveyDao.database, true, null, SurveysCallable(surveyDao.database, query, releaseQuery = true))
            .firstOrNull()
    }

    /**
     * For example, id "s1" appends " AND id = ?" and sizes the query for 3 arguments, binding
     * userKey, slaveId and "s1" to positions 1 to 3; a null id uses 2 arguments and matches every
     * survey of this user and slave id.
     */
    private fun surveyQuery(id: String?): RoomSQLiteQuery {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM survey WHERE user_key = ? AND slave_id = ?" + if (id != null) " AND id = ?" else "",
            if (id != null) 3 else 2
        )
        query.bindString(1, userKey)
        query.bindString(2, slaveId)
        id?.let { query.bindString(3, it) }
        return query
    }

    /** Reads the surveys of the query and, for each, its answer options in answer order. */
    private class SurveysCallable(
        private val db: RoomDatabase,
        private val statement: RoomSQLiteQuery,
        private val releaseQuery: Boolean
    ) : Callable<List<Survey2>> {
        override fun call(): List<Survey2> {
            val entities = mutableListOf<SurveyEntity>()
            val cursor = query(db, statement, false, null)
            try {
                // Nullable integer columns are checked with isNull first, since getInt could
                // otherwise turn a NULL into 0; getColumnIndexOrThrow throws if a column is
                // missing.
                fun intOrNull(column: String): Int? =
                    getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
                while (cursor.moveToNext()) {
                    entities += SurveyEntity(
                        userKey = cursor.getString(getColumnIndexOrThrow(cursor, "user_key")),
                        surveyId = cursor.getString(getColumnIndexOrThrow(cursor, "id")),
                        slaveId = cursor.getString(getColumnIndexOrThrow(cursor, "slave_id")),
                        questionType = AnswerOptionDao.parseSurveyType(cursor.getString(getColumnIndexOrThrow(cursor, "question_type"))),
                        question = cursor.getString(getColumnIndexOrThrow(cursor, "question")),
                        dateEnd = cursor.getString(getColumnIndexOrThrow(cursor, "date_end")),
                        questionNumber = intOrNull("question_number"),
                        questionQuantity = intOrNull("question_quantity"),
                        sendAt = cursor.getLong(getColumnIndexOrThrow(cursor, "send_at")),
                        isNew = cursor.getInt(getColumnIndexOrThrow(cursor, "is_new")) != 0,
                        status = AnswerOptionDao.parseDeliveryStatus(cursor.getString(getColumnIndexOrThrow(cursor, "status")))
                    )
                }
            } finally {
                cursor.close()
                // The survey statement is released only for one-shot reads; the flow's statement
                // must stay usable for its next run.
                if (releaseQuery) statement.release()
            }
            // Answers are loaded after the survey cursor is closed, with one query per survey, so
            // 3 surveys cost 4 queries in total.
            return entities.map { it.toSurvey(answersOf(it)) }
        }

        private fun answersOf(survey: SurveyEntity): List<AnswerOption>? {
            // Answers are matched on the survey's own user key, slave id and survey id, not on the
            // repository's fields.
            val answersQuery = RoomSQLiteQuery.acquire(
                "SELECT * FROM answer_option WHERE user_key = ? AND slave_id = ? AND survey_id = ? ORDER BY answer_number",
                3
            )
            answersQuery.bindString(1, survey.userKey)
            answersQuery.bindString(2, survey.slaveId)
            answersQuery.bindString(3, survey.surveyId)
            val cursor = query(db, answersQuery, false, null)
            return try {
                val answers = mutableListOf<AnswerOption>()
                while (cursor.moveToNext()) {
                    answers += AnswerOption(
                        cursor.getString(getColumnIndexOrThrow(cursor, "answer_number")),
                        cursor.getString(getColumnIndexOrThrow(cursor, "description"))
                    )
                }
                // A survey stored without answers reads back as null, as it was saved.
                answers.ifEmpty { null }
            } finally {
                cursor.close()
                // Each answers query is created anew for its survey, so it is always released
                // here.
                answersQuery.release()
            }
        }

        /**
         * The Survey2 arguments are positional, so their order decides which field each value
         * lands in.
         */
        private fun SurveyEntity.toSurvey(answers: List<AnswerOption>?) = Survey2(
            surveyId, sendAt, isNew, status, questionType, question, answers, dateEnd, questionNumber, questionQuantity
        )
    }
}
