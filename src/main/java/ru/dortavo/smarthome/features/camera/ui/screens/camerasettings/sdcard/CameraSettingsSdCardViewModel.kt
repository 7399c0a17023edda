/*
 * Runs the camera SD card settings screen: it reads the device arguments from the "data" bundle
 * entry, hands them to the content holder, and that holder supplies both the UI state and syncing
 * through delegation. Clicks arrive through onItemClick and branch three ways. Formatting opens a
 * confirmation modal, record mode opens a picker screen for a result, and cycle recording toggles
 * the overwrite switch. Each change is sent to devicesRepository as a single named Property. SD
 * card status keys emitted by the holder are passed back to the caller as an OK result while the
 * screen stays open.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardRecordMode
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens.CameraSettings.MtsBackendSimpleSettingsArgs
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens.CameraSettings.SdCardRecordMode
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSdCardContentHolder
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.state.SettingsSdCardStateUi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import timber.log.Timber

/**
 * State exposure and syncing are implemented entirely by contentHolder via delegation, so this
 * class only adds argument handling, click routing and repository writes.
 */
class CameraSettingsSdCardViewModel @Inject constructor(
    private val contentHolder: CameraSettingsSdCardContentHolder,
    private val devicesRepository: DevicesRepository,
    private val resourcesProvider: ResourcesProvider,
) : BaseViewModel(),
    ContentHolder<SettingsSdCardStateUi> by contentHolder,
    Sync<Unit> by contentHolder {

    /**
     * This is the holder's own flow instance, so close events the holder emits reach whoever
     * observes this property.
     */
    val closeDialogFlow: MutableSharedFlow<Unit> = contentHolder.closeDialogFlow

    /**
     * Stays null until obtainArguments runs; while it is null, every handler skips its repository
     * request.
     */
    private var args: MtsBackendSimpleSettingsArgs? = null
    /**
     * Tracks the in-flight overwrite update so that a second toggle cannot start while the first
     * is still running.
     */
    private var updateOverwriteJob: Job? = null

    /**
     * Throws if the bundle is null or has no parcelable under "data", so this must be called with
     * the arguments of the screen before any click is handled.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val bundle = requireNotNull(arguments)
        // The typed getParcelable overload exists only from API 33, and older versions fall back
        // to the deprecated untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", MtsBackendSimpleSettingsArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        args = (parcelable!! as MtsBackendSimpleSettingsArgs)
            .also {
                // The holder receives the device identity before status tracking starts, because
                // the tracked key flow comes from the holder.
                contentHolder.setArgs(it.deviceId, it.deviceType, this)
            }

        trackSdCardStatusChanges()
    }

    /**
     * Each action either navigates or writes a property, and the last two depend on args having
     * been set.
     */
    fun onItemClick(clickAction: ClickAction) {
        when (clickAction) {
            is ClickAction.FormatSdCard -> router.navigateTo(
                SimpleModalScreen(
                    title = resourcesProvider.getString(R.string.camera_settings_sd_card_format_sd_card_title),
                    message = resourcesProvider.getString(R.string.camera_settings_sd_card_format_sd_card_message),
                    primaryAction = ActionUi(
                        title = resourcesProvider.getString(R.string.camera_settings_sd_card_format_sd_card),
                        onClick = ::onFormatSdCardButtonClick
                    ),
                    secondaryAction = ActionUi(title = resourcesProvider.getString(R.string.cancel))
                )
            )

            is ClickAction.RecordMode -> router.startForResult(
                screen = SdCardRecordMode(
                    title = resourcesProvider.getString(R.string.camera_settings_sd_card_record_mode),
                    currentMode = clickAction.sdCardRecordMode
                ),
                onResult = { resultCode, data ->
                    val recordMode = if (data != null) {
                        // The picker returns the chosen mode in its result bundle under the same
                        // "data" key, read with the same API-level split as the arguments.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelable("data", CameraSdCardRecordMode::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getParcelable<CameraSdCardRecordMode>("data")
                        }
                    } else {
                        null
                    }
                    if (resultCode == Activity.RESULT_OK && recordMode != null) {
                        onRecordModeClick(recordMode)
                    }
                }
            )

            is ClickAction.CycleRecord -> onCycleRecordClick(clickAction.isChecked)
        }
    }

    private fun onCycleRecordClick(isChecked: Boolean) {
        // While an update is running, the click is dropped and the switch UI is not touched for
        // it.
        if (updateOverwriteJob?.isActive == true) return

        // The switch is updated before the request finishes, showing loading with the new value.
        // On failure it reverts, so a failed attempt to turn it on shows it off again and an error
        // appears.
        updateOverwriteJob = launchSuspendCatching(
            onSuccess = {
                contentHolder.updateCycleRecordSwitchUi(isLoading = false, isChecked = isChecked)
            },
            onFailure = {
                contentHolder.updateCycleRecordSwitchUi(
                    isLoading = false,
                    isChecked = !isChecked
                )
                showError(resourcesProvider)
                Timber.e(it)
            },
            action = {
                contentHolder.updateCycleRecordSwitchUi(
                    isLoading = true,
                    isChecked = isChecked
                )

                devicesRepository.updateDeviceProperties(
                    deviceId = args?.deviceId ?: return@launchSuspendCatching,
                    deviceType = args?.deviceType ?: return@launchSuspendCatching,
                    properties = listOf(
                        Property(
                            name = PropertyNames.SD_OVERWRITE.key,
                            value = isChecked
                        )
                    )
                )
            }
        )
    }

    /**
     * A null mode skips the request. Unlike the overwrite toggle, there is no loading state and no
     * guard against overlapping calls.
     */
    private fun onRecordModeClick(mode: CameraSdCardRecordMode?) {
        launchSuspendCatching(
            action = {
                devicesRepository.updateDeviceProperties(
                    deviceId = args?.deviceId ?: return@launchSuspendCatching,
                    deviceType = args?.deviceType ?: return@launchSuspendCatching,
                    properties = listOf(
                        Property(
                            name = PropertyNames.SD_RECORD.key,
                            value = mode?.key ?: return@launchSuspendCatching
                        )
                    )
                )
            },
            onFailure = {
                showError(resourcesProvider)
                Timber.e(it)
            }
        )
    }

    /**
     * Runs as the primary action of the confirmation modal, and the formatting state is shown only
     * after the repository call returns without throwing.
     */
    private fun onFormatSdCardButtonClick() {
        launchSuspendCatching(
            action = {
                devicesRepository.updateDeviceProperties(
                    deviceId = args?.deviceId ?: return@launchSuspendCatching,
                    deviceType = args?.deviceType ?: return@launchSuspendCatching,
                    properties = listOf(
                        Property(
                            name = PropertyNames.SD_FORMATTING.key,
                            value = true
                        )
                    )
                )

                contentHolder.setFormattingState()
            },
            onFailure = {
                Timber.e(it)
                showError(resourcesProvider)
            }
        )
    }

    /**
     * Collection lives as long as viewModelScope. Each emitted key is set as an OK result with
     * close = false, so the caller always holds the latest key without the screen closing.
     */
    private fun trackSdCardStatusChanges() {
        viewModelScope.launch {
            contentHolder.updatedSdCardStatusKey.collectLatest {
                setOkResult(bundleOf("data" to it), close = false)
            }
        }
    }

    /**
     * These are the click variants the UI sends to onItemClick. RecordMode carries the current
     * mode, which may be null, and CycleRecord carries the new switch value.
     */
    sealed class ClickAction {
        data object FormatSdCard : ClickAction()
        data class RecordMode(val sdCardRecordMode: CameraSdCardRecordMode?) : ClickAction()
        data class CycleRecord(val isChecked: Boolean) : ClickAction()
    }
}
