/*
 * Returns true only when the first stored survey has question type MESSAGE; no survey gives false.
 */
package ru.telvolin.support_chat

class LastMessageChecker(
    private val chatRepository: ChatRepository
) : UseCase<Unit, Boolean> {
    override suspend fun execute(params: Unit): Boolean {
        return chatRepository.getFirstSurvey()?.questionType == QuestionType.MESSAGE
    }
}
