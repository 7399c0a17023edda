/*
 * Drives the hub connection screen. Arguments from the Bundle supply a location id and a serial
 * number, and each connection attempt runs in one coroutine that starts a countdown alongside a
 * suspending connect call. The result decides the next step: the connected instruction screen, a
 * modal error card, or an emission on error for any other result kind. The modal's buttons either
 * retry through the same attempt path or leave through back, whose target screen depends on a
 * feature toggle. The countdown reaches the UI through timer and error signals through error.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.connect

import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.DsrHubConnectResult
import ru.dortavo.smarthome.features.devices.domain.usecase.DsrHubConnectUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens

class DsrHubConnectViewModel @Inject constructor(
    private val dsrHubConnectUseCase: DsrHubConnectUseCase,
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val featureToggle: FeatureToggle,
    resourcesProvider: ResourcesProvider,
) : BaseViewModel(),
    ResourcesProvider by resourcesProvider {

    private var dsrCreateJob: Job? = null
    private var connectionInfo: ConnectionInfo? = null
    private var locationId: String? = null
    private var serialNumber: String? = null

    /**
     * The constructor argument is the replay size, so a collector that subscribes late still
     * receives up to TOTAL_SECONDS past ticks, and emit does not suspend while nobody collects.
     */
    private val timerFlow = MutableSharedFlow<Int>(TOTAL_SECONDS)
    /**
     * Has no replay and no buffer, so an emission made while no collector is active is dropped.
     */
    private val errorFlow = MutableSharedFlow<Unit>()

    val timer: Flow<Int> get() = timerFlow
    val error: Flow<Unit> get() = errorFlow

    /**
     * Only a non-null "data" Args entry fills the three fields and starts the first attempt;
     * without it nothing runs.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used; older versions fall back to the untyped
                // one.
                arguments?.getParcelable(
                    "data",
                    DsrHubScreens.DsrHubConnection.Args::class.java,
                )
            } else {
                arguments?.getParcelable<DsrHubScreens.DsrHubConnection.Args>("data")
            }
            )?.let {
            connectionInfo = it.connectionInfo
            locationId = it.locationId
            serialNumber = it.serialNumber
            createDsrHub()
        }
    }

    fun onTryAgain() {
        createDsrHub()
    }

    /**
     * Needs locationId and serialNumber to be set by obtainArguments first, otherwise the !! calls
     * throw.
     */
    private fun createDsrHub() {
        dsrCreateJob = launch {

            // Runs as a child coroutine so the countdown keeps ticking while connect suspends.
            launch { startTimer() }

            when (val connectResult = dsrHubConnectUseCase.connect(locationId!!, serialNumber!!)) {
                is DsrHubConnectResult.Created -> {
                    navigateToConnected(connectResult.deviceId)
                }
                is DsrHubConnectResult.Exist -> {
                    showErrorCard(ErrorType.EXIST)
                }
                is DsrHubConnectResult.Error -> {
                    showErrorCard(ErrorType.ERROR)
                }
                else -> errorFlow.emit(Unit)
            }

            // Cancelling its own job also cancels the timer child, so ticks stop once a result is
            // handled instead of running out the remaining seconds.
            dsrCreateJob?.cancel()
        }
    }

    private fun navigateToConnected(deviceId: String) {
        router.navigateTo(
            DsrHubScreens.DsrHubInstruction(
                screenType = DsrHubScreens.DsrHubInstruction.ScreenType.Connected(deviceId),
            ),
        )
    }

    // Counts down from TOTAL_SECONDS to 0, one tick per TIMER_PERIOD.
    private suspend fun startTimer() {
        (TOTAL_SECONDS - 1 downTo 0).asFlow()
            .onEach { delay(TIMER_PERIOD) }
            .onStart { timerFlow.emit(TOTAL_SECONDS) }
            .conflate()
            .map { it }
            .collect { timerFlow.emit(it) }
    }

    private fun showErrorCard(error: ErrorType) {
        router.navigateTo(
            SimpleModalScreen(
                title = error.title?.let { getString(it) },
                message = error.message?.let { getString(it) },
                primaryAction = error.primaryButtonText?.let {
                    // The primary button exists only if the error type supplies its text. For
                    // EXIST it leaves the flow; for other types it starts a new attempt.
                    ActionUi(
                        title = getString(it),
                        onClick = {
                            if (error == ErrorType.EXIST) {
                                back()
                            } else {
                                createDsrHub()
                            }
                        },
                    )
                },
                secondaryAction = error.secondaryButtonText?.let {
                    // For EXIST the secondary button opens the external help screen; otherwise it
                    // goes back.
                    ActionUi(
                        title = getString(it),
                        onClick = {
                            if (error == ErrorType.EXIST) {
                                navigateTo(externalScreens.helpScreen())
                            } else {
                                back()
                            }
                        },
                    )
                },
                onDismiss = { back() },
            ),
        )
    }

    /**
     * Returns to the category choice screen in the back stack. With PARTNERS_INTEGRATION enabled,
     * the partner variant of that screen is the target.
     */
    private fun back() {
        if (featureToggle.isEnabled(FeatureToggleType.PARTNERS_INTEGRATION)) {
            router.backTo(DevicesScreens.ChooseDeviceCategoryWithPartner::class)
        } else {
            val router = router
            router.backTo(DevicesScreens.ChooseDeviceCategory::class)
        }
    }

    private companion object {
        /**
         * With a 1000 ms period the timer emits 120 at once, then 119 down to 0, which gives 121
         * values over about 120 seconds.
         */
        const val TOTAL_SECONDS = 120
        const val TIMER_PERIOD = 1000L
    }
}
