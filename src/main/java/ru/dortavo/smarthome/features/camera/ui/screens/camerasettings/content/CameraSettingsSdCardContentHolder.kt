/*
 * Keeps the SD-card section of a camera settings screen in step with the device. setArgs stores
 * the device identity and scope, asks the camera to refresh its SD status, then folds every device
 * update into a state flow of UI state. Each update publishes the raw status string, and leaving a
 * formatting status opens a success or failure modal through the router. Before setArgs has run
 * and the first state has arrived, syncContent returns early and the UI update methods leave the
 * null state unchanged.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardStatus
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.state.SettingsSdCardStateUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.state.mapToSdCardUiState
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getString

import timber.log.Timber

/**
 * Delegating ResourcesProvider lets the dialog builders call getString and getDrawable directly on
 * the injected provider.
 */
class CameraSettingsSdCardContentHolder @Inject constructor(
    private val router: Router,
    private val devicesRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider
) : BaseContentHolder<SettingsSdCardStateUi>(false), ResourcesProvider by resourcesProvider {

    /**
     * Stays null until the first device emission, so every copy-based update before then is a
     * no-op.
     */
    private val _content = MutableStateFlow<SettingsSdCardStateUi?>(null)
    override val content: Flow<SettingsSdCardStateUi?>
        get() = _content

    /**
     * Carries the raw SD_STATUS string on every emission that has one, repeats included. It has no
     * replay, so collectors that subscribe later miss earlier values.
     */
    val updatedSdCardStatusKey = MutableSharedFlow<String>()
    val closeDialogFlow = MutableSharedFlow<Unit>()
    /**
     * Holds the status from the previous emission, so a move out of formatting can be detected.
     */
    private var previousSdCardStatus: CameraSdCardStatus? = null

    /**
     * Counts emissions so that only the first state is marked as loading capacity.
     */
    private var capacityDisplayCount: Int = 0
    private var deviceId: String? = null
    private var deviceType: Int? = null
    private var viewModelScope: CoroutineScope? = null

    /**
     * Sends the refresh command only when deviceType is set, which setArgs does together with
     * deviceId.
     */
    override suspend fun syncContent(force: Boolean) {
        val deviceId = deviceId ?: return
        devicesRepository.syncDevice(deviceId)
        // После синхронизации запрашиваем у камеры обновление статуса SD-карты.
        deviceType?.let { devicesRepository.sendPropertyCommand(deviceId, it, Property(PropertyNames.REFRESH_SD_CARD.key, true)) }
    }

    fun setArgs(deviceId: String, deviceType: Int, viewModelScope: CoroutineScope) {
        this.deviceId = deviceId
        this.deviceType = deviceType
        this.viewModelScope = viewModelScope

        // Errors from the command or from collection are logged and published as an error
        // ContentState, and collection stops.
        viewModelScope.launchSuspendCatching(
            onFailure = { error ->
                Timber.e(error)
                contentState.value = ContentState(false, error, null)
            }
        ) {
            // Запрашиваем свежий статус SD-карты у устройства.
            devicesRepository.sendPropertyCommand(
                deviceId = deviceId,
                deviceType = deviceType,
                property = Property(name = PropertyNames.REFRESH_SD_CARD.key, value = true)
            )

            // With collectLatest, a newer device state cancels handling of an older one that is
            // still suspended, for example in emit.
            devicesRepository.trackDevice(deviceId)
                .filterNotNull()
                .collectLatest { deviceRelations ->
                    val newSdCardStatus = deviceRelations.properties.getString(PropertyNames.SD_STATUS.key)

                    val newStatus = CameraSdCardStatus.fromString(newSdCardStatus)
                    if (newSdCardStatus != null) updatedSdCardStatusKey.emit(newSdCardStatus)

                    // Признак первой загрузки выставляется только для первого полученного состояния.
                    _content.value = deviceRelations.mapToSdCardUiState(_content.value)
                        .copy(isSdCardCapacityLoading = capacityDisplayCount++ == 0)

                    // If the previous status is FORMATTING and the new one is NORMAL, the success
                    // dialog opens. If the new one is NEED_FORMAT, the failure dialog opens. Any
                    // other non-formatting status opens nothing, and neither does the first
                    // emission, whose previous status is null.
                    if (previousSdCardStatus?.isFormattingUi == true && newStatus?.isFormattingUi != true) {
                        when (newStatus) {
                            CameraSdCardStatus.NORMAL -> showFormatSuccessDialog()
                            CameraSdCardStatus.NEED_FORMAT -> showFormatFailedDialog()
                            else -> {}
                        }
                    }
                    // Set after the dialog check, so the next emission is compared with this one.
                    previousSdCardStatus = newStatus
                }
        }

        // Runs alongside the collector and clears the loading flag after the wait whether or not
        // more emissions came. If no state exists yet, it stays null.
        viewModelScope.launchSuspendCatching {
            delay(WAIT_FOR_SOCKET_TIME)
            _content.update { it?.copy(isSdCardCapacityLoading = false) }
        }
    }

    /**
     * While loading, the overwrite switch is marked busy and disabled and keeps its checked value.
     * Afterwards the given checked value is applied and the switch is re-enabled. Nothing changes
     * if the state or sdOverwrite is null.
     */
    fun updateCycleRecordSwitchUi(isLoading: Boolean, isChecked: Boolean) {
        _content.update {
            if (isLoading){
                it?.copy(
                    sdOverwrite = it.sdOverwrite?.copy(
                        isInProgress = true,
                        isEnabled = false
                    )
                )
            } else it?.copy(
                sdOverwrite = it.sdOverwrite?.copy(
                    isChecked = isChecked,
                    isInProgress = false,
                    isEnabled = true,
                )
            )
        }
    }

    /**
     * Changes only the UI state, not previousSdCardStatus, so the result dialogs still depend on
     * the device itself reporting a formatting status.
     */
    fun setFormattingState() {
        _content.update { state ->
            state?.copy(sdCardStatus = CameraSdCardStatus.FORMATTING)
        }
    }

    private fun showFormatSuccessDialog() {
        router.navigateTo(
            SimpleModalScreen(
                title = getString(R.string.camera_settings_sd_card_format_success),
                drawable = getDrawable(R.drawable.img_success),
                primaryAction = ActionUi(getString(R.string.fine))
            )
        )

        // Signals on closeDialogFlow after SUCCESS_DIALOG_DURATION, so collectors can dismiss the
        // success modal.
        scope.launchSuspendCatching {
            delay(SUCCESS_DIALOG_DURATION)
            closeDialogFlow.emit(Unit)
        }
    }

    /**
     * Unlike the success dialog, this one schedules no automatic close signal.
     */
    private fun showFormatFailedDialog() {
        router.navigateTo(
            SimpleModalScreen(
                title = getString(R.string.camera_settings_sd_card_format_fail_title),
                message = getString(R.string.camera_settings_sd_card_format_fail_description),
                drawable = getDrawable(R.drawable.ic_error_dark),
                primaryAction = ActionUi(getString(R.string.understood))
            )
        )
    }

    private companion object {
        /**
         * Both values are milliseconds passed to delay.
         */
        private const val SUCCESS_DIALOG_DURATION = 2000L
        private const val WAIT_FOR_SOCKET_TIME = 10000L
    }
}
