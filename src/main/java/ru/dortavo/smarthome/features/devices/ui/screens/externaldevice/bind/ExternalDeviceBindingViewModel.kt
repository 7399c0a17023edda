/*
 * Drives the binding of an external partner account. obtainArguments reads the link, partner id
 * and partner app from the screen arguments, and the link is published on urlFlow.
 * sendBindingRequest then runs a chain of steps: authorize the code for the current location, sync
 * linked partners, and run the initial device sync, whose result goes to the navigator. A failed
 * step stops the chain, stores that command in errorEvent and logs the error. onRetryError re-runs
 * the stored command and continues the chain from there. obtainArguments must run first, or
 * requests are silently dropped.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind

import android.os.Build
import android.os.Bundle
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.infra.logger.model.LogEvent
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.InitialSyncExternalDevicesUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.InitialSyncPartnerDevicesNavigator
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class ExternalDeviceBindingViewModel @Inject constructor(
    private val integrationRepository: IntegrationRepository,
    private val locationsRepository: LocationsRepository,
    private val partnerContentHolder: PartnerContentHolder,
    private val initialSyncExternalDevicesUseCase: InitialSyncExternalDevicesUseCase,
    private val initialSyncPartnerDevicesNavigator: InitialSyncPartnerDevicesNavigator,
    private val externalScreens: DevicesDependencies.ExternalScreens,
) : BaseViewModel() {
    /**
     * Set only by obtainArguments; while it is null, sendBindingRequest does nothing.
     */
    private var partnerId: String? = null
    /**
     * Needed only by the device-sync step, where a null value becomes a reported, retryable error.
     */
    private var partnerApp: PartnerInfo.AppMeta? = null

    private val _urlFlow = MutableStateFlow<String?>(null)
    /**
     * filterNotNull hides the initial null, so collectors get nothing until the link arrives; a
     * late collector still receives the latest link.
     */
    val urlFlow: Flow<String>
        get() = _urlFlow.filterNotNull()

    /**
     * Holds the command whose step failed, so the UI can retry exactly that step; null means no
     * pending error.
     */
    private val _errorEvent = MutableStateFlow<BindCommands?>(null)
    val errorEvent: Flow<BindCommands?>
        get() = _errorEvent

    /**
     * A null bundle leaves all state unset; a bundle without "data" throws through the !! below.
     */
    override fun obtainArguments(arguments: Bundle?) {
        arguments?.let {
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", ExternalDeviceScreens.BindingAccount.Args::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelable<ExternalDeviceScreens.BindingAccount.Args>("data")
            }!!
            _urlFlow.value = args.link
            partnerId = args.partnerId
            partnerApp = args.partnerApp
        }
    }

    fun sendBindingRequest(code: String) {
        launch {
            // A missing partner or location ends the request without setting an error event.
            val currentPartnerId = partnerId ?: return@launch
            val currentLocationId = locationsRepository.currentLocationId ?: return@launch
            onCommand(
                BindCommands.Authorize(
                    partnerId = currentPartnerId,
                    code = code,
                    locationId = currentLocationId,
                ),
            )
        }
    }

    fun onClose() {
        router.back()
    }

    fun onErrorClose() {
        router.newRootScreen(externalScreens.mainScreen())
    }

    /**
     * Retrying resumes mid-chain: a failed SyncLinkedPartners retry skips authorization and, on
     * success, goes straight to device sync.
     */
    fun onRetryError(error: BindCommands) {
        // Cleared before the relaunch so the UI drops the old error; a new failure sets the
        // command again.
        _errorEvent.value = null

        launch {
            onCommand(error)
        }
    }

    // Each successful step starts the next one: authorize -> sync partners -> sync devices.
    private suspend fun onCommand(command: BindCommands) {
        when (command) {
            is BindCommands.Authorize -> {
                // On failure the chain stops here; the error was already published by the wrapper.
                val result = proceedAuthorize(command)
                if (result.isSuccess) {
                    onCommand(BindCommands.SyncLinkedPartners(command.partnerId))
                }
            }

            is BindCommands.SyncLinkedPartners -> {
                val result = proceedSyncLinkedPartners(command)
                if (result.isSuccess) {
                    onCommand(BindCommands.SyncDevicesCommand(command.partnerId))
                }
            }

            is BindCommands.SyncDevicesCommand -> {
                // Last step, so its result is not used further.
                proceedSyncDevices(command)
            }
        }
    }

    private suspend fun proceedAuthorize(command: BindCommands.Authorize): Result<Unit> {
        val result = runBindCommandWithErrorHandling(command) {
            integrationRepository.sendExternalDeviceAuthorizationCode(
                partnerId = command.partnerId,
                locationId = command.locationId,
                code = command.code,
            )
        }

        return result
    }

    private suspend fun proceedSyncLinkedPartners(command: BindCommands.SyncLinkedPartners): Result<Unit> {
        val result = runBindCommandWithErrorHandling(command) {
            partnerContentHolder.syncLinkedPartners()
        }

        return result
    }

    private suspend fun proceedSyncDevices(command: BindCommands.SyncDevicesCommand): Result<Unit> {
        val result = runBindCommandWithErrorHandling(command) {
            // getOrThrow turns a failed use-case result into an exception, so the wrapper reports
            // it like any other failure.
            val useCaseResult = initialSyncExternalDevicesUseCase.invoke(command.partnerId).getOrThrow()

            initialSyncPartnerDevicesNavigator.proceedOnResult(
                result = useCaseResult,
                partnerApp = requireNotNull(partnerApp),
                partnerId = command.partnerId,
            )
        }

        return result
    }

    // Cancellation is rethrown; any other failure is exposed as a retryable error and logged.
    private suspend inline fun <T> runBindCommandWithErrorHandling(
        command: BindCommands,
        action: suspend () -> T,
    ): Result<T> {
        return runCatching { action() }
            .onFailure { error ->
                if (error is CancellationException) throw error
                // Set before logging, so the UI learns which command to offer for retry.
                _errorEvent.value = command
                sendEvent(LogEvent(error, LogEvent.Level.ERROR))
            }
    }
}
