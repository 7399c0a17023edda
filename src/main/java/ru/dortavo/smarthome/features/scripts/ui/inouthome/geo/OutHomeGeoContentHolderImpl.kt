/*
 * Builds and updates the state of the "out of home" geofence script screen. After an Init action,
 * the current-location geofence is combined with the OutHome script into an
 * OutHomeGeoControllerGroup held in _state. The callbacks passed into that group (toggle, address
 * picking, permission checks) change the same state. Enabling finds an address in this order: the
 * one stored for the script's location, then a reverse lookup of the current device location, then
 * a fallback built from raw coordinates. save persists whichever address the state holds.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.geo

import android.content.Context
import android.os.Build
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.GeoPermissionUseCase
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.DeviceConnectScreens
import ru.dortavo.smarthome.features.location.domain.AddressRepository
import ru.dortavo.smarthome.features.location.domain.AddressSuggestion
import ru.dortavo.smarthome.features.scripts.domain.OutHomeGeoRepository
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptProperty
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetGeofenceForCurrentLocation
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScript
import ru.dortavo.smarthome.features.scripts.ui.ScriptsScreens
import ru.dortavo.smarthome.features.security.model.getProperty

class OutHomeGeoContentHolderImpl @Inject constructor(
    private val context: Context,
    private val router: Router,
    private val getScript: GetScript,
    private val getGeofence: GetGeofenceForCurrentLocation,
    private val addressRepository: AddressRepository,
    private val outHomeGeoRepository: OutHomeGeoRepository,
    private val geoPermissionUseCase: GeoPermissionUseCase,
    private val resources: ResourcesProvider,
    @IoDispatcher ioDispatcher: CoroutineDispatcher
) : OutHomeGeoContentHolder {

    /**
     * There is no replay or buffer. An action emitted while nothing collects _actions is not
     * delivered, so handleAction waits until the collector in init has subscribed.
     */
    private val _actions = MutableSharedFlow<OutHomeGeoContentHolder.Action>()
    /**
     * Holds the latest toggle coroutine. Each toggle cancels the previous one, so an older address
     * lookup cannot overwrite newer state.
     */
    private var resolveAddressJob: Job? = null

    /**
     * Starts as null and goes back to null when the script is disabled. Because state filters out
     * nulls, observers simply receive nothing while it is null.
     */
    private val _state = MutableStateFlow<OutHomeGeoControllerGroup?>(null)
    override val state = _state
        .filterNotNull()
        .onCompletion {
            // Stop resolving the address once nobody observes the state anymore
            if (_state.subscriptionCount.value == 0) {
                resolveAddressJob?.cancel()
            }
        }

    /**
     * With a SupervisorJob, a failing child such as a toggle does not cancel the Init collector or
     * the other children.
     */
    override val coroutineContext = SupervisorJob() + ioDispatcher

    /**
     * Set when the user taps the settings button in the permission modal, and consumed once by
     * checkPermissionsChangedIfNeeded.
     */
    private var isGeoPermissionsPending = false

    init {
        launch {
            _actions
                .filterIsInstance<OutHomeGeoContentHolder.Action.Init>()
                .transformLatest {
                    emitAll(
                        combine(
                            getGeofence(),
                            getScript(ScriptType.OutHome).map {
                                it.inOut
                            }
                        ) { geofence, script ->
                            val isGeoEnabled = geoPermissionUseCase.isGeoPermissionEnabled(true)
                            // A missing or non-numeric property such as "abc" gives 800, while
                            // "500" gives 500.
                            val radius = script.getProperty(ScriptProperty.RADIUS.propertyName)?.toIntOrNull() ?: DEFAULT_RADIUS
                            val address = outHomeGeoRepository.get(script.locationId)

                            // An active script without a geofence is shown as disabled
                            val geofenceEnabled = isGeoEnabled && !(script.isActive && geofence == null)

                            OutHomeGeoControllerGroup(
                                script = script,
                                isGeoEnabled = geofenceEnabled,
                                address = resolveAddress(address, geofenceEnabled),
                                radius = radius,
                                toggle = ::toggle,
                                pickAddress = ::pickAddress,
                                onEventDone = ::onPermissionErrorShown,
                                checkGeoPermissionIfNeeded = ::checkPermissionsChangedIfNeeded
                            )
                        }.catch<OutHomeGeoControllerGroup?> {
                            // Only ScriptIsDisabled becomes a null state. Any other error is
                            // swallowed, the inner flow completes, and _state keeps its last
                            // value.
                            if (it == GetScript.ScriptIsDisabled) {
                                emit(null)
                            }
                        }
                    )
                }.collect {
                    _state.value = it
                }
        }
    }

    override fun handleAction(action: OutHomeGeoContentHolder.Action) {
        launch {
            // Waiting until the subscriber count is positive guarantees that at least one
            // collector receives the action.
            _actions.subscriptionCount.first { it > 0 }
            _actions.emit(action)
        }
    }

    private fun toggle(turnOn: Boolean) {
        resolveAddressJob?.cancel()
        resolveAddressJob = launch {
            if (turnOn) {
                if (geoPermissionUseCase.isGeoPermissionEnabled(true)) {
                    // ENABLED_LOADING clears the address and shows loading first. ENABLE therefore
                    // finds it.address null and uses the stored or freshly looked-up address.
                    updateState(_state, StateType.ENABLED_LOADING)
                    updateState(_state, StateType.ENABLE)
                } else {
                    // When permission is missing only the modal is shown; the state stays
                    // unchanged.
                    this@OutHomeGeoContentHolderImpl.launchSuspendCatching {
                        showPermissionsError()
                    }
                }
            } else {
                updateState(_state, StateType.DISABLE)
            }
        }
    }

    /**
     * The settings action sets the pending flag before navigating. When the screen later calls
     * checkGeoPermissionIfNeeded, enabling is retried.
     */
    private suspend fun showPermissionsError() {
        onMain {
            router.showModal(
                SimpleModalScreen(
                    title = resources.getString(R.string.out_home_geo_info_title),
                    message = resources.getString(R.string.out_home_geo_info_description),
                    primaryAction = ActionUi(
                        resources.getString(R.string.open_settings),
                        onClick = {
                            isGeoPermissionsPending = true
                            router.navigateTo(DeviceConnectScreens.AppDetailsSettings)
                        }
                    ),
                    secondaryAction = ActionUi(resources.getString(R.string.not_now))
                )
            )
        }
    }

    /**
     * Resets the one-shot error flag after the UI has reacted to it.
     */
    private fun onPermissionErrorShown() {
        _state.value = _state.value?.copy(shouldShowPermissionsError = false)
    }

    private suspend fun showPermissionAlert(onDismiss: () -> Unit) {
        onMain {
            router.showModal(
                SimpleModalScreen(
                    title = resources.getString(R.string.out_home_geo_alert_permission_title),
                    message = resources.getString(R.string.out_home_geo_alert_permission_description),
                    primaryAction = ActionUi(
                        title = resources.getString(R.string.out_home_geo_alert_permission_button)
                    ),
                    onDismiss = onDismiss
                )
            )
        }
    }

    /**
     * The picked address arrives under the key "data". A null bundle or a missing parcel leaves
     * the state as it was.
     */
    private fun pickAddress() {
        router.startForData(ScriptsScreens.PickAddress) { bundle ->
            if (bundle != null) {
                // From API 33 the typed getParcelable overload is used; older versions use the
                // untyped call.
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data", AddressSuggestion::class.java)
                } else {
                    bundle.getParcelable<AddressSuggestion>("data")
                }
                if (result != null) {
                    _state.value = _state.value?.copy(address = result)
                }
            }
        }
    }

    /**
     * The flag is reset before toggling, so repeated checks after one settings trip enable only
     * once.
     */
    private fun checkPermissionsChangedIfNeeded() {
        if (isGeoPermissionsPending) {
            isGeoPermissionsPending = false
            toggle(turnOn = true)
        }
    }

    /**
     * Returns null when disabled. Otherwise it returns the given suggestion, or, when there is
     * none, a lookup based on the current device location.
     */
    private suspend fun resolveAddress(
        lastAddressSuggestion: AddressSuggestion?,
        isOutHomeGeoEnabled: Boolean
    ): AddressSuggestion? {
        if (!isOutHomeGeoEnabled) return null

        return lastAddressSuggestion
            ?: run {
                val location = try {
                    // Passing the token to await lets coroutine cancellation cancel the pending
                    // location request.
                    val cancellationTokenSource = CancellationTokenSource()
                    LocationServices.getFusedLocationProviderClient(context)
                        .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
                        .await(cancellationTokenSource)
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that cancelling resolveAddressJob stops the
                    // lookup. Any other failure, or a null location, makes the whole function
                    // return null.
                    if (e is CancellationException) throw e
                    null
                } ?: return null

                try {
                    addressRepository.resolveAddress(
                        latitude = location.latitude,
                        longitude = location.longitude
                    )
                } catch (e: Throwable) {
                    // A geocoding failure or a null result falls back to
                    // AddressSuggestion.resolveFrom built from the raw coordinates, so a known
                    // location always yields some address.
                    if (e is CancellationException) throw e
                    null
                } ?: AddressSuggestion.resolveFrom(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            }
    }

    /**
     * Each case copies the current value. A null state stays null, so nothing happens before Init
     * has produced a group.
     */
    private suspend fun updateState(flow: MutableStateFlow<OutHomeGeoControllerGroup?>, eventType: StateType) {
        when (eventType) {
            StateType.PERMISSIONS_ERROR -> {
                flow.value = flow.value?.copy(
                    isGeoEnabled = false,
                    address = null,
                    shouldShowPermissionsError = true,
                    isAddressLoading = false
                )
            }

            StateType.DISABLE -> {
                flow.value = flow.value?.copy(
                    isGeoEnabled = false,
                    address = null,
                    isAddressLoading = false
                )
            }

            StateType.ENABLE -> {
                val value = flow.value
                // With no group yet, the function returns early and skips the location lookup.
                if (value == null) {
                    flow.value = null
                    return
                }

                // Reads the stored address for the script's location again, in case save ran after
                // the state was built.
                val address = resolveAddress(
                    lastAddressSuggestion = flow.value?.script?.locationId?.let { outHomeGeoRepository.get(it) },
                    isOutHomeGeoEnabled = true
                )
                // update applies to the value current after the suspending lookup. An address
                // picked meanwhile therefore wins over the resolved one.
                flow.update {
                    it?.copy(
                        isGeoEnabled = true,
                        address = it.address ?: address,
                        isAddressLoading = false
                    )
                }
            }

            StateType.ENABLED_LOADING -> {
                flow.value = flow.value?.copy(
                    isGeoEnabled = true,
                    address = null,
                    shouldShowPermissionsError = false,
                    isAddressLoading = true
                )
            }
        }
    }


    /**
     * A state without an address leaves the stored address for that location unchanged.
     */
    override fun save(state: OutHomeGeoControllerGroup) {
        state.address?.let { outHomeGeoRepository.set(state.script.locationId, it) }
    }

    enum class StateType {
        PERMISSIONS_ERROR,
        DISABLE,
        ENABLE,
        ENABLED_LOADING
    }

    private companion object {
        private const val DEFAULT_RADIUS = 800
    }
}
