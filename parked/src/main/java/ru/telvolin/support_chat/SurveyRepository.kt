package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.support_chat.publicapi.id.UserId

class SurveyRepository(database: ChatDatabaseWrapper, userId: UserId, slaveId: String?) {
    internal val userKey: String = userId.guid
    /**
     * A null slaveId becomes an empty string, so saves and queries use one key.
     */
    internal val slaveId: String = slaveId ?: ""
    private val surveyDao: ChatViewMarker = database.getNetworkStore()

    /**
     * Emits null while no survey is stored for this user and slaveId.
     */
    fun observeSurvey(): Flow<Survey?> {
        return surveyDao.observeSurvey(userKey, slaveId).map { it?.toSurvey() }
    }

    suspend fun saveSurvey(survey: Survey) {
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
        // Null answers stay null rather than becoming an empty list.
        val answers = survey.answers?.map { it.toEntity(userKey, survey.id, slaveId) }
        // Survey, answers and chat item go in one call, sharing user key, id and slaveId.
        surveyDao.insertSurvey(
            SurveyWithAnswerOptions(surveyEntity, answers),
            ChatItemEntity(userKey, survey.id, slaveId, ChatItemType.SURVEY, survey.sendAt)
        )
    }

    /**
     * Returns null when this user and slaveId have no survey with the id.
     */
    suspend fun getSurveyById(id: String): Survey? {
        return surveyDao.getSurvey(userKey, id, slaveId)?.toSurvey()
    }


    private fun SurveyWithAnswerOptions.toSurvey(): Survey {
        with(survey) {
            return Survey(
                surveyId,
                sendAt,
                isNew,
                status,
                questionType,
                question,
                answers?.map { it.toAnswerOption() },
                dateEnd,
                questionNumber,
                questionQuantity
            )
        }
    }
}
