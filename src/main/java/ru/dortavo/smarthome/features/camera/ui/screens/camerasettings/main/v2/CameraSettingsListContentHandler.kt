/*
 * Turns one CameraSettingsUi state into the ordered list of Groupie rows for the camera settings
 * screen and hands that list to the adapter. showContent shows the recycler, hides the empty and
 * progress views, and rebuilds the whole list through getList on every call. Each row builder
 * reads fields from that same state and wraps a lambda that sends a ClickAction to the owner's
 * onClick callback. The handler keeps no state between calls beyond its injected views, adapter
 * and toggle reader. Two feature toggles decide which subscription rows appear and whether the SD
 * card row can appear.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import ru.telvolin.design.EmptyScreen
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardStatus
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.mapSdCardStatusToStringRes
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsCategoryUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsDataUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.views.CameraSettingsSwitchUi

/**
 * All row text comes from recycler.context, so strings resolve with the recycler's resources and
 * locale.
 */
class CameraSettingsListContentHandler(
    override val lifecycleOwner: LifecycleOwner,
    private val adapter: GroupAdapter<*>,
    private val recycler: RecyclerView,
    private val emptyView: EmptyScreen,
    private val progressView: View,
    private val featureToggle: FeatureToggle,
    private val onClick: (CameraSettingsMainViewModel.ClickAction) -> Unit,
) : ContentHandler<CameraSettingsUi> {
    /**
     * isInProgress is ignored here, so the progress view is hidden whenever content arrives.
     * adapter.update replaces the full group list, and GroupAdapter diffs it against the previous
     * list.
     */
    override fun showContent(isInProgress: Boolean, content: CameraSettingsUi) {
        recycler.show()
        adapter.update(content.getList())
        emptyView.hide()
        progressView.hide()
    }

    /**
     * The list is rebuilt from scratch on each call in a fixed order: events section, the
     * subscription or video-store block, the device section with an optional SD card row, and the
     * remove-device button at the end.
     */
    private fun CameraSettingsUi.getList(): List<Group> {
        val items: MutableList<Group> = mutableListOf()
        items.add(categoryEvents(isDeviceOnline))
        items.add(
            itemEventManagement(this) {
                onClick(CameraSettingsMainViewModel.ClickAction.ManageEvents)
            },
        )

        items.add(
            itemNotifications(this) {
                onClick(CameraSettingsMainViewModel.ClickAction.Notifications)
            },
        )

        // With CAMERA_SUBSCRIPTION on, a subscription header and a tariff row take the place of
        // the video-store header and cloud storage row. Both variants take their tariff text from
        // getTariffName.
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_SUBSCRIPTION)) {
            items.add(categorySubscription())
            items.add(
                itemTariff(this) {
                    onClick(
                        if (isConvergent == true) {
                            // isConvergent is nullable. Only true sends CloudTariff(true), while
                            // false and null both send Tariff.
                            CameraSettingsMainViewModel.ClickAction.CloudTariff(true) // combined
                        } else {
                            CameraSettingsMainViewModel.ClickAction.Tariff
                        },
                    )
                },
            )
        } else {
            items.add(
                CameraSettingsCategoryUI(
                    recycler.context.getString(R.string.camera_settings_category_video_store),
                    isItemEnabled = true,
                ),
            )

            // In this branch a null isConvergent is sent to CloudTariff as false.
            items.add(
                CameraSettingsDataUI(
                    recycler.context.getString(R.string.camera_settings_cloud_storage),
                    getTariffName(),
                    isArrowVisible = true,
                    onClick = {
                        onClick(CameraSettingsMainViewModel.ClickAction.CloudTariff(isConvergent ?: false))
                    },
                ),
            )
        }

        items.add(categoryDevice())
        items.add(
            itemCameraName(this) {
                onClick(CameraSettingsMainViewModel.ClickAction.CameraName(roomId))
            },
        )

        items.add(
            itemRoomName(this) {
                onClick(CameraSettingsMainViewModel.ClickAction.CameraRoom(roomId, roomName))
            },
        )

        items.add(
            itemCameraInformation(this) {
                onClick(CameraSettingsMainViewModel.ClickAction.CameraInformation(cameraName, modelName, serialNumber))
            },
        )

        // The SD card row is added only when the toggle is on and the state has a status. Without
        // a status the row is left out entirely.
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_SD_CARD) && sdCardStatus != null) {
            items.add(
                itemSdCard(sdCardStatus) {
                    onClick(CameraSettingsMainViewModel.ClickAction.SdCard)
                },
            )
        }

        items.add(
            itemWiFiInfo(this) {
                // currentWifiSsid is forwarded even when it is null, while the row itself shows a
                // fallback text instead.
                onClick(CameraSettingsMainViewModel.ClickAction.WifiInformation(currentWifiSsid))
            },
        )

        // Switch changes reach onClick only while the device is online, because the gating happens
        // inside itemFlipPicture and itemCameraMicrophone.
        items.add(
            itemFlipPicture(this) { isEnabled ->
                onClick(CameraSettingsMainViewModel.ClickAction.FlipPicture(isEnabled))
            },
        )

        items.add(
            itemCameraMicrophone(this) { isEnabled ->
                onClick(CameraSettingsMainViewModel.ClickAction.ToggleCameraMicrophone(isEnabled))
            },
        )

        items.add(
            itemRemoveDevice(this) {
                onClick(CameraSettingsMainViewModel.ClickAction.RemoveDevice(cameraName))
            },
        )

        return items
    }

    /**
     * The header's enabled flag follows isDeviceOnline, so the events header is disabled while the
     * camera is offline.
     */
    private fun categoryEvents(isDeviceOnline: Boolean) = CameraSettingsCategoryUI(
        recycler.context.getString(R.string.camera_settings_category_events),
        isDeviceOnline,
    )

    /**
     * isItemEnabled is false only when data is loaded and the device is offline. For example,
     * loaded=false gives true, loaded=true with online=true gives true, and loaded=true with
     * online=false gives false. isDataLoaded is passed as true whatever the state says.
     */
    private fun itemEventManagement(
        state: CameraSettingsUi,
        listener: () -> Unit,
    ) = CameraSettingsDataUI(
        recycler.context.getString(
            if (CameraType.isZentarixCamera(state.cameraType)) {
                R.string.camera_settings_events_detection
            } else {
                R.string.camera_settings_event_management
            },
        ),
        rightText = null,
        isItemEnabled = !state.isDataLoaded || state.isDataLoaded && state.isDeviceOnline,
        isDataLoaded = true,
        isArrowVisible = true,
        onClick = listener,
    )

    /**
     * Uses the same enablement rule as event management: disabled only once data is loaded and the
     * device is offline.
     */
    private fun itemNotifications(
        state: CameraSettingsUi,
        listener: () -> Unit,
    ) = CameraSettingsDataUI(
        recycler.context.getString(R.string.camera_settings_notifications),
        rightText = null,
        isItemEnabled = !state.isDataLoaded || state.isDataLoaded && state.isDeviceOnline,
        isDataLoaded = true,
        isArrowVisible = true,
        onClick = listener,
    )

    private fun categorySubscription() = CameraSettingsCategoryUI(
        recycler.context.getString(R.string.camera_settings_enablement_platform_title),
        isItemEnabled = true,
    )

    /**
     * The row title is the tariff name itself. A convergent plan shows the active-subscription
     * string on the right, and any other plan shows subscriptionStatus as given.
     */
    private fun itemTariff(
        state: CameraSettingsUi,
        listener: () -> Unit,
    ) = CameraSettingsDataUI(
        title = state.getTariffName(),
        rightText = if (state.isConvergent == true) {
            recycler.context.getString(R.string.camera_settings_subscription_active)
        } else {
            state.subscriptionStatus
        },
        isArrowVisible = true,
        isItemEnabled = true,
        isDataLoaded = state.isDataLoaded,
        onClick = listener,
    )

    private fun categoryDevice() = CameraSettingsCategoryUI(
        recycler.context.getString(R.string.camera_settings_category_device),
        isItemEnabled = true,
    )

    private fun itemCameraName(
        state: CameraSettingsUi,
        listener: () -> Unit,
    ) = CameraSettingsDataUI(
        recycler.context.getString(R.string.camera_settings_camera_name),
        rightText = state.cameraName,
        isArrowVisible = true,
        isDataLoaded = state.isDataLoaded,
        onClick = listener,
    )

    /**
     * A null roomName falls back to the no-room string. The ROOM type is set only on this row.
     */
    private fun itemRoomName(
        state: CameraSettingsUi,
        listener: () -> Unit,
    ) = CameraSettingsDataUI(
        recycler.context.getString(R.string.room),
        state.roomName ?: recycler.context.getString(R.string.view_room_list_no_room),
        isArrowVisible = true,
        isItemEnabled = true,
        isDataLoaded = state.isDataLoaded,
        type = CameraSettingsDataUI.Type.ROOM,
        onClick = listener,
    )

    /**
     * The mark needs both conditions: an update is available and the device is online. A pending
     * update on an offline camera shows no mark.
     */
    private fun itemCameraInformation(
        state: CameraSettingsUi,
        listener: () -> Unit,
    ) = CameraSettingsDataUI(
        title = recycler.context.getString(R.string.camera_settings_device_info),
        rightText = null,
        isArrowVisible = true,
        isItemEnabled = true,
        isDataLoaded = state.isDataLoaded,
        isMarkVisible = state.isDeviceOnline && state.hasFirmwareUpdate,
        onClick = listener,
    )

    /**
     * NEED_FORMAT shows the mark with no right text. Every other status shows the text mapped by
     * mapSdCardStatusToStringRes and no mark.
     */
    private fun itemSdCard(
        sdCardStatus: CameraSdCardStatus,
        listener: () -> Unit,
    ) = CameraSettingsDataUI(
        title = recycler.context.getString(R.string.camera_settings_sd_card),
        rightText = if (sdCardStatus != CameraSdCardStatus.NEED_FORMAT) {
            recycler.context.getString(mapSdCardStatusToStringRes(sdCardStatus))
        } else {
            null
        },
        isArrowVisible = true,
        isDataLoaded = true,
        isMarkVisible = sdCardStatus == CameraSdCardStatus.NEED_FORMAT,
        onClick = listener,
    )

    /**
     * The arrow is hidden, but the click listener is still attached.
     */
    private fun itemWiFiInfo(
        state: CameraSettingsUi,
        listener: () -> Unit,
    ) = CameraSettingsDataUI(
        recycler.context.getString(R.string.camera_settings_camera_wi_fi),
        state.currentWifiSsid ?: recycler.context.getString(R.string.camera_settings_camera_wi_fi_not_selected),
        isArrowVisible = false,
        isDataLoaded = state.isDataLoaded,
        onClick = listener,
    )

    /**
     * The switch is drawn from state.flipPicture, and the first lambda argument is ignored. When
     * the device is offline, a toggle does not call the listener.
     */
    private fun itemFlipPicture(
        state: CameraSettingsUi,
        listener: (Boolean) -> Unit,
    ) = CameraSettingsSwitchUi(
        title = recycler.context.getString(R.string.camera_settings_image_rotation),
        isDataLoaded = state.isDataLoaded,
        switchState = state.flipPicture,
        onSwitchClicked = { _, isChecked ->
            if (state.isDeviceOnline) {
                listener(isChecked)
            }
        },
    )

    /**
     * Follows the same offline gating as itemFlipPicture, and adds a tip string under the title.
     */
    private fun itemCameraMicrophone(
        state: CameraSettingsUi,
        listener: (Boolean) -> Unit,
    ) = CameraSettingsSwitchUi(
        title = recycler.context.getString(R.string.camera_settings_microphone),
        tip = recycler.context.getString(R.string.camera_settings_tip_microphone),
        isDataLoaded = state.isDataLoaded,
        switchState = state.microphone,
        onSwitchClicked = { _, isChecked ->
            if (state.isDeviceOnline) {
                listener(isChecked)
            }
        },
    )

    /**
     * The button shows loading until isDataLoaded becomes true.
     */
    private fun itemRemoveDevice(
        state: CameraSettingsUi,
        listener: () -> Unit,
    ) = ButtonUI(
        text = recycler.context.getString(R.string.remove_device),
        isLoading = !state.isDataLoaded,
        onClick = listener,
    )

    /**
     * Precedence is as follows: a convergent plan shows the combined string, otherwise
     * subscriptionName is used, and a null name falls back to the default tariff string. For
     * example, isConvergent=null with subscriptionName="Basic" yields "Basic".
     */
    private fun CameraSettingsUi.getTariffName(): String = if (isConvergent == true) {
        recycler.context.getString(R.string.camera_settings_is_cloud_tariff_combined)
    } else {
        subscriptionName ?: recycler.context.getString(R.string.camera_settings_is_cloud_tariff_seven_days)
    }
}
