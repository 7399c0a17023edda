/*
 * Reads the last acknowledged time straight from SetLastAcknowledgedRecordMillisStub's
 * lastAcknowledgedMillis, so values set through that stub show up here.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

internal class GetLastAcknowledgedRecordMillisStub @Inject constructor(
    private val setLastAcknowledgedRecordMillisStub: SetLastAcknowledgedRecordMillisStub,
) : GetLastAcknowledgedRecordMillis {

    override fun invoke(): Flow<Long?> =
        setLastAcknowledgedRecordMillisStub.lastAcknowledgedMillis
}
