/*
 * Builds the security-settings category list for the current location and exposes it as a flow of
 * Groupie groups. While content has subscribers, one coroutine tracks the location's devices and,
 * on each device list, looks up the gas script and rebuilds the smoke, leak and gas groups through
 * the UI factory. The gas button toggles the script's show property, and gasShown keeps the latest
 * known value across rebuilds and patches. Gas results reach the UI as toast string ids on
 * showGasStateToast, with null meaning a failure.
 */
package ru.dortavo.smarthome.features.security.settings.screens.settings_category

import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.features.devices.data.remote.toRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptProperty
import ru.dortavo.smarthome.features.security.model.SecurityCategory
import timber.log.Timber

class SecurityCategoryContentHolder @Inject constructor(
    private val uiFactory: SecuritySettingsCategoryUiFactory,
    private val locationRepository: LocationsRepository,
    private val devicesRepository: DevicesRepository,
    private val scriptsRepository: ScriptsRepository,
) : BaseContentHolder<List<Group>>() {

    /**
     * Has no replay or buffer, so a toast emitted while nobody collects is dropped.
     */
    private val _showGasStateToast = MutableSharedFlow<Int?>()
    val showGasStateToast: Flow<Int?> = _showGasStateToast

    /**
     * Starts as null so filterNotNull keeps subscribers from seeing anything until the first list
     * is built.
     */
    private val categories = MutableStateFlow<List<Group>?>(null)
    private var trackDevicesJob: Job? = null
    private var gasShown = false

    override val content: Flow<List<Group>> get() = categories
        .onSubscription {
            // Repeated subscriptions reuse one running tracking coroutine; a finished or cancelled
            // one is restarted.
            if (trackDevicesJob == null || !trackDevicesJob!!.isActive) {
                trackDevices()
            }
        }
        .onCompletion {
            // Tracking stops only when the last subscriber leaves, so one collector ending does
            // not starve the others.
            if (contentState.subscriptionCount.value == 0) {
                trackDevicesJob?.cancel()
            }
        }
        .filterNotNull()

    override suspend fun syncContent(force: Boolean) {
        // Does nothing when no current location is set.
        locationRepository.currentLocationId?.let { locationRepository.syncLocation(it) }
    }

    private fun trackDevices() {
        trackDevicesJob = scope.launch {
            // With no current location the job ends at once without content; the next subscription
            // retries because the job is no longer active.
            locationRepository.currentLocationId?.let { location ->
                devicesRepository.trackDevices(location).collectLatest {
                    // collectLatest cancels this block when a newer device list arrives, so
                    // CancellationException is rethrown rather than reported as a gas failure.
                    val script = runCatching {
                        scriptsRepository.getScripts(location).firstOrNull { script ->
                            script.category == SecurityCategory.GAS.value
                        }
                    }
                        .onFailure { cause -> if (cause is CancellationException) throw cause }
                        .onFailure { cause -> onGasFail(cause) }
                        .getOrNull()
                    // A missing gas script or a failed lookup counts as hidden.
                    val isGasShown = script?.showProperty ?: false
                    gasShown = isGasShown

                    categories.value = uiFactory.create(
                        SecuritySettingsCategoryUiFactory.DeviceParams.SmokeDeviceParams(
                            hasDevices = it.any { device ->
                                device.type in SecurityCategory.SMOKE.types
                            },
                        ),
                        SecuritySettingsCategoryUiFactory.DeviceParams.LeakDeviceParams(
                            hasDevices = it.any { device ->
                                device.type in SecurityCategory.LEAK.types
                            },
                        ),
                        SecuritySettingsCategoryUiFactory.DeviceParams.GasDeviceParams(
                            hasDevices = it.any { device ->
                                device.type in SecurityCategory.GAS.types
                            },
                            showProperty = isGasShown,
                            onPrimaryButtonClick = {
                                script?.id?.let {
                                    // Reads gasShown at click time instead of the captured
                                    // isGasShown, so taps after a successful patch toggle from the
                                    // new state: false, tap sends true, next tap sends false.
                                    patchShowProperty(it, gasShown)
                                }
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the inverse of showProperty, so callers pass the current state, not the target.
     */
    private fun patchShowProperty(scriptId: String, showProperty: Boolean) {
        scope.launch {
            runCatching {
                scriptsRepository.patchProperties(
                    scriptId = scriptId,
                    properties = listOf(
                        Property(
                            name = ScriptProperty.SHOW.propertyName,
                            value = !showProperty
                        ).toRemote()
                    )
                )
            }
                // Cancellation must not be swallowed as a failure
                .onFailure { if (it is CancellationException) throw it }
                .onSuccess {
                    // State and toast change only after the server accepts the patch.
                    gasShown = !showProperty
                    _showGasStateToast.emit(
                        if (showProperty) R.string.security_settings_gas_widget_off_toast_text
                        else R.string.security_settings_gas_widget_on_toast_text
                    )
                }
                .onFailure(::onGasFail)
        }
    }

    /**
     * Emits null so the collector can show a generic failure message.
     */
    private fun onGasFail(cause: Throwable) {
        scope.launch {
            _showGasStateToast.emit(null)
            Timber.e(cause)
        }
    }
}
