package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import javax.inject.Inject
import kotlin.time.Duration

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.Point
import ru.dortavo.smarthome.features.devices.manager.bluetooth.model.BleDevice
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.DoorOpenerWifiNetUi

/**
 * Maps one ConnectionStep to a screen model. It holds no state beyond resources, so every flag and
 * callback comes from the caller.
 */
class DoorOpenerDeviceConnectUiResolver @Inject constructor(
    private val resourcesProvider: ResourcesProvider
) {

    /** - P.S. класс без стейта, поэтому все рассчеты(проверки) производятся вне, а флаги передаются параметрами **/

    @Suppress("CyclomaticComplexMethod")
    fun resolve(
        step: ConnectionStep,
        stepIndex: Int,
        countdown: Duration?,
        wifiNets: List<Point>?,
        blueNets: List<BleDevice>?,
        isConnecting: Boolean,
        onMainClick: () -> Unit,
        onAdditionalClick: () -> Unit,
        onBackClick: () -> Unit,
        onSelectWifiClick: (String, Boolean, Boolean) -> Unit,
        onSelectBleClick: (BleDevice) -> Unit,
        isChangingWiFi: Boolean = false,
        onSkipClick: () -> Unit,
        onSwipeAction: () -> Unit,
        publicWiFiName: String,
        otherAddress: String? = null,

    ): BluetoothDeviceConnectUi {
        // Network rows get this handler, but it is swapped for null while isConnecting is true.
        val onWifiNetClick = onSelectWifiClick

        // Types without their own branch fall to else: a Next button plus a progress state driven
        // by isConnecting.
        return when (step.type) {
            // textAndroid wins when it is non-empty. For example, text "A" with textAndroid ""
            // shows "A", and textAndroid "B" shows "B".
            ConnectionStep.Type.PREPARE -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text.takeIf { step.textAndroid.isEmpty() } ?: step.textAndroid,
                textAlign = step.textAlign,
                main = ActionUi(resourcesProvider.getString(R.string.tuya_allow), onClick = onMainClick),
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi),
                isSubTitleVisible = true
            )
            // The additional button goes to onAdditionalClick. Progress follows isConnecting, so a
            // pending check shows as loading on this step.
            ConnectionStep.Type.INSTRUCTION_BLINK -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                main = ActionUi(resourcesProvider.getString(R.string.zigbee_connect_next), onClick = onMainClick),
                additional = ActionUi(
                    resourcesProvider.getString(R.string.door_opener_additional_btn),
                    onClick = onAdditionalClick
                ),
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                shouldShowStethoscope = true,
                toolbarTitle = defaultTitle(isChangingWiFi),
                isSubTitleVisible = true,
                progress = isConnecting
            )
            ConnectionStep.Type.GEO_PERMISSION -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text.takeIf { step.textAndroid.isEmpty() }
                    ?: step.textAndroid,
                textAlign = step.textAlign,
                main = ActionUi(resourcesProvider.getString(R.string.tuya_allow), onClick = onMainClick),
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi),
                isSubTitleVisible = true
            )

            // Unlike the other permission steps, this one has a skip button routed to onSkipClick.
            ConnectionStep.Type.MICROPHONE_PERMISSION -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                main = ActionUi(resourcesProvider.getString(R.string.tuya_allow), onClick = onMainClick),
                additional = ActionUi(resourcesProvider.getString(R.string.door_opener_skip), onClick = onSkipClick),
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi),
                isSubTitleVisible = true
            )

            // Both types share one layout with a turn-on button. Text uses the same
            // textAndroid-over-text rule.
            ConnectionStep.Type.CHECK_DEVICE,
            ConnectionStep.Type.GEO_LOCATION -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text.takeIf { step.textAndroid.isEmpty() }
                    ?: step.textAndroid,
                textAlign = step.textAlign,
                main = ActionUi(resourcesProvider.getString(R.string.turn_on), onClick = onMainClick),
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi),
                isSubTitleVisible = true,
            )

            // There is no main button and progress is always on, so closing is the only action
            // while the search runs.
            ConnectionStep.Type.WIFI_SEARCH -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi),
                progress = true
            )

            // A null countdown is passed through unchanged.
            ConnectionStep.Type.DEVICE_SEARCH -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                countdown = countdown,
                toolbarTitle = defaultTitle(isChangingWiFi),
                isSubTitleVisible = true,
            )

            // No image is set here. A null blueNets gives an empty list, and each row calls
            // onSelectBleClick with its own device.
            ConnectionStep.Type.DEVICE_LIST -> BluetoothDeviceConnectUi(
                title = step.title,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                blueITems = buildList<DoorOpenerNetUi> {
                    blueNets?.forEach {
                        add(DoorOpenerNetUi(it, onSelectBleClick))
                    }
                },
                toolbarTitle = defaultTitle(isChangingWiFi),
            )

            // While connecting, the close action, swipe action and row clicks are all null. This
            // keeps the user from leaving or picking another network mid-connection.
            ConnectionStep.Type.WIFI_CONNECTING -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                toolbarCloseAction = if (isConnecting) null else ActionUi(onClick = onBackClick),
                toolbarSwipeAction = if (isConnecting) null else ActionUi(onClick = onSwipeAction),
                blueITems = buildList<Any> {
                    // A null wifiNets adds no scanned rows. publicWiFiName is passed to every row
                    // as the selected name.
                    wifiNets?.forEach {
                        add(
                            DoorOpenerWifiNetUi(
                                it.title,
                                it.rssi,
                                it.isSecure,
                                if (isConnecting) null else onWifiNetClick,
                                selectedWifiName = publicWiFiName,
                            )
                        )
                    }
                    // This row always comes after the scanned networks, so the list has at least
                    // one entry.
                    add(DaichiAddWifiNetUi(onSelectWifiClick))
                },
                toolbarTitle = defaultTitle(isChangingWiFi),
                progress = isConnecting
            )

            // Only a LottieLocalResource image survives the cast, and any other image type becomes
            // null. apply clears loop on the step's own image object, so it stays cleared if the
            // step is shown again. No close action is set here.
            ConnectionStep.Type.CONNECTING -> BluetoothDeviceConnectUi(
                title = step.title,
                image = (step.image as? ConnectionStep.Image.LottieLocalResource)
                    ?.apply { loop = false },
                stepIndex = stepIndex,
                countdown = countdown,
                isSubTitleVisible = true
            )

            // In Wi-Fi change mode, the title comes from resources, the text is empty and the
            // button reads "ready". Otherwise the step's own title and text are used.
            ConnectionStep.Type.CONNECT -> BluetoothDeviceConnectUi(
                title = if (isChangingWiFi) resourcesProvider.getString(R.string.door_opener_wifi_change_title_connected) else step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = if (!isChangingWiFi) step.text.takeIf { step.textAndroid.isEmpty() } ?: step.textAndroid else "",
                textAlign = step.textAlign,
                main = ActionUi(
                    if (isChangingWiFi) resourcesProvider.getString(R.string.ready)
                    else resourcesProvider.getString(R.string.zigbee_connect_next),
                    onClick = onMainClick
                ),
                checkmarkState = CheckmarkState.SUCCESS
            )

            // The main button calls onBackClick, so confirming leaves the flow instead of
            // advancing it.
            ConnectionStep.Type.CONGRATS -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                main = ActionUi(resourcesProvider.getString(R.string.device_ok), onClick = onBackClick),
                checkmarkState = CheckmarkState.SUCCESS,
                shouldShowFireworks = true,
            )

            // The failure checkmark appears only in Wi-Fi change mode. The normal flow shows no
            // checkmark and keeps the step title.
            ConnectionStep.Type.CONNECT_FAIL -> BluetoothDeviceConnectUi(
                title = if (isChangingWiFi) {
                    resourcesProvider.getString(R.string.switch_wifi_error_common_title)
                } else step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                main = ActionUi(
                    resourcesProvider.getString(R.string.door_opener_connection_flow_try_again),
                    onClick = onMainClick
                ),
                checkmarkState = if (isChangingWiFi) CheckmarkState.FAILURE else CheckmarkState.NONE
            )

            // Every "<>" in the text is replaced. A null otherAddress removes the token, so "Bound
            // to <>" becomes "Bound to ".
            ConnectionStep.Type.BOUNDHOME_FAIL,
            ConnectionStep.Type.BOUND_OTHERHOME_FAIL -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text.replace("<>", otherAddress ?: ""),
                textAlign = step.textAlign,
                main = ActionUi(resourcesProvider.getString(R.string.door_opener_understood), onClick = onMainClick)
            )

            // The toolbar title here ignores isChangingWiFi and always uses the connect title.
            ConnectionStep.Type.INSTRUCTION -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                main = ActionUi(resourcesProvider.getString(R.string.zigbee_connect_next), onClick = onMainClick),
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                isSubTitleVisible = true,
                progress = isConnecting
            )

            // There is no main button; the help screen is left only through the close action.
            ConnectionStep.Type.HELP -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                toolbarTitle = resourcesProvider.getString(R.string.mts_help),
                isSubTitleVisible = true
            )

            else -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                stepIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                main = ActionUi(resourcesProvider.getString(R.string.zigbee_connect_next), onClick = onMainClick),
                toolbarCloseAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi),
                progress = isConnecting
            )
        }
    }

    /**
     * Gives the toolbar title for steps that follow the mode: the Wi-Fi change title when
     * changing, the connect title otherwise.
     */
    private fun defaultTitle(isChangingWiFi: Boolean): String = if (isChangingWiFi) {
        resourcesProvider.getString(R.string.wifi_change_title)
    } else resourcesProvider.getString(R.string.zigbee_connect_title)
}
