/*
 * Turns one step of a Daichi device connection flow into a DeviceConnectUi screen model. The
 * caller passes the current ConnectionStep along with screen state: step index, countdown,
 * permission states, scanned Wi-Fi points and a loading flag. It also passes the click callbacks.
 * resolve picks a layout from the step type and wires those callbacks into ActionUi buttons.
 * Button and toolbar labels come from ResourcesProvider, while titles, texts and images come from
 * the step. Nothing is kept between calls, so the result depends only on the arguments and the
 * resources.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

import javax.inject.Inject
import kotlin.time.Duration
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.Point
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.DeviceConnectAddNetworkItemUi
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.DeviceConnectErrorItemUi
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.DeviceConnectNetworkItemUi
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.DeviceConnectUi
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.PermissionState

/**
 * Holds no state beyond the injected resources provider, and each resolve call builds a fresh
 * model, so it can simply be called again whenever any input changes.
 */
class DaichiDeviceConnectUiResolver @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
) {

    /**
     * Of all device types, only the HUMIDIFIER_DAICHI and CONDITIONER_DAICHI codes change the
     * output. The same three click callbacks are reused by every step, so the caller must decide
     * what a main, additional or back click means for the step currently shown. A step type with
     * no branch below ends in error, which throws IllegalStateException.
     */
    fun resolve(
        deviceType: Int,
        step: ConnectionStep,
        stepIndex: Int,
        countdown: Duration?,
        permissions: DaichiPermissions,
        wifiNets: List<Point>?,
        isLoading: Boolean,
        onMainClick: () -> Unit,
        onAdditionalClick: () -> Unit,
        onBackClick: () -> Unit,
        onSelectNetworkClick: (String, Boolean, Boolean) -> Unit,
    ): DeviceConnectUi {
        // Inside with(step), unqualified names such as type, title, text, image, textAlign and the
        // Android variants read the step's properties.
        with(step) {
            return when (type) {
                // INSTRUCTION is the only branch that sets checkBoxText.
                ConnectionStep.Type.INSTRUCTION -> DeviceConnectUi(
                    title = title,
                    image = image,
                    imageIndex = stepIndex,
                    text = text,
                    textAlign = textAlign,
                    mainAction = ActionUi(
                        title = resourcesProvider.getString(R.string.zigbee_connect_next),
                        onClick = onMainClick,
                    ),
                    backAction = ActionUi(onClick = onBackClick),
                    toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                    checkBoxText = if (deviceType == Device.KnownDeviceType.HUMIDIFIER_DAICHI.code) {
                        // Only the humidifier gets the checkbox text asking whether Wi-Fi is
                        // enabled.
                        resourcesProvider.getString(R.string.daichi_is_wifi_enabled)
                    } else {
                        // Every other device type, the conditioner included, passes null here, so
                        // no checkbox text is supplied.
                        null
                    },
                )

                // PREPARE tests the location permission, not Bluetooth. FORBIDDEN gives a settings
                // button with the forbidden texts, and any other state gives an allow button. Both
                // variants call the same onMainClick, so the caller must tell opening settings
                // apart from requesting the permission. The forbidden variant passes no textAlign,
                // so the model's default applies.
                ConnectionStep.Type.PREPARE -> if (permissions.locationPermission == PermissionState.FORBIDDEN) {
                    DeviceConnectUi(
                        title = forbiddenTitleAndroid,
                        text = forbiddenTextAndroid,
                        image = image,
                        imageIndex = stepIndex,
                        mainAction = ActionUi(
                            title = resourcesProvider.getString(R.string.go_to_settings),
                            onClick = onMainClick,
                        ),
                        backAction = ActionUi(onClick = onBackClick),
                        toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                    )
                } else {
                    // This covers every non-FORBIDDEN location state, including one not yet
                    // requested. It uses titleAndroid and textAndroid rather than the plain title
                    // and text.
                    DeviceConnectUi(
                        title = titleAndroid,
                        text = textAndroid,
                        textAlign = textAlign,
                        image = image,
                        imageIndex = stepIndex,
                        mainAction = ActionUi(
                            title = resourcesProvider.getString(R.string.tuya_allow),
                            onClick = onMainClick,
                        ),
                        backAction = ActionUi(onClick = onBackClick),
                        toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                    )
                }

                // The layout here is the same as CONNECTIVITY_ACCESS below: content from the step,
                // a turn-on button and a back button.
                ConnectionStep.Type.CHECK_DEVICE -> DeviceConnectUi(
                    title = title,
                    text = text,
                    textAlign = textAlign,
                    image = image,
                    imageIndex = stepIndex,
                    mainAction = ActionUi(
                        title = resourcesProvider.getString(R.string.daichi_turn_on),
                        onClick = onMainClick,
                    ),
                    backAction = ActionUi(onClick = onBackClick),
                    toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                )

                // For NO_SUCH_DEVICE, the conditioner gets a Bluetooth permission prompt, and
                // every other type gets a scan button plus a manual setup option wired to
                // onAdditionalClick.
                ConnectionStep.Type.NO_SUCH_DEVICE -> when (deviceType) {
                    // Both conditioner variants use imageAndroid instead of image and pass no
                    // textAlign.
                    Device.KnownDeviceType.CONDITIONER_DAICHI.code -> {
                        // This test matches the one in PREPARE. Only a FORBIDDEN Bluetooth state
                        // leads to the settings screen. Any other state, including one not yet
                        // asked for, shows the "allow" prompt.
                        if (permissions.bluetoothPermission != PermissionState.FORBIDDEN) {
                            // This uses the unforbidden texts and the allow label.
                            DeviceConnectUi(
                                title = unforbiddenTitleAndroid,
                                text = unforbiddenTextAndroid,
                                image = imageAndroid,
                                imageIndex = stepIndex,
                                mainAction = ActionUi(
                                    title = resourcesProvider.getString(R.string.tuya_allow),
                                    onClick = onMainClick,
                                ),
                                backAction = ActionUi(onClick = onBackClick),
                                toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                            )
                        } else {
                            // The settings label goes with the forbidden texts, as in PREPARE.
                            DeviceConnectUi(
                                title = forbiddenTitleAndroid,
                                text = forbiddenTextAndroid,
                                image = imageAndroid,
                                imageIndex = stepIndex,
                                mainAction = ActionUi(
                                    title = resourcesProvider.getString(R.string.go_to_settings),
                                    onClick = onMainClick,
                                ),
                                backAction = ActionUi(onClick = onBackClick),
                                toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                            )
                        }
                    }

                    else -> DeviceConnectUi(
                        title = title,
                        text = text,
                        textAlign = textAlign,
                        image = image,
                        imageIndex = stepIndex,
                        mainAction = ActionUi(
                            title = resourcesProvider.getString(R.string.scan),
                            onClick = onMainClick,
                        ),
                        additionalAction = ActionUi(
                            title = resourcesProvider.getString(R.string.configure_manually),
                            onClick = onAdditionalClick,
                        ),
                        backAction = ActionUi(onClick = onBackClick),
                        toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                    )
                }

                // Only the step's own content tells this screen apart from CHECK_DEVICE, because
                // the builder is identical.
                ConnectionStep.Type.CONNECTIVITY_ACCESS -> DeviceConnectUi(
                    title = title,
                    text = text,
                    textAlign = textAlign,
                    image = image,
                    imageIndex = stepIndex,
                    mainAction = ActionUi(
                        title = resourcesProvider.getString(R.string.daichi_turn_on),
                        onClick = onMainClick,
                    ),
                    backAction = ActionUi(onClick = onBackClick),
                    toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                )

                // BLE_SEARCH has no actions, not even a back button, so the user cannot leave from
                // this model. countdown is passed through unchanged, null included.
                ConnectionStep.Type.BLE_SEARCH -> DeviceConnectUi(
                    title = title,
                    text = text,
                    textAlign = textAlign,
                    image = image,
                    imageIndex = stepIndex,
                    toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                    countdown = countdown
                )

                // WIFI_SEARCH shows a loader while isLoading is true and offers only a back
                // action.
                ConnectionStep.Type.WIFI_SEARCH -> DeviceConnectUi(
                    title = title,
                    text = text,
                    textAlign = textAlign,
                    image = image,
                    imageIndex = stepIndex,
                    toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                    showLoader = isLoading,
                    backAction = ActionUi(onClick = onBackClick),
                )

                // WIFI_CONNECTING lists the scanned networks together with a "network is missing"
                // action on onAdditionalClick.
                ConnectionStep.Type.WIFI_CONNECTING -> DeviceConnectUi(
                    title = title,
                    text = text,
                    textAlign = textAlign,
                    image = image,
                    imageIndex = stepIndex,
                    toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                    showLoader = isLoading,
                    wifiNets = buildList {
                        // A null wifiNets gives the same result as an empty list. Each point
                        // becomes one item sharing onSelectNetworkClick, so two scanned points
                        // produce three items once the add item below is appended.
                        wifiNets?.forEach { point ->
                            add(DeviceConnectNetworkItemUi(point.title, point.rssi, point.isSecure, onSelectNetworkClick))
                        }
                        // The add-network item is always appended last, so the list is never empty
                        // even before any scan result arrives.
                        add(DeviceConnectAddNetworkItemUi(onSelectNetworkClick))
                    },
                    additionalAction = ActionUi(
                        title = resourcesProvider.getString(R.string.daichi_network_is_missing),
                        onClick = onAdditionalClick,
                    ),
                    backAction = ActionUi(onClick = onBackClick),
                )

                // CONNECTING shows only the title, image and countdown, with no text and no
                // buttons.
                ConnectionStep.Type.CONNECTING -> DeviceConnectUi(
                    title = title,
                    image = image,
                    imageIndex = stepIndex,
                    countdown = countdown,
                    toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                )

                // ERROR has no image, toolbar title or back action. The step text becomes
                // numbered, left-aligned items, and retry goes through onMainClick.
                ConnectionStep.Type.ERROR -> DeviceConnectUi(
                    title = title,
                    errorItems = formatText(text, TextAlignment.Left),
                    mainAction = ActionUi(
                        title = resourcesProvider.getString(R.string.zigbee_connect_error_try_again),
                        onClick = onMainClick
                    ),
                    showErrorStep = true,
                )

                // CONNECT has no back action or toolbar title, so the main button is the only way
                // forward.
                ConnectionStep.Type.CONNECT -> DeviceConnectUi(
                    title = title,
                    text = text,
                    textAlign = textAlign,
                    image = image,
                    imageIndex = stepIndex,
                    mainAction = ActionUi(
                        title = resourcesProvider.getString(R.string.zigbee_connect_next),
                        onClick = onMainClick,
                    ),
                    showBackgroundWaves = true,
                )

                // CONGRATS is the only step with confetti, and it shares the background waves with
                // CONNECT.
                ConnectionStep.Type.CONGRATS -> DeviceConnectUi(
                    title = title,
                    text = text,
                    textAlign = textAlign,
                    image = image,
                    imageIndex = stepIndex,
                    mainAction = ActionUi(
                        title = resourcesProvider.getString(R.string.device_ok),
                        onClick = onMainClick
                    ),
                    showConfetti = true,
                    showBackgroundWaves = true
                )

                // GEO_ENABLE reads the Android title and text variants, unlike the neighbouring
                // steps that use title and text.
                ConnectionStep.Type.GEO_ENABLE -> DeviceConnectUi(
                    title = titleAndroid,
                    text = textAndroid,
                    textAlign = textAlign,
                    image = image,
                    imageIndex = stepIndex,
                    mainAction = ActionUi(
                        title = resourcesProvider.getString(R.string.daichi_turn_on),
                        onClick = onMainClick,
                    ),
                    backAction = ActionUi(onClick = onBackClick),
                    toolbarTitle = resourcesProvider.getString(R.string.zigbee_connect_title),
                )
                else -> error("Unsupported step type $type")
            }
        }
    }

    /**
     * Splits only on "\n" and numbers the pieces from 1. For example, "A\nB" gives (1, "A") and
     * (2, "B"). An empty text still yields one item holding "", and a trailing newline adds an
     * empty last item.
     */
    private fun formatText(text: String, textAlignment: TextAlignment) = text.split("\n")
        .mapIndexed { index, s -> DeviceConnectErrorItemUi(index + 1, s, textAlignment) }

}
