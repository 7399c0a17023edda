package ru.dortavo.smarthome.features.security.dashboard.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetLastAcknowledgedRecordMillis {

    /**
     * Takes no location id, so the implementation must pick the location.
     */
    operator fun invoke(): Flow<Long>
}
