/*
 * Keeps the acknowledged time in memory only, publishing each value through a state flow instead
 * of storing it.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class SetLastAcknowledgedRecordMillisStub @Inject constructor() : SetLastAcknowledgedRecordMillis {

    /**
     * Starts as null until the first invoke. As a StateFlow it keeps only the latest value, and
     * emitting the same millis again notifies no collector.
     */
    val lastAcknowledgedMillis = MutableStateFlow<Long?>(null)

    override suspend fun invoke(millis: Long) {
        lastAcknowledgedMillis.emit(millis)
    }
}
