/*
 * Keeps the set of active geofences, and the ones whose notification is showing, for as long as a
 * user is logged in. Callers push Action values through handleAction into a shared flow. While the
 * user is logged in, collectState merges the stored geofences with add, remove and trigger
 * handling into one stream of Effect values. Each effect is folded onto the current State, which
 * is published through state. A logout or a ShutDown action cancels that work and clears the
 * state.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.di.InOutGeofenceComponent
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.model.Geofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RegisterGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.UnregisterGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.HideNotification
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.IsNotificationAllowed
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.ShowNotification
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserLoggedIn
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers

/**
 * Acts as its own CoroutineScope, so every coroutine it launches, including the collection started
 * in init, shares one Job.
 */
@Singleton
class GeofenceStateHolder @Inject constructor(
    dispatchers: Dispatchers,
    internal val getGeofences: GetGeofences,
    internal val registerGeofence: RegisterGeofence,
    internal val unregisterGeofence: UnregisterGeofence,
    @InOutGeofenceComponent.UseCases.Internal internal val addGeofence: AddGeofence,
    @InOutGeofenceComponent.UseCases.Internal internal val removeGeofence: RemoveGeofence,
    internal val getUserLoggedIn: GetUserLoggedIn,
    internal val showNotification: ShowNotification,
    internal val hideNotification: HideNotification,
    internal val isNotificationAllowed: IsNotificationAllowed,
    internal val locationsRepository: LocationsRepository,
) : CoroutineScope {

    /**
     * Init and ShutDown are singleton objects, so two of the same kind are equal, which the
     * distinctUntilChanged in collectState depends on.
     */
    sealed interface Action {
        object Init : Action

        object ShutDown : Action

        data class Add(val geofence: Geofence) : Action

        data class Remove(val geofenceId: String) : Action

        data class HandleGeofenceTriggered(val geofence: Geofence) : Action
    }

    /**
     * Each case maps to exactly one State change in the reducer inside collectState.
     */
    sealed class Effect {
        data class GeofencesReceived(val geofences: Set<Geofence>) : Effect()

        data class GeofenceAdded(val geofence: Geofence) : Effect()

        data class GeofenceRemoved(val geofence: Geofence) : Effect()

        object ShutDown : Effect()

        data class GeofenceUpdateFailed(val error: Throwable) : Effect()

        data class ShowedNotification(val geofence: Geofence) : Effect()

        data class HidNotifications(val geofences: Set<Geofence>) : Effect()
    }

    /**
     * triggered holds geofences whose notification was shown and not yet hidden. error stays set
     * until a GeofenceAdded or ShutDown effect clears it.
     */
    data class State(
        val geofences: Set<Geofence> = emptySet(),
        val triggered: Set<Geofence> = emptySet(),
        val error: Throwable? = null,
    )

    /**
     * Reducing effects and writing _state both run on the UI dispatcher.
     */
    override val coroutineContext: CoroutineContext = Job() + dispatchers.ui

    /**
     * Has no replay and no buffer, so an action is lost if no collector for its type is
     * subscribed. For example, an Add sent while logged out is dropped, because the Init branch is
     * not collecting then.
     */
    internal val _actions = MutableSharedFlow<Action>()

    internal val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Starts collection at construction, so state follows login status without any extra call.
     */
    init {
        collectState()
    }

    // Handles geofence effects while the user is logged in and folds them into the state.
    internal fun collectState() {
        // If any upstream step throws, the state is replaced by a fresh State holding only that
        // error.
        launch {
            // Login maps to Init, and logout or an explicit ShutDown maps to ShutDown.
            // distinctUntilChanged drops repeats, so a second true from getUserLoggedIn does not
            // restart the Init work. flatMapLatest cancels the running Init branch as soon as
            // ShutDown arrives.
            merge(
                _actions.filterIsInstance<Action.ShutDown>(),
                getUserLoggedIn().map { loggedIn -> if (loggedIn) Action.Init else Action.ShutDown }
            )
                .distinctUntilChanged()
                .flatMapLatest { action ->
                    when (action) {
                        // The add, remove and trigger handlers subscribe to _actions only inside
                        // this branch, so they hear actions only while the user is logged in.
                        Action.Init -> merge(
                            getGeofences().map { geofences -> Effect.GeofencesReceived(geofences.toSet()) },
                            handleGeofenceAdditions(),
                            handleGeofenceRemovals(),
                            handleGeofenceTriggers(),
                        )

                        else -> flowOf(Effect.ShutDown)
                    }
                }
                .mapNotNull { effect ->
                    val current = _state.value
                    // Reads _state.value afresh for every effect. Example: with geofences {a} and
                    // triggered {b}, GeofenceAdded(b) gives geofences {a, b}, triggered {} and
                    // error null.
                    when (effect) {
                        is Effect.GeofencesReceived -> current.copy(
                            geofences = effect.geofences
                        )

                        is Effect.GeofenceAdded -> current.copy(
                            geofences = current.geofences + effect.geofence,
                            triggered = current.triggered - effect.geofence,
                            error = null,
                        )

                        is Effect.ShowedNotification -> current.copy(
                            triggered = current.triggered + effect.geofence,
                        )

                        is Effect.HidNotifications -> current.copy(
                            triggered = current.triggered - effect.geofences,
                        )

                        is Effect.GeofenceRemoved -> current.copy(
                            geofences = current.geofences - effect.geofence,
                            triggered = current.triggered - effect.geofence,
                        )

                        is Effect.GeofenceUpdateFailed -> current.copy(error = effect.error)

                        is Effect.ShutDown -> current.copy(
                            geofences = emptySet(),
                            triggered = emptySet(),
                            error = null,
                        )
                    }
                }
                .catch { error -> emit(State(error = error)) }
                .collect { newState -> _state.value = newState }
        }
    }

    /**
     * Only Add actions reach GeofenceAdditionsMapNotNullFlow, and only while the Init branch
     * collects this flow.
     */
    internal fun handleGeofenceAdditions(): Flow<Effect> =
        GeofenceAdditionsMapNotNullFlow(_actions.filterIsInstance<Action.Add>(), this)

    /**
     * Removals come from two sources. The first is stale geofences: for each locations list, the
     * first geofence snapshot is checked. Example: locations with ids 1 and 2, and geofences on
     * locations 1 and 3, emit only the geofence on 3. The second is Remove actions, matched by
     * comparing geofenceId with locationId in the current state; a Remove with no match is
     * dropped.
     */
    internal fun handleGeofenceRemovals(): Flow<Effect> = GeofenceRemovalsMapFlow(
        merge(
            getStaleGeofences(),
            _actions.filterIsInstance<Action.Remove>()
                .mapNotNull { action ->
                    state.value.geofences.find { geofence -> geofence.locationId == action.geofenceId }
                }
        ), this)

    /**
     * A trigger passes only when isNotificationAllowed accepts its geofence; otherwise triggered
     * stays unchanged.
     */
    internal fun handleGeofenceTriggers(): Flow<Effect.ShowedNotification> =
        _actions.filterIsInstance<Action.HandleGeofenceTriggered>()
            .filter { action -> isNotificationAllowed(action.geofence) }
            .map { action ->
                showNotification(action.geofence)
                // Built only after showNotification returns, so triggered gains the geofence only
                // once that call has completed without throwing.
                Effect.ShowedNotification(action.geofence)
            }

    // Geofences whose location is no longer among the tracked locations.
    internal fun getStaleGeofences(): Flow<Geofence> =
        locationsRepository.trackLocations()
            .flatMapConcat { locations ->
                getGeofences()
                    .take(1)
                    .map { geofences ->
                        geofences.filter { geofence ->
                            locations.none { location -> location.id == geofence.locationId }
                        }
                    }
                    .flatMapConcat { staleGeofences -> staleGeofences.asFlow() }
            }

    /**
     * Finds the old geofence by locationId in the current state and calls removeGeofence with that
     * id. Does nothing when no geofence matches, and does not write _state itself.
     */
    internal suspend fun removeExistingGeofence(newGeofence: Geofence) {
        val oldGeofence = state.value.geofences
            .find { geofence -> geofence.locationId == newGeofence.locationId }
        if (oldGeofence != null) {
            removeGeofence(oldGeofence.locationId)
        }
    }

    /**
     * Returns at once. The emit runs in a new coroutine on this scope and suspends until every
     * current subscriber of _actions has taken the action.
     */
    fun handleAction(action: Action) {
        launch { _actions.emit(action) }
    }
}
