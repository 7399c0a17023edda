package ru.telvolin.support_chat

suspend fun ChatViewMarker.replaceChat(userKey: String, slaveId: String) {
    this.deleteChat(userKey, slaveId)
    this.removeMark(userKey, slaveId)
}

/**
 * Old chat and mark are removed before the new mark and survey are saved.
 */
suspend fun ChatViewMarker.saveWithAttachments(
    survey: SurveyWithAnswerOptions,
    source: MessageSourceInfo) {
    this.deleteChat(survey.survey.userKey, survey.survey.slaveId)
    this.removeMark(survey.survey.userKey, survey.survey.slaveId)
    this.saveMark(source)
    this.saveSurvey(survey.survey)
    // Without answers, only the mark and survey are saved.
    survey.answers?.let {
        this.saveMessages(it)
    }

}

suspend fun ChatViewMarker.updateStatus(item: SurveyEntity, value: MessageSourceInfo) {
    this.addMarkInfo(value)
    this.updateMark(item)
}
