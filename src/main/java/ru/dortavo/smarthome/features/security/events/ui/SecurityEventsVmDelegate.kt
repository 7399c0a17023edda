/*
 * Keeps the security events screen state in a StateFlow and runs acknowledge and disarm actions.
 * Each list from getSecurityEvents becomes the shown set, and events dropped since the previous
 * list become the closed set. Acknowledged ids from eventInteractor then move matching shown
 * events to the closed set. A failed action only flags the state until the next combined emission
 * replaces it.
 */
package ru.dortavo.smarthome.features.security.events.ui

import android.os.Parcelable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.scan
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.features.security.events.model.Event

class SecurityEventsVmDelegate(
    parentCoroutineContext: CoroutineContext,
    diArgs: SecurityEventsVmDelegateDiArgs
) : SecurityEventsVmDelegateDiArgs by diArgs, CoroutineScope {

    /**
     * Adds a fresh Job to the parent context, so the init collector and every action coroutine run
     * under that one Job.
     */
    override val coroutineContext: CoroutineContext = parentCoroutineContext + Job()

    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State>
        get() = _state.asStateFlow()

    init {
        launch {
            // combine emits nothing until both flows have produced a value, then re-emits on a
            // change in either.
            combine(
                getSecurityEvents()
                    .scan(State()) { acc, value ->
                        State(
                            value,
                            acc.showEvents - value
                        )
                    },
                eventInteractor.acknowledgedEventIds
            ) { state, acknowledged ->
                if (acknowledged.isEmpty()) {
                    state
                } else {
                    // Acknowledged events move from the shown set to the closed set
                    val shows = state.showEvents.filterNot {
                        acknowledged.contains(it.id)
                    }.toSet()
                    state.copy(
                        shows,
                        state.closeEvents + (state.showEvents - shows)
                    )
                }
            }.collect {
                // Each emission replaces the whole state, resetting hasError and lastActionEvent
                // set by a failed action.
                _state.value = it
            }
        }
    }

    /**
     * Returns the launched Job so the caller can wait on or cancel it. Success writes nothing
     * here; state changes only when the flows in init emit.
     */
    fun handleAction(action: Action): Job = when (action) {
        is Action.Acknowledge -> launch {
            try {
                eventInteractor.acknowledge(action.event)
            } catch (e: Throwable) {
                _state.value = _state.value.copy(hasError = true, lastActionEvent = action.event)
            }
        }
        is Action.Disarm -> launch {
            try {
                eventInteractor.disarm(action.event)
            } catch (e: Throwable) {
                // A failed action is recorded in state.
                _state.value = _state.value.copy(hasError = true, lastActionEvent = action.event)
            }
        }
    }

    data class State(
        val showEvents: Set<Event> =  emptySet(),
        val closeEvents: Set<Event> =  emptySet(),
        val hasError: Boolean = false,
        val lastActionEvent: Event? = null
    )

    sealed interface Action : Parcelable {
        @Parcelize
        data class Acknowledge(val event: Event) : Action
        @Parcelize
        data class Disarm(val event: Event) : Action
    }
}
