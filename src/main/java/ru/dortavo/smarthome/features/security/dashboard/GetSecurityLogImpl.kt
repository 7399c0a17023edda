/*
 * Builds a SecurityLogImpl for each caller. It combines the injected location repository, the use
 * cases for new and paged log records, the dispatchers and the clock with the scope and page size
 * passed in. The injected collaborators are shared by every log this class makes, while scope and
 * page size can differ from call to call.
 */
package ru.dortavo.smarthome.features.security.dashboard

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNewSecurityLogRecordsUseCase
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetSecurityLogRecordsUseCase
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityLog
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityLogImpl

class GetSecurityLogImpl @Inject constructor(
    private val locationsRepository: LocationsRepository,
    private val getNewSecurityLogRecords: GetNewSecurityLogRecordsUseCase,
    private val getSecurityLogRecords: GetSecurityLogRecordsUseCase,
    private val dispatchers: Dispatchers,
    private val getNowMillis: GetNowMillis,
) : GetSecurityLog {

    /**
     * Nothing is cached, so two calls return two separate SecurityLogImpl objects even for the
     * same scope and page size.
     */
    override fun invoke(scope: CoroutineScope, recordsPerPage: Int): SecurityLog =
        SecurityLogImpl(
            scope = scope,
            locationsRepository = locationsRepository,
            getNewSecurityLogRecords = getNewSecurityLogRecords,
            getSecurityLogRecords = getSecurityLogRecords,
            recordsPerPage = recordsPerPage,
            getNowMillis = getNowMillis,
            dispatchers = dispatchers
        )
}
