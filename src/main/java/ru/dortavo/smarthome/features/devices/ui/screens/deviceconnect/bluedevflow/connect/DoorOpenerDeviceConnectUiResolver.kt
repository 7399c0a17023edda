/*
 * Turns one connection step and flags computed by the caller into the BluetoothDeviceConnectUi
 * model that the connect screen renders. The resolve method switches on the step type. In each
 * branch it picks which passed callbacks become the main, additional, back, skip or swipe actions
 * and which list rows are built. It also decides whether the loader, countdown, checkmark, waves
 * or confetti show. Most toolbar titles come from defaultTitle, so the isChangingWiFi flag changes
 * the wording on most steps. Nothing is kept between calls, so every new step, countdown value or
 * list update needs a fresh resolve call to reach the screen.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

import com.xwray.groupie.Group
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
 * The only dependency is the resources provider, which supplies every button label and fixed
 * title, while step titles, texts and images come from the step itself.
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
        // This is the same lambda as onSelectWifiClick under a second name; it goes to the
        // existing Wi-Fi rows, while the add-network row receives onSelectWifiClick directly.
        val onWifiNetClick = onSelectWifiClick

        // Each branch builds a fresh model, and any parameter a branch omits falls back to the
        // BluetoothDeviceConnectUi constructor default.
        return when (step.type) {
            // Text rule used here and in several other branches: step.text is kept only while
            // textAndroid is empty, otherwise textAndroid wins; for example, text "A" with
            // textAndroid "" gives "A", but textAndroid "B" gives "B".
            ConnectionStep.Type.PREPARE -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text.takeIf { step.textAndroid.isEmpty() } ?: step.textAndroid,
                textAlign = step.textAlign,
                mainAction = ActionUi(resourcesProvider.getString(R.string.tuya_allow), onClick = onMainClick),
                backAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi)
            )
            // Unlike PREPARE, the text here ignores textAndroid; this is the only branch that
            // turns on background waves, and its loader follows isConnecting.
            ConnectionStep.Type.INSTRUCTION_BLINK -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                mainAction = ActionUi(resourcesProvider.getString(R.string.zigbee_connect_next), onClick = onMainClick),
                additionalAction = ActionUi(
                    resourcesProvider.getString(R.string.door_opener_additional_btn),
                    onClick = onAdditionalClick
                ),
                backAction = ActionUi(onClick = onBackClick),
                showBackgroundWaves = true,
                toolbarTitle = defaultTitle(isChangingWiFi),
                showLoader = isConnecting
            )
            // Same shape as PREPARE: an allow button wired to onMainClick, the textAndroid
            // override, a back action and no loader.
            ConnectionStep.Type.GEO_PERMISSION -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text.takeIf { step.textAndroid.isEmpty() }
                    ?: step.textAndroid,
                textAlign = step.textAlign,
                mainAction = ActionUi(resourcesProvider.getString(R.string.tuya_allow), onClick = onMainClick),
                backAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi)
            )

            // The second button reads skip and calls onSkipClick rather than onAdditionalClick,
            // and the text is taken raw with no textAndroid override.
            ConnectionStep.Type.MICROPHONE_PERMISSION -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                mainAction = ActionUi(resourcesProvider.getString(R.string.tuya_allow), onClick = onMainClick),
                additionalAction = ActionUi(resourcesProvider.getString(R.string.door_opener_skip), onClick = onSkipClick),
                backAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi)
            )

            // Both types produce the same kind of model, which differs only by the step data
            // passed in, with a main button that uses the turn-on label.
            ConnectionStep.Type.CHECK_DEVICE,
            ConnectionStep.Type.GEO_LOCATION -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text.takeIf { step.textAndroid.isEmpty() }
                    ?: step.textAndroid,
                textAlign = step.textAlign,
                mainAction = ActionUi(resourcesProvider.getString(R.string.turn_on), onClick = onMainClick),
                backAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi),
            )

            // There is no main action, so the user can only go back, and the loader is forced on
            // whatever isConnecting says.
            ConnectionStep.Type.WIFI_SEARCH -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                backAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi),
                showLoader = true
            )

            // Also has no action apart from back; the countdown is passed through as given,
            // including null.
            ConnectionStep.Type.DEVICE_SEARCH -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                backAction = ActionUi(onClick = onBackClick),
                countdown = countdown,
                toolbarTitle = defaultTitle(isChangingWiFi),
            )

            // No image argument is passed, so the picture comes from the model default, and the
            // rows are built from the found Bluetooth devices.
            ConnectionStep.Type.DEVICE_LIST -> BluetoothDeviceConnectUi(
                title = step.title,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                backAction = ActionUi(onClick = onBackClick),
                listItems = buildList<DoorOpenerNetUi> {
                    // A null device list gives an empty list rather than an error, and each row
                    // calls onSelectBleClick with its own device.
                    blueNets?.forEach {
                        add(DoorOpenerNetUi(it, onSelectBleClick))
                    }
                },
                toolbarTitle = defaultTitle(isChangingWiFi),
            )

            // While connecting, the close action, swipe action and row clicks are all disabled. This
            // keeps the user from leaving or picking another network mid-connection.
            ConnectionStep.Type.WIFI_CONNECTING -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                backAction = if (isConnecting) null else ActionUi(onClick = onBackClick),
                swipeAction = if (isConnecting) null else ActionUi(onClick = onSwipeAction),
                listItems = buildList<Group> {
                    // A null or empty network list still gets the add-network row appended, so the
                    // list always has one more item than wifiNets; for example, three networks
                    // give four rows.
                    wifiNets?.forEach {
                        add(
                            DoorOpenerWifiNetUi(
                                it.title,
                                it.rssi,
                                it.isSecure,
                                if (isConnecting) null else onWifiNetClick,
                                lastPublicWiFiName = publicWiFiName,
                            )
                        )
                    }
                    // The add-network row always comes last, and unlike the network rows it never
                    // gets null: while connecting it receives an empty three-argument lambda
                    // instead.
                    add(DaichiAddWifiNetUi(if (isConnecting) { _, _, _ -> } else onSelectWifiClick))
                },
                toolbarTitle = defaultTitle(isChangingWiFi),
                showLoader = isConnecting
            )

            // Keeps the image only when it is a local Lottie resource and uses null otherwise;
            // apply sets loop to false on that same object, so the step's own image stops looping
            // too. No text, actions or toolbar title are set here.
            ConnectionStep.Type.CONNECTING -> BluetoothDeviceConnectUi(
                title = step.title,
                image = (step.image as? ConnectionStep.Image.LottieLocalResource)
                    ?.apply { loop = false },
                imageIndex = stepIndex,
                countdown = countdown
            )

            // When changing Wi-Fi, the title comes from resources, the text is blanked to an empty
            // string and the button reads ready; otherwise the step title, the textAndroid rule
            // and the next label apply, and in both cases there is no back action.
            ConnectionStep.Type.CONNECT -> BluetoothDeviceConnectUi(
                title = if (isChangingWiFi) resourcesProvider.getString(R.string.door_opener_wifi_change_title_connected) else step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = if (!isChangingWiFi) step.text.takeIf { step.textAndroid.isEmpty() } ?: step.textAndroid else "",
                textAlign = step.textAlign,
                mainAction = ActionUi(
                    if (isChangingWiFi) resourcesProvider.getString(R.string.ready)
                    else resourcesProvider.getString(R.string.zigbee_connect_next),
                    onClick = onMainClick
                ),
                checkmarkState = CheckmarkState.SUCCESS
            )

            // The OK button calls onBackClick, not onMainClick, so leaving this screen goes
            // through the back callback; this is the only branch that shows confetti.
            ConnectionStep.Type.CONGRATS -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                mainAction = ActionUi(resourcesProvider.getString(R.string.device_ok), onClick = onBackClick),
                checkmarkState = CheckmarkState.SUCCESS,
                showConfetti = true,
            )

            // Only the Wi-Fi change path gets a resource title and a failure checkmark, while a
            // first connection keeps the step title and no checkmark; retry always calls
            // onMainClick.
            ConnectionStep.Type.CONNECT_FAIL -> BluetoothDeviceConnectUi(
                title = if (isChangingWiFi) {
                    resourcesProvider.getString(R.string.switch_wifi_error_common_title)
                } else step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                mainAction = ActionUi(
                    resourcesProvider.getString(R.string.door_opener_connection_flow_try_again),
                    onClick = onMainClick
                ),
                checkmarkState = if (isChangingWiFi) CheckmarkState.FAILURE else CheckmarkState.NONE
            )

            // Every "<>" in the text is replaced with otherAddress, and a null address simply
            // removes the token, so "linked to <>." becomes "linked to ."; the screen has no back
            // action, only the understood button.
            ConnectionStep.Type.BOUNDHOME_FAIL,
            ConnectionStep.Type.BOUND_OTHERHOME_FAIL -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text.replace("<>", otherAddress ?: ""),
                textAlign = step.textAlign,
                mainAction = ActionUi(resourcesProvider.getString(R.string.door_opener_understood), onClick = onMainClick)
            )

            // The toolbar title is fixed to the connect title and ignores isChangingWiFi, unlike
            // the branches that use defaultTitle.
            ConnectionStep.Type.INSTRUCTION -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                mainAction = ActionUi(resourcesProvider.getString(R.string.zigbee_connect_next), onClick = onMainClick),
                backAction = ActionUi(onClick = onBackClick),
                toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                showLoader = isConnecting
            )

            // Has only a back action, under a fixed help toolbar title.
            ConnectionStep.Type.HELP -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                backAction = ActionUi(onClick = onBackClick),
                toolbarTitle = resourcesProvider.getString(R.string.mts_help)
            )

            else -> BluetoothDeviceConnectUi(
                title = step.title,
                image = step.image,
                imageIndex = stepIndex,
                text = step.text,
                textAlign = step.textAlign,
                mainAction = ActionUi(resourcesProvider.getString(R.string.zigbee_connect_next), onClick = onMainClick),
                backAction = ActionUi(onClick = onBackClick),
                toolbarTitle = defaultTitle(isChangingWiFi),
                showLoader = isConnecting
            )
        }
    }

    /**
     * Picks the toolbar title for most steps: the Wi-Fi change title when isChangingWiFi is true,
     * otherwise the device connect title.
     */
    private fun defaultTitle(isChangingWiFi: Boolean): String = if (isChangingWiFi) {
        resourcesProvider.getString(R.string.wifi_change_title)
    } else resourcesProvider.getString(R.string.zigbee_connect_title)
}
