/*
 * Fetches one page of security log records for a location, anchored at a given log creation time.
 */
package ru.dortavo.smarthome.features.security.dashboard.domain

import ru.dortavo.smarthome.features.security.dashboard.data.SecurityLogRest

interface SecurityLogRepository {

    suspend fun getRecords(
        locationId: String,
        pageIndex: Int,
        pageSize: Int,
        initialLogCreationMillis: Long,
    ): SecurityLogRest.RecordsResponse
}
