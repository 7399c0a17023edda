/*
 * Loads one day of a camera's archive records on the IO dispatcher and converts them to timeline
 * records, asking serviceProvider for the service on each fetch.
 */
package com.zentarix.sdk.ui.compose.timeline

import com.zentarix.sdk.network.service.v5.Api5Service

import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZentarixTimelineRecordFetcher(
    private val cameraId: String,
    private val serviceProvider: suspend () -> Api5Service,
) {

    /**
     * Wraps an existing service in a provider that always returns it.
     */
    constructor(cameraId: String, service: Api5Service) : this(
        cameraId = cameraId,
        {
            service
        })

    suspend fun fetchRecords(
        date: LocalDate,
        zoneOffset: ZoneOffset = ZoneOffset.UTC,
    ): List<ZentarixTimelineRecord> = withContext(Dispatchers.IO) {
        val service = serviceProvider()
        val startDate = Date.from(date.atStartOfDay().toInstant(zoneOffset))
        // The window ends at the next midnight in the same fixed offset, so it spans exactly 24
        // hours.
        val endDate = Date.from(
            date
                .plusDays(1)
                .atStartOfDay()
                .toInstant(zoneOffset)
        )

        val recordsResponse = service.getArchiveRecords(
            cameraId,
            startDate,
            endDate
        ).executeAsync()

        recordsResponse.records.map { ZentarixTimelineRecord(it) }
    }
}
