/*
 * Fetches one page of security log records for a location through the REST interface, run via
 * onIO. The time window goes from the Unix epoch up to the given millisecond moment, so every page
 * asked for with the same moment comes from the same window.
 */
package ru.dortavo.smarthome.features.security.dashboard.data

import java.time.Instant
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.security.dashboard.domain.SecurityLogRepository

@Singleton
class SecurityLogRepositoryImpl @Inject constructor(
    private val securityLogRest: SecurityLogRest
) : SecurityLogRepository {

    override suspend fun getRecords(
        locationId: String,
        pageIndex: Int,
        pageSize: Int,
        initialLogCreationMillis: Long
    ): SecurityLogRest.RecordsResponse = onIO {
        // dateTo drops sub-second precision by integer division: 1_500 ms becomes 1 s and is
        // formatted as 1970-01-01T00:00:01Z.
        securityLogRest.getRecords(
            locationId = locationId,
            pageIndex = pageIndex,
            pageSize = pageSize,
            dateFrom = UNIX_EPOCH_DATE_TIME,
            dateTo = DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochSecond(initialLogCreationMillis / 1_000))
        )
    }

    private companion object {
        /**
         * Fixed lower bound, so the window includes every record up to dateTo.
         */
        private const val UNIX_EPOCH_DATE_TIME = "1970-01-01T00:00:00Z"
    }
}
