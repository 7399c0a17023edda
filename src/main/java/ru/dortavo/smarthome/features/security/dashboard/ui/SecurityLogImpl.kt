/*
 * Keeps a paged security event log for the current location as one observable state: live events
 * go to the front of the list and older pages are appended on demand. Page requests pass through a
 * channel, are filtered against the current state and are handled one at a time. Each step is a
 * function from State to State that a single collector applies.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.Pair
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNewSecurityLogRecordsUseCase
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetSecurityLogRecordsUseCase
import ru.dortavo.smarthome.features.security.model.SecurityScriptState

/**
 * The default page index and page size come from the companion object, and the log's creation time
 * is read once, when the instance is built.
 */
class SecurityLogImpl(
    private val scope: CoroutineScope,
    private val locationsRepository: LocationsRepository,
    getNewSecurityLogRecords: GetNewSecurityLogRecordsUseCase,
    getSecurityLogRecords: GetSecurityLogRecordsUseCase,
    private val firstPageIndex: Int = defaultFirstPageIndex,
    private val recordsPerPage: Int = defaultRecordsPerPage,
    getNowMillis: GetNowMillis,
    dispatchers: Dispatchers,
) : SecurityLog {

    /**
     * A null currentPageIndex means no page has loaded yet, and logCreatedAtMillis is passed with
     * every page query.
     */
    private data class State(
        val hasNextPage: Boolean = true,
        val currentPageIndex: Int? = null,
        val records: ContentState<List<Pair<Int, SecurityScriptState>>> = ContentState(),
        val logCreatedAtMillis: Long,
    )

    /**
     * With no capacity argument this is a rendezvous channel, so each send in more() suspends
     * until the request flow takes it.
     */
    private val moreRequests = Channel<Unit>()

    private val state = MutableStateFlow(
        State(logCreatedAtMillis = getNowMillis()),
    )

    /**
     * Exposes only the record list with its loading flag and error, not the paging fields.
     */
    override val records = state.map { it.records }

    init {
        scope.launch {
            withContext(dispatchers.computation) {
                // Both sources only build changes of State. The collector below applies each to the
                // current state and is the only writer to state.
                merge(
                    getNewSecurityLogRecords()
                        .map { record ->
                            { state: State ->
                                state.copy(
                                    records = state.records.copy(content = listOf(record) + (state.records.content ?: emptyList())),
                                )
                            }
                        },
                    getMoreRequests()
                        .flatMapConcat {
                            // flatMapConcat runs this flow to its end before taking the next
                            // request, so at most one page load is in flight.
                            flow<(State) -> State> {
                                // Setting isInProgress first makes the filter in getMoreRequests
                                // drop further requests until this load ends.
                                emit { state -> state.copy(records = state.records.copy(isInProgress = true)) }
                                try {
                                    // Before any page, currentPageIndex is null, so with
                                    // firstPageIndex 1 this gives 0 + 1 = 1, and after page 1 it
                                    // gives 2.
                                    val nextPage = (state.value.currentPageIndex ?: (firstPageIndex - 1)) + 1
                                    val nextPageRecords = getSecurityLogRecords(
                                        locationId = locationsRepository.currentLocationId!!,
                                        pageIndex = nextPage,
                                        pageSize = recordsPerPage,
                                        initialLogCreationMillis = state.value.logCreatedAtMillis,
                                    )
                                    // A full page means more may follow: with 10 per page, 10
                                    // returned keeps paging and 7 returned stops it. The change is
                                    // applied to the state current when it is written, so records
                                    // prepended meanwhile are kept.
                                    emit { state ->
                                        state.copy(
                                            hasNextPage = nextPageRecords.size >= recordsPerPage,
                                            currentPageIndex = nextPage,
                                            records = state.records.copy(
                                                content = state.records.content?.plus(nextPageRecords) ?: nextPageRecords,
                                                isInProgress = false,
                                            ),
                                        )
                                    }
                                } catch (e: Throwable) {
                                    // A failed load leaves currentPageIndex and hasNextPage
                                    // unchanged, so a later more() asks for the same page again.
                                    emit { state ->
                                        state.copy(
                                            records = state.records.copy(
                                                isInProgress = false,
                                                error = SecurityLog.PageRetrievalError,
                                            ),
                                        )
                                    }
                                }
                            }
                        },
                ).collect { change -> state.value = change(state.value) }
            }
        }
    }

    /**
     * Sending in its own coroutine lets the caller return at once while the rendezvous send waits.
     */
    override fun more() {
        scope.launch { moreRequests.send(Unit) }
    }

    /**
     * onStart emits one request so the first page loads as soon as collection begins, with no call
     * to more(). The filter reads the state as each request arrives and drops it when the last
     * page was short or a load is running.
     */
    private fun getMoreRequests(): Flow<Unit> = moreRequests
        .receiveAsFlow()
        .onStart { emit(Unit) }
        .filter { state.value.let { it.hasNextPage && !it.records.isInProgress } }

    private companion object {

        /**
         * Page numbering starts at 1 unless the constructor is given another value.
         */
        const val defaultFirstPageIndex = 1
        const val defaultRecordsPerPage = 10
    }
}
