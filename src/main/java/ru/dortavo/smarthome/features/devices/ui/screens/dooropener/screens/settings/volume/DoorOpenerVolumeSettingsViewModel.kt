/*
 * Holds a door opener's volume setting and sends changes to the devices repository. The UI writes
 * each new value into volumeFlow through checkVolume. A collector started in obtainArguments waits
 * for one second of quiet, drops repeats and passes the value to updateVolume. updatedVolume
 * tracks the last value handed over, so unchanged values are skipped and back() can send a pending
 * value before leaving. Only one update job is kept, and each new one cancels the previous.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.data.DevicesRepositoryImpl
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens

class DoorOpenerVolumeSettingsViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    private var arguments: DoorOpenerScreens.DoorOpenerVolumeSettings.Arguments? = null
    private var updateJob: Job? = null
    /**
     * The volume most recently handed to the repository. It is set before the request completes
     * and is restored if that request fails.
     */
    private var updatedVolume = 0

    private val _volumeFlow = MutableStateFlow(0)
    val volumeFlow: StateFlow<Int> = _volumeFlow.asStateFlow()

    override fun obtainArguments(bundle: Bundle?) {
        arguments = bundle?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the deprecated one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", DoorOpenerScreens.DoorOpenerVolumeSettings.Arguments::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<DoorOpenerScreens.DoorOpenerVolumeSettings.Arguments>("data")
            }
        }
        // With no bundle or arguments the volume starts at 0. Seeding updatedVolume with the same
        // value makes updateVolume ignore the flow's initial emission.
        val startVolume = arguments?.volume ?: 0
        updatedVolume = startVolume
        _volumeFlow.value = startVolume

        collectVolumeUpdates()
    }

    fun checkVolume(volume: Int) {
        _volumeFlow.value = volume
    }

    fun back() {
        val currentVolume = _volumeFlow.value
        if (currentVolume != updatedVolume) {
            // The newest value replaces any running update; leave once it has been sent
            updateVolume(currentVolume) { router.back() }
        } else {
            router.back()
        }
    }

    private fun collectVolumeUpdates() {
        launch {
            // If the values 3, 5 and 7 arrive less than a second apart, only 7 is sent, once 1000
            // ms pass with no change.
            _volumeFlow
                .debounce(DEBOUNCE)
                .distinctUntilChanged()
                .collectLatest { volume ->
                    updateVolume(volume)
                }
        }
    }

    private fun updateVolume(volume: Int, onSuccess: suspend () -> Unit = {}) {
        if (volume == updatedVolume) return

        val previousVolume = updatedVolume
        updatedVolume = volume
        updateJob?.cancel()
        updateJob = launchSuspendCatching(
            onFailure = {
                if (updatedVolume == volume) updatedVolume = previousVolume
                router.navigateTo(
                    SimpleModalScreen(
                        title = getString(R.string.error),
                        message = getString(R.string.door_opener_settings_volume_error_volume_change),
                        primaryAction = ActionUi(title = getString(R.string.understood)) {},
                    )
                )
            },
            onSuccess = { onSuccess() },
        ) {
            // Without a deviceId the block returns null and the repository is not called.
            val deviceId = arguments?.deviceId ?: return@launchSuspendCatching null
            (devicesRepository as DevicesRepositoryImpl).setOpenerVolumeLandedex(deviceId, volume)
        }
    }

    companion object {
        /**
         * The quiet period, in milliseconds.
         */
        private const val DEBOUNCE = 1000L
    }
}
