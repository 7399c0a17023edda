/*
 * Returns whatever the repository's getFirstSurvey yields once it completes.
 */
package ru.telvolin.support_chat

class StateMachineContinuation2(
    private val service: ChatRepository,
) {

    internal suspend operator fun invoke(): Any? = service.getFirstSurvey()

}
