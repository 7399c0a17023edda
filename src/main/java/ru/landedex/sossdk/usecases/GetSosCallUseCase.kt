/*
 * Wraps an SOS call lookup in a flow that emits one value per collection. With no call id it asks
 * the repository for the object's unfinished call, otherwise for that call's callouts, and it
 * emits null when the response has no data.
 */
package ru.landedex.sossdk.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.landedex.sossdk.models.sos.SosCall
import ru.landedex.sossdk.repositories.sos.SosRepository

internal class GetSosCallUseCase constructor(
    private val sosRepository: SosRepository
) {

    operator fun invoke(objId: String, sosCallId: String?) = flow {
        emit(
            if (sosCallId == null) {
                sosRepository.nonFinished(objId)
            } else {
                sosRepository.getCallouts(sosCallId)
            }.data
                ?.data
        )
    }
}
