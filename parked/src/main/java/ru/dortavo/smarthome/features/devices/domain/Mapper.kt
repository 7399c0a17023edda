package ru.dortavo.smarthome.features.devices.domain

import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.data.remote.model.ConnectionInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.ConnectionStepRemote
import ru.dortavo.smarthome.features.devices.domain.Device.KnownDeviceType
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

/**
 * These are the raw textAlign strings accepted from the server. Centre has no constant because it
 * is the default for every other value.
 */
private const val TEXT_SIDE_JUSTIFY = "justify"
private const val TEXT_SIDE_LEFT = "left"
private const val TEXT_SIDE_RIGHT = "right"

/**
 * stepPrepare and stepCongrats are converted without a null check, so every remote item must carry
 * them. All other steps may be absent and stay null in the domain model. A missing iconUrl stays
 * null instead of being turned into a static-content URL.
 */
internal fun List<ConnectionInfoRemote>.toDomain(appConfig: AppConfig): List<ConnectionInfo> = map { item ->
    val iconUrl = if (item.iconUrl != null) appConfig.formStaticContentUrl(item.iconUrl) else null

    ConnectionInfo(
        deviceType = item.deviceType,
        iconUrl = iconUrl,
        storyNeedSmartRemote = item.storyNeedSmartRemote?.toDomain(
            item.deviceType,
            ConnectionStep.Type.NEED_SMART_REMOTE,
            appConfig,
        ),
        stepInstruction = item.stepInstruction?.toDomain(
            item.deviceType,
            ConnectionStep.Type.INSTRUCTION,
            appConfig,
        ),
        stepPreparing = item.stepPreparing?.toDomain(
            item.deviceType,
            ConnectionStep.Type.PREPARING,
            appConfig,
        ),
        stepPrepare = item.stepPrepare.toDomain(
            item.deviceType,
            ConnectionStep.Type.PREPARE,
            appConfig,
        ),
        stepCheckDevice = item.stepCheckDevice?.toDomain(
            item.deviceType,
            ConnectionStep.Type.CHECK_DEVICE,
            appConfig,
        ),
        stepNoSuchDevice = item.stepNoSuchDevice?.toDomain(
            item.deviceType,
            ConnectionStep.Type.NO_SUCH_DEVICE,
            appConfig,
        ),
        stepConnectivityAccess = item.stepConnectivityAccess?.toDomain(
            item.deviceType,
            ConnectionStep.Type.CONNECTIVITY_ACCESS,
            appConfig,
        ),
        stepWifiSearch = item.stepWifiSearch?.toDomain(
            item.deviceType,
            ConnectionStep.Type.WIFI_SEARCH,
            appConfig,
        ),
        stepWifiConnecting = item.stepWifiConnecting?.toDomain(
            item.deviceType,
            ConnectionStep.Type.WIFI_CONNECTING,
            appConfig,
        ),
        stepConnecting = item.stepConnecting?.toDomain(
            item.deviceType,
            ConnectionStep.Type.CONNECTING,
            appConfig,
        ),
        stepConnect = item.stepConnect?.toDomain(
            item.deviceType,
            ConnectionStep.Type.CONNECT,
            appConfig,
        ),
        stepConnected = item.stepConnected?.toDomain(
            item.deviceType,
            ConnectionStep.Type.CONNECTED,
            appConfig,
        ),
        stepCongrats = item.stepCongrats.toDomain(
            item.deviceType,
            ConnectionStep.Type.CONGRATS,
            appConfig,
        ),
        stepError = item.stepError?.toDomain(
            item.deviceType,
            ConnectionStep.Type.ERROR,
            appConfig,
        ),
        stepMicrophone = item.stepMicrophone?.toDomain(
            item.deviceType,
            ConnectionStep.Type.MICROPHONE_PERMISSION,
            appConfig,
        ),
        stepHelp = item.stepHelp?.toDomain(
            item.deviceType,
            ConnectionStep.Type.HELP,
            appConfig,
        ),
        stepDeviceSearch = item.stepDeviceSearch?.toDomain(
            item.deviceType,
            ConnectionStep.Type.DEVICE_SEARCH,
            appConfig,
        ),
        stepDeviceList = item.stepDeviceList?.toDomain(
            item.deviceType,
            ConnectionStep.Type.DEVICE_LIST,
            appConfig,
        ),
        stepConnectFail = item.stepConnectFail?.toDomain(
            item.deviceType,
            ConnectionStep.Type.CONNECT_FAIL,
            appConfig,
        ),
        stepBoundHomeFail = item.stepBoundHomeFail?.toDomain(
            item.deviceType,
            ConnectionStep.Type.BOUNDHOME_FAIL,
            appConfig,
        ),
        stepBoundOtherHomeFail = item.stepBoundOtherHomeFail?.toDomain(
            item.deviceType,
            ConnectionStep.Type.BOUND_OTHERHOME_FAIL,
            appConfig,
        ),
        stepGeoPermission = item.stepGeoPermission?.toDomain(
            item.deviceType,
            ConnectionStep.Type.GEO_PERMISSION,
            appConfig,
        ),
        stepGeoLocation = item.stepGeoLocation?.toDomain(
            item.deviceType,
            ConnectionStep.Type.GEO_LOCATION,
            appConfig,
        ),
        stepInstructionBlink = item.stepInstructionBlink?.toDomain(
            item.deviceType,
            ConnectionStep.Type.INSTRUCTION_BLINK,
            appConfig,
        ),
        stepInstructionReconnect = item.stepInstructionReconnect?.toDomain(
            item.deviceType,
            ConnectionStep.Type.INSTRUCTION_BLINK,
            appConfig,
        ),
        help0Instruction = item.help0Instruction?.toDomain(
            item.deviceType,
            ConnectionStep.Type.HELP_0,
            appConfig,
        ),
        help1Instruction = item.help1Instruction?.toDomain(
            item.deviceType,
            ConnectionStep.Type.HELP_1,
            appConfig,
        ),
        help2Instruction = item.help2Instruction?.toDomain(
            item.deviceType,
            ConnectionStep.Type.HELP_2,
            appConfig,
        ),
        help3Instruction = item.help3Instruction?.toDomain(
            item.deviceType,
            ConnectionStep.Type.HELP_3,
            appConfig,
        ),
        help4Instruction = item.help4Instruction?.toDomain(
            item.deviceType,
            ConnectionStep.Type.HELP_4,
            appConfig,
        ),
        help5Instruction = item.help5Instruction?.toDomain(
            item.deviceType,
            ConnectionStep.Type.HELP_5,
            appConfig,
        ),
        help6Instruction = item.help6Instruction?.toDomain(
            item.deviceType,
            ConnectionStep.Type.HELP_6,
            appConfig,
        ),
        firmwareUpdating = item.firmwareUpdating?.toDomain(
            item.deviceType,
            ConnectionStep.Type.FIRMWARE_UPDATING,
            appConfig,
        ),
        error0 = item.error0?.toDomain(
            item.deviceType,
            ConnectionStep.Type.ERROR0,
            appConfig,
        ),
        error1 = item.error1?.toDomain(
            item.deviceType,
            ConnectionStep.Type.ERROR1,
            appConfig,
        ),
        error2 = item.error2?.toDomain(
            item.deviceType,
            ConnectionStep.Type.ERROR2,
            appConfig,
        ),
        error3 = item.error3?.toDomain(
            item.deviceType,
            ConnectionStep.Type.ERROR3,
            appConfig,
        ),
        stepBleSearch = item.stepBleSearch?.toDomain(
            item.deviceType,
            ConnectionStep.Type.BLE_SEARCH,
            appConfig,
        ),
        stepManualInput = item.stepManualInput?.toDomain(
            item.deviceType,
            ConnectionStep.Type.MANUAL_INPUT,
            appConfig,
        ),
        stepWifiInstruction = item.stepWifiInstruction?.toDomain(
            item.deviceType,
            ConnectionStep.Type.WIFI_INSTRUCTION,
            appConfig,
        ),
        stepWifiConnectionSettings = item.stepWifiConnectionSettings?.toDomain(
            item.deviceType,
            ConnectionStep.Type.WIFI_CONNECTION_SETTINGS,
            appConfig,
        ),
        stepGeoEnable = item.stepGeoEnable?.toDomain(
            item.deviceType,
            ConnectionStep.Type.GEO_ENABLE,
            appConfig,
        ),
    )
}

/**
 * Builds one step and stamps it with the caller's stepType. That type, not anything in the remote
 * data, picks the bundled animation. title and text fall back to the Android variants, then to "".
 * The Android fields themselves fall back only to "". bulletTexts drops missing entries but keeps
 * their order, so first and third alone give a two-item list.
 */
private fun ConnectionStepRemote.toDomain(
    deviceType: Int,
    stepType: ConnectionStep.Type,
    appConfig: AppConfig,
) = ConnectionStep(
    textAlign = textAlign(textAlign ?: ""),
    title = title ?: titleAndroid ?: "",
    text = text ?: textAndroid ?: "",
    titleAndroid = titleAndroid ?: "",
    textAndroid = textAndroid ?: "",
    image = resolveImage(deviceType, stepType, appConfig),
    imageAndroid = resolveAndroidImage(deviceType, stepType, appConfig),
    animation = animation?.toDomain(appConfig),
    errorTitle = errorTitle,
    errorText = errorText,
    unforbiddenTitle = unforbiddenTitle,
    unforbiddenTitleAndroid = unforbiddenTitleAndroid,
    unforbiddenText = unforbiddenText,
    unforbiddenTextAndroid = unforbiddenTextAndroid,
    forbiddenTitleAndroid = forbiddenTitleAndroid,
    forbiddenTitle = forbiddenTitle,
    forbiddenText = forbiddenText,
    forbiddenTextAndroid = forbiddenTextAndroid,
    shopLink = shopLink,
    type = stepType,
    countdown = countdown,
    modelId = when (appConfig.backendHost) {
        // Any backend host other than prod or stage gets the dev model id. A newly added host
        // would silently use modelIdDev.
        BackendHost.prod -> modelIdProd
        BackendHost.stage -> modelIdStage
        else -> modelIdDev
    },
    controllerIp = controllerIp,
    bulletList = listOfNotNull(
        bulletTextFirst,
        bulletTextSecond,
        bulletTextThird,
    ),
    numberList = numberedList?.map {
        // A missing numberedList stays null rather than becoming an empty list.
        ConnectionStep.TextItem(
            title = it.title,
            subtitle = it.subtitle,
        )
    },
)

/**
 * Matching is exact and case-sensitive. Anything else, including the "" passed for a missing
 * value, becomes Center.
 */
private fun textAlign(textAlign: String) = when (textAlign) {
    TEXT_SIDE_JUSTIFY -> TextAlignment.Justify
    TEXT_SIDE_LEFT -> TextAlignment.Left
    TEXT_SIDE_RIGHT -> TextAlignment.Right
    else -> TextAlignment.Center
}

/**
 * The ezmode URLs are passed straight to formStaticContentUrl without a null check, unlike
 * imageUrl and iconUrl.
 */
private fun ConnectionStepRemote.Animation.toDomain(appConfig: AppConfig) = ConnectionStep.Animation(
    ezmode = ConnectionStep.Animation.Ezmode(
        imageOnUrl = appConfig.formStaticContentUrl(ezmode.imageOnUrl),
        imageOffUrl = appConfig.formStaticContentUrl(ezmode.imageOffUrl),
        period = ezmode.period,
    )
)

private fun ConnectionStepRemote.resolveImage(
    deviceType: Int,
    step: ConnectionStep.Type,
    appConfig: AppConfig,
): ConnectionStep.Image {
    // A bundled Lottie animation always wins over the server's imageUrl, even when one is sent.
    // With no animation, a RemoteResource is still returned, holding null if imageUrl is absent,
    // so callers never get a null Image.
    return lottieImageOrNull(deviceType, step)
        ?: ConnectionStep.Image.RemoteResource(imageUrl?.let(appConfig::formStaticContentUrl))
}

private fun ConnectionStepRemote.resolveAndroidImage(
    deviceType: Int,
    step: ConnectionStep.Type,
    appConfig: AppConfig,
): ConnectionStep.Image {
    // This mirrors resolveImage, so the same Lottie replaces both the iOS and the Android image.
    // Only the remote fallback differs, using imageUrlAndroid here.
    return lottieImageOrNull(deviceType, step)
        ?: ConnectionStep.Image.RemoteResource(imageUrlAndroid?.let(appConfig::formStaticContentUrl))
}

// Bundled Lottie animation for the given device type and step, or null if none exists.
@Suppress("CyclomaticComplexMethod", "LongMethod")
private fun lottieImageOrNull(
    deviceType: Int,
    step: ConnectionStep.Type,
): ConnectionStep.Image.LottieLocalResource? {
    // Device types are compared by their numeric code, and the first matching branch wins. Each
    // device has animations for only a few steps. Every other step, and every unlisted device
    // type, falls through to null.
    val lottie = when {
        // This device has no INSTRUCTION animation, so only PREPARE is animated.
        deviceType == KnownDeviceType.LEAK_SENSOR_ZIGBEE.code -> {
            when (step) {
                ConnectionStep.Type.PREPARE -> R.raw.lottie_leak_sensor_phase_1
                else -> null
            }
        }
        deviceType == KnownDeviceType.MOTION_SENSOR_ZIGBEE.code -> {
            when (step) {
                ConnectionStep.Type.INSTRUCTION -> R.raw.lottie_motion_sensor_phase_1
                ConnectionStep.Type.PREPARE -> R.raw.lottie_motion_sensor_phase_2
                else -> null
            }
        }
        deviceType == KnownDeviceType.OPEN_SENSOR_ZIGBEE.code -> {
            when (step) {
                ConnectionStep.Type.INSTRUCTION -> R.raw.lottie_open_close_detector_phase_1
                ConnectionStep.Type.PREPARE -> R.raw.lottie_open_close_detector_phase_2
                else -> null
            }
        }
        deviceType == KnownDeviceType.TEMPERATURE_PRESSURE_SENSOR_ZIGBEE.code -> {
            when (step) {
                ConnectionStep.Type.INSTRUCTION -> R.raw.lottie_temperature_humidity_sensor_phase_1
                ConnectionStep.Type.PREPARE -> R.raw.lottie_temperature_humidity_sensor_phase_2
                else -> null
            }
        }
        // The only animation is the "phase_2" one, shown on PREPARE.
        deviceType == KnownDeviceType.SOCKET_ZIGBEE.code -> {
            when (step) {
                ConnectionStep.Type.PREPARE -> R.raw.lottie_smart_socket_phase_2
                else -> null
            }
        }
        deviceType == KnownDeviceType.SMOKE_SENSOR_ZIGBEE.code -> {
            when (step) {
                ConnectionStep.Type.PREPARE -> R.raw.lottie_smoke_sensor_phase_2
                else -> null
            }
        }
        deviceType == KnownDeviceType.HUMIDIFIER_DAICHI.code -> {
            when (step) {
                ConnectionStep.Type.INSTRUCTION -> R.raw.lottie_humidifier_phase_1
                else -> null
            }
        }
        // Of all the devices here, only this one has animations beyond INSTRUCTION and PREPARE.
        // The full set is tied to its own step types.
        deviceType == KnownDeviceType.DOOR_OPENER.code -> {
            when (step) {
                ConnectionStep.Type.INSTRUCTION -> R.raw.lottie_door_opener_switch_on
                ConnectionStep.Type.HELP -> R.raw.lottie_door_opener_green_lights
                ConnectionStep.Type.INSTRUCTION_BLINK -> R.raw.lottie_door_opener_button_with_blue
                ConnectionStep.Type.DEVICE_SEARCH -> R.raw.lottie_door_opener_lights_up
                ConnectionStep.Type.CONNECTING -> R.raw.lottie_domofongreen
                // The three failure steps share one red-lights animation.
                ConnectionStep.Type.CONNECT_FAIL -> R.raw.lottie_door_opener_red_lights
                ConnectionStep.Type.BOUNDHOME_FAIL -> R.raw.lottie_door_opener_red_lights
                ConnectionStep.Type.BOUND_OTHERHOME_FAIL -> R.raw.lottie_door_opener_red_lights
                else -> null
            }
        }
        deviceType == KnownDeviceType.THERMOHEAD_ZIGBEE.code -> {
            when (step) {
                ConnectionStep.Type.INSTRUCTION -> R.raw.lottie_thermohead_phase_1
                ConnectionStep.Type.PREPARE -> R.raw.lottie_thermohead_phase_2
                else -> null
            }
        }
        else -> null
    }

    // Null tells the image resolvers to fall back to the remote image URL.
    return lottie?.let { ConnectionStep.Image.LottieLocalResource(it) }
}
