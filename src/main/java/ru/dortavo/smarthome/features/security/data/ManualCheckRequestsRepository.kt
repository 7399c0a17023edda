/*
 * Carries manual guard-check requests as bare Unit signals: add suspends in emit until every
 * current collector of requests takes the signal, and a signal sent while nothing collects is
 * lost.
 */
package ru.dortavo.smarthome.features.security.data

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.dortavo.smarthome.features.contract.inject.PerFeature

/**
 * Поток запросов ручной проверки охраны.
 */
@PerFeature
class ManualCheckRequestsRepository @Inject constructor() {
    private val _requests = MutableSharedFlow<Unit>()
    /**
     * Exposed read-only, so add is the only way to emit.
     */
    val requests: Flow<Unit> = _requests

    suspend fun add() {
        _requests.emit(Unit)
    }
}
