package ru.dortavo.smarthome.features.entityname.ui.screens

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository

/**
 * Управляет состоянием предложений для полей ввода.
 *
 * Содержит две операции:
 * 1. [setType] — загружает список подсказок из репозитория при смене типа (устройство/комната/локация).
 * 2. [filter] — фильтрует подсказки по запросу пользователя с debounce (500мс).
 *
 * Поток фильтрации запускается лениво при первой подписке [suggestions]
 * и автоматически отменяется когда последний подписчик отписался.
 *
 * Scope — [SupervisorJob] + [Dispatchers.IO], не привязан к Activity-жизненному циклу.
 */
class SuggestionsHolder @Inject constructor(
    private val suggestionsRepository: SuggestionsRepository,
) {
    /** Тип подсказок: комната, локация или устройство. */
    sealed class SuggestionsType {
        data class Room(val name: String) : SuggestionsType()
        data class Location(val name: String) : SuggestionsType()
        data class Device(val name: String, val deviceType: Int) : SuggestionsType()
    }

    private val _suggestions = MutableStateFlow<List<String>>(emptyList())
    val suggestions: Flow<List<String>> get() = _suggestions
        .onSubscription { collectSuggestions() }
        .onCompletion {
            // Counts the collectors still attached to the state flow. Cancelling children stops
            // the filter collector and any pending setType or filter launches. A later
            // subscription restarts the collector because collectJob is then inactive.
            if (_suggestions.subscriptionCount.value == 0) {
                scope.coroutineContext.cancelChildren()
            }
        }

    /** Список подсказок полученный от [SuggestionsRepository]. */
    private var cachedSuggestions = emptyList<String>()

    /** Источник запроса на обновление списка подсказок.*/
    private val queryFlow = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 10)
    /**
     * With SupervisorJob, one failed child does not cancel the scope or its other children.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var collectJob: Job? = null

    /**
     * Загружает подсказки под указанный тип подсказок [SuggestionsType],
     * затем через [filter] фильтрует их по имени из [type].
     * Ошибки загрузки игнорируются, кроме отмены корутины.
     */
    fun setType(type: SuggestionsType) {
        scope.launch {
            // runCatching also catches cancellation, so cancellation is rethrown afterwards and
            // only load errors are swallowed.
            runCatching {
                cachedSuggestions = when (type) {
                    is SuggestionsType.Room -> suggestionsRepository.getRoomSuggestions()
                    is SuggestionsType.Location -> suggestionsRepository.getLocationSuggestions()
                    is SuggestionsType.Device -> suggestionsRepository.getDeviceSuggestions(type.deviceType)
                }
                filter(
                    when (type) {
                        is SuggestionsType.Room -> type.name
                        is SuggestionsType.Location -> type.name
                        is SuggestionsType.Device -> type.name
                    }
                )
            }.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        }
    }

    /** Выполняет запрос на обновление списка подсказок.*/
    fun filter(query: String) {
        scope.launch {
            // queryFlow replays the last query, so one emitted before the collector starts (the
            // suggestions loaded before the screen subscribed) is still filtered.
            queryFlow.emit(query.trim())
        }
    }

    private fun collectSuggestions() {
        // Several subscribers share one collector, so a second subscription must not start
        // another.
        if (collectJob?.isActive == true) return
        collectJob = scope.launch {
            // Queries "a" then "ab" within 500 ms filter only "ab". A repeat of the previous query
            // over the same loaded suggestions is skipped.
            queryFlow
                .map { query -> query to cachedSuggestions }
                .distinctUntilChanged()
                .debounce(DELAY)
                .map { (query, list) -> list.filter { it.contains(query, ignoreCase = true) } }
                .collect(_suggestions)
        }
    }

    private companion object {
        const val DELAY: Long = 500
    }
}
