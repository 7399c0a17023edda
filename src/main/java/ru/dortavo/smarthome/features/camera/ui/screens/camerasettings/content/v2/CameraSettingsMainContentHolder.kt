/*
 * Holds the camera settings screen state in one StateFlow and keeps it current from two sources.
 * trackDevice resets the state for a device and then collects repository updates, mapping each
 * into the UI model while carrying over the subscription fields. syncContent(force = true) syncs
 * the device, then launches a firmware check and, when the toggle allows, a subscription lookup in
 * scope. The lookup writes subscription status and name into the same state. trackDevice must run
 * first, since syncContent reads deviceId and cameraType from the state it set; failures are
 * reported only as Unit emissions on errorFlow.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.CameraSettingsUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2.mapToCameraSettingsUi
import ru.dortavo.smarthome.features.camera.utils.formatCameraAndRoomName
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription

/**
 * Контент-холдер для экрана настроек камеры (v2).
 *
 * Отвечает за:
 * - обновление данных из [DevicesRepository] через Flow;
 * - синхронизацию прошивки и подписки.
 */
class CameraSettingsMainContentHolder @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider,
    internal val integrationRepository: IntegrationRepository,
    private val enablementPlatformRepository: EnablementPlatformRepository,
    internal val cameraFirmwareContentHolder: CameraFirmwareContentHolder,
    private val featureToggle: FeatureToggle,
    internal val findPaidCameraTariffUseCase: FindPaidCameraTariffUseCase,
    override val scope: CoroutineScope,
    featuresPreferencesStore: FeaturesPreferencesStore,
) : BaseContentHolder<CameraSettingsUi>(), ResourcesProvider by resourcesProvider {

    /**
     * Exposed as a plain Flow so callers cannot write it; every update below goes through
     * _content.
     */
    override val content: Flow<CameraSettingsUi> get() = _content

    private val _content = MutableStateFlow(CameraSettingsUi(isDataLoaded = false))
    /**
     * Created with default parameters, so there is no replay: an error emitted while nobody
     * collects errorFlow is dropped, and emit suspends until active collectors receive it.
     */
    internal val _errorFlow = MutableSharedFlow<Unit>()
    val errorFlow: Flow<Unit> get() = _errorFlow
    val toolbarSubtitle: Flow<String?> get() = _toolbarSubtitle
    private val _toolbarSubtitle = MutableStateFlow<String?>(null)
    /**
     * Backed by the preferences store through property delegation, so each read in trackDevice
     * takes the stored value at that moment.
     */
    private var cameraWifiSsid: String? by featuresPreferencesStore.cameraWifiSsid
    /**
     * Overwritten on every device emission collected in trackDevice.
     */
    var serialNumber: String? = null

    /**
     * Returns an offered version only when it differs from the installed one: current "1.0" and
     * new "1.1" gives "1.1", while both "1.1" gives null.
     */
    val newFirmwareVersion: String?
        get() {
            val content = _content.value
            return if (content.currentFirmwareVersion != content.newFirmwareVersion) {
                content.newFirmwareVersion
            } else null
        }

    val currentFirmwareVersion: String? get() = _content.value.currentFirmwareVersion

    /**
     * Maps the flag to one of two string resources, resolved through the delegated
     * ResourcesProvider.
     */
    internal fun getSubscriptionStatusText(hasActiveSubscription: Boolean): String {
        return if (hasActiveSubscription)
            getString(R.string.profile_manage_subscription_active)
        else
            getString(R.string.profile_manage_subscription_not_connected)
    }

    /**
     * runCatching would also catch coroutine cancellation, so it is rethrown to keep cancellation
     * working. Any other failure becomes null, which the caller treats like having no
     * subscriptions.
     */
    internal suspend fun getUserSubscriptions(serialNumber: String?): List<UserSubscription>? {
        val result = runCatching { enablementPlatformRepository.getAllUserSubscriptions(serialNumber) }
        // Отмену корутины не проглатываем
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        return result.getOrNull()
    }

    /**
     * The helper takes the camera name first and the room name second, the reverse of this
     * method's parameters.
     */
    internal fun updateToolbarSubtitle(roomName: String?, cameraName: String?) {
        _toolbarSubtitle.value = formatCameraAndRoomName(cameraName, roomName, false)
    }

    /**
     * Promotes the pending version to current and clears it. Afterwards newFirmwareVersion returns
     * null, because the offered version is now null.
     */
    fun updateCameraFirmwareState() {
        val newFirmwareVersion = _content.value.newFirmwareVersion
        _content.value = _content.value.copy(
            newFirmwareVersion = null,
            currentFirmwareVersion = newFirmwareVersion,
        )
    }

    /**
     * A null microphone section stays null. While loading, the switch is disabled and isChecked is
     * kept; once done, it is re-enabled with the confirmed recordSound value.
     */
    fun updateMicrophoneSwitchUiState(isLoading: Boolean, recordSound: Boolean) {
        _content.update { current ->
            current.copy(
                microphone = if (isLoading) {
                    current.microphone?.copy(isInProgress = true, isEnabled = false)
                } else {
                    current.microphone?.copy(isInProgress = false, isEnabled = true, isChecked = recordSound)
                },
            )
        }
    }

    /**
     * Same loading and done rule as the microphone switch, applied to the flipPicture section.
     */
    fun updateFlipPictureSwitchUiState(isLoading: Boolean, flipPicture: Boolean) {
        _content.update { current ->
            current.copy(
                flipPicture = if (isLoading) {
                    current.flipPicture?.copy(isInProgress = true, isEnabled = false)
                } else {
                    current.flipPicture?.copy(isInProgress = false, isEnabled = true, isChecked = flipPicture)
                },
            )
        }
    }

    /**
     * Replacing the whole state first keeps the previous device's data off screen. Because collect
     * suspends, this call does not return while the device flow stays active.
     */
    suspend fun trackDevice(deviceId: String?, cameraType: CameraType?) {
        _content.value = CameraSettingsUi(
            isDataLoaded = false,
            deviceId = deviceId,
            cameraType = cameraType,
        )
        // A null deviceId returns here, after the reset, without subscribing. Null emissions from
        // the repository are skipped.
        devicesRepository.trackDevice(deviceId ?: return)
            .filterNotNull()
            .collect { deviceWithRelations ->
                updateToolbarSubtitle(
                    roomName = deviceWithRelations.roomName,
                    cameraName = deviceWithRelations.name,
                )
                serialNumber = with(SmartHomeCameraMappers) { deviceWithRelations.properties.getSerialNumber() }

                // The mapper receives the previous state so it can build the new one from existing
                // values.
                val currentContent = _content.value
                // Looked up again on each emission, keyed by the device type.
                val newFirmwareVersion = integrationRepository
                    .getLastFirmwareVersion(deviceWithRelations.type)

                _content.value = deviceWithRelations.mapToCameraSettingsUi(
                    currentState = currentContent,
                    newFirmwareVersion = newFirmwareVersion,
                    cameraWifiSsid = cameraWifiSsid,
                ).copy(
                    // Сохраняем данные подписки — они загружаются асинхронно в syncContent
                    subscriptionStatus = _content.value.subscriptionStatus,
                    subscriptionName = _content.value.subscriptionName,
                )
            }
    }

    /**
     * Does nothing unless force is true. deviceId and the offered firmware version are read once,
     * before any coroutine is launched.
     */
    override suspend fun syncContent(force: Boolean) {
        val deviceId = _content.value.deviceId
        val newFirmwareVersion = _content.value.newFirmwareVersion
        if (force) {
            // Stays null when deviceId is null or the sync fails; the subscription lookup then
            // gets a null serial number.
            var deviceWithRelations: DeviceWithRelations? = null
            if (deviceId != null) {
                // Marked as loaded before the sync finishes, so the flag is true even if the sync
                // then fails.
                _content.update { it.copy(isDataLoaded = true) }
                runCatching {
                    deviceWithRelations = devicesRepository.syncDevice(deviceId)
                }.onFailure {
                    if (it is CancellationException) throw it
                    _errorFlow.emit(Unit)
                }
            }
            // The check is launched in scope and not awaited, so syncContent can return before it
            // completes. A null offered version is passed as an empty string, and cameraType is
            // read only when the coroutine runs.
            scope.launchSuspendCatching(
                onFailure = {
                    _errorFlow.emit(Unit)
                },
                action = {
                    val cameraType = _content.value.cameraType
                    cameraFirmwareContentHolder.checkFirmwareVersion(
                        cameraType = cameraType,
                        cameraId = null,
                        deviceId = deviceId,
                        offeredFirmwareVersion = newFirmwareVersion.orEmpty(),
                    )
                },
            )
            if (featureToggle.isEnabled(FeatureToggleType.CAMERA_SUBSCRIPTION)) {
                // Starts only after the device sync above has finished, so it sees the synced
                // device or null.
                scope.launchSuspendCatching(
                    onFailure = { _errorFlow.emit(Unit) },
                    action = {
                        val userSubscriptions = getUserSubscriptions(deviceWithRelations?.serialNumber)
                        val subscriptionActive = userSubscriptions?.firstOrNull {
                            (it as? UserSubscription.KnownSubscription)?.status == UserSubscription.Status.ACTIVE
                        } as? UserSubscription.KnownSubscription
                        val tariffPaid = if (subscriptionActive != null) {
                            // With an active subscription, the paid tariff is not looked up at
                            // all.
                            null
                        } else {
                            // A null cameraType passes a null device type to the use case.
                            val deviceTypeId = _content.value.cameraType?.let { CameraType.getDeviceType(it) }
                            findPaidCameraTariffUseCase(deviceTypeId)
                        }

                        val subscriptionStatusText = getSubscriptionStatusText(subscriptionActive != null)
                        val tariffName = subscriptionActive?.subscription?.name ?: tariffPaid?.name

                        _content.update {
                            // Changes only the two subscription fields; trackDevice copies them
                            // forward, so later device emissions keep them.
                            it.copy(
                                subscriptionStatus = subscriptionStatusText,
                                subscriptionName = tariffName,
                            )
                        }
                    },
                )
            }
        }
    }
}
