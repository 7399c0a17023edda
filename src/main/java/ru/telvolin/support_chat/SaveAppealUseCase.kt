/*
 * Converts the request's appeal with the appeal mapper and hands the converted appeal to the
 * appeals repository to be saved.
 */
package ru.telvolin.support_chat

class SaveAppealUseCase(private val appealsRepository: AppealsRepository, private val appealsMapper: AppealMapper) :
    UseCase<AppealRequest, Unit> {

    override suspend fun execute(appealRequest: AppealRequest) {
        val appeal = appealRequest.appeal
        appealsRepository.saveAppeal(appealsMapper.toAppeal(appeal))
    }
}
