/*
 * Maps each known device property to the exact string stored in Property.name. The List<Property>
 * extension functions look a property up by that key and take the first property whose name equals
 * it. The Boolean readers among them return null when the stored value is not a Boolean. Only the
 * key is compared, never the constant name, so renaming a constant leaves lookups unchanged, while
 * editing a key changes which properties it finds.
 */
package ru.dortavo.smarthome.features.devices.domain

/**
 * Названия свойств устройств.
 */
@Suppress("LongParameterList")
enum class PropertyNames(val key: String) {
    JOINING("joining"),
    TIMEOUT("timeout"),
    /**
     * isTurnedOn reads this first as a Boolean. If it is absent or holds a non-Boolean value, the
     * result comes from HEATING_MODE instead.
     */
    STATE("state"),
    POWER("power"),
    RMS("rms"),
    LQI("lqi"),
    /**
     * isActive returns this value only when it is stored as a Boolean; otherwise it returns null.
     */
    IS_ACTIVE("is_active"),
    CLOSED("closed"),
    /**
     * The key uses underscores, unlike the camelCase keys below, so "battery_low" and "batteryLow"
     * are separate properties.
     */
    BATTERY("battery"),
    BATTERY_LOW("battery_low"),
    BATTERY_STATE("batteryState"),
    BATTERY_LEVEL("batteryLevel"),
    IS_CONVERGENT("isConvergent"),
    IS_PAUSED("isPaused"),
    WORK_SPEED_MODE("workSpeedMode"),
    IS_CHARGING("isCharging"),
    MOTION("motion"),
    TEMPERATURE("temperature"),
    HUMIDITY("humidity"),
    PRESSURE("pressure"),
    ALARM1("alarm1"),
    ALARM2("alarm2"),
    ALARM_STOPPED("alarmStopped"),
    WATER_LEAK("water_leak"),
    HSV("hsv"),
    LEVEL("level"),
    HUE("hue"),
    SATURATION("saturation"),
    COLOR_TEMPERATURE("color_temperature"),
    COLOR_TEMPERATURE_MIN("color_temp_min"),
    COLOR_TEMPERATURE_MAX("color_temp_max"),
    MODEL("model"),
    TYPE_ID("type_id"),
    DEVICE_ID("device_id"),
    LOCATION_NAME("location_name"),
    CONDITIONER_MODE("conditionerMode"),
    SET_AIR_TEMPERATURE("setAirTemperature"),
    WIND_SPEED("windSpeed"),
    FLOW_MODE("flowMode"),
    PROFILE_CODE("profileCode"),
    /**
     * Differs from DEVICE_TYPE_UNDERSCORES ("device_type"); exact matching treats the two as
     * unrelated properties.
     */
    DEVICE_TYPE("deviceType"),
    UNKNOWN("unknown"),
    DEVICE_SUBSTATUS("device_substatus"),
    /**
     * isTurnedOn falls back to this when STATE gives null. The value goes through toString and
     * counts as on only if it equals "heating" exactly: "heating" gives true, "HEATING" or "off"
     * give false, and an absent property gives null.
     */
    HEATING_MODE("heatingMode"),
    ANTIFREEZE_MODE("antifreezeMode"),
    ANTIFREEZE_TEMPERATURE("antifreezeTemperature"),
    LOCK_STATE("lockState"),
    SET_HEATING_TEMPERATURE("setHeatingTemperature"),
    CALIBRATE("calibrate"),
    CALIBRATION_STATUS("calibrationStatus"),
    FIRMWARE_UPDATE_AVAILABLE("firmwareUpdateAvailable"),
    CAMERA_ID("cameraId"),
    CAMERA_PID("cameraPID"),
    EXTERNAL_CAMERA_ID("externalCameraId"),
    LANDEDEX_CAMERA_ID("landedexCameraId"),
    HUMIDITY_MODE("humidityMode"),
    STEAM_MODE("steamMode"),
    HEAT_STEAM_MODE("heatSteamMode"),
    NIGHT_MODE("nightMode"),
    AUTO_MODE("autoMode"),
    EMPTY_TANK("isEmptyTank"),
    TIME_UNTIL_OFF("timeUntilOff"),
    MODEL_NAME("modelName"),
    MODEL_ID("modelId"),
    SERIAL_NUMBER("serialNumber"),
    FIRMWARE_CURRENT_VERSION("firmwareCurrentVersion"),
    FIRMWARE_LAST_VERSION("firmwareLastVersion"),
    UPGRADE_FIRMWARE("upgradeFirmware"),
    POWER_MODE("powerMode"),
    TARIFF_CODE("tariffCode"),
    SLEEP_STATE("sleepState"),
    WAKE_UP("wakeup"),
    SD_STATUS("sdStatus"),
    TEA_MODE("teaMode"),
    TEMPERATURE_MODE("temperatureMode"),
    REFRESH_SD_CARD("refreshSdCard"),
    BILLING_IS_DONE_BY_PARTNER("billingIsDoneByPartner"),
    SD_SIZE("sdSize"),
    SD_FREE("sdFree"),
    SD_RECORD("sdRecord"),
    SD_FORMATTING("sdFormatting"),
    SD_OVERWRITE("sdOverwrite"),
    FLIP_PICTURE("flipPicture"),
    MIC_MUTE("micMute"),
    MOTION_DETECTION("enableMotionDetectionOnArming"),
    HUMAN_DETECTION("enableHumanDetectionOnArming"),
    MOTION_DETECTION_REGION("motionDetectionRegion"),
    TIMEZONE("timezone"),
    ENABLE_SIREN_ON_MOTION_DETECTED("enableSirenOnMotionDetected"),
    ENABLE_LAMP_ON_MOTION_DETECTED("enableLampOnMotionDetected"),
    MOTION_DETECTION_SENSITIVITY("motionDetectionSensitivity"),
    SOUND_DETECTION("enableSoundDetectionOnArming"),
    AUDIO_DETECTION_SENSITIVITY_LEVEL("audioDetectionSensitivityLevel"),
    NOTIFY_ON_EVENT_DETECTED("notifyOnEventDetected"),
    NOTIFY_ON_CAMERA_OFFLINE("notifyOnCameraOffline"),
    MOTION_DETECTION_IS_ON("motionDetectionIsOn"),
    SOUND_DETECTION_IS_ON("soundDetectionIsOn"),
    HUMAN_DETECTION_IS_ON("humanDetectionIsOn"),
    NOTIFY_ON_MOTION_DETECTED("notifyOnMotionDetected"),
    NOTIFY_ON_SOUND_DETECTED("notifyOnSoundDetected"),
    CLOUD_MODE("cloudMode"),
    LIVE_VIDEO_MODE("liveVideoMode"),
    BUTTON_TYPE_FIELD("ir_button_type"),
    BUTTON_SIGNAL_RECORDED_FIELD("ir_signal_recorded"),
    COMMAND_STATUS("command_status"),
    COMMAND_TYPE("command_type"),
    COMMAND_ERROR("command_error"),
    REFRESH_PREVIEW_IMAGE("refreshPreviewImage"),

    // Свойства для камеры из AllOn:
    ALL_ACCESS_TOKEN("allAccessToken"),
    CAMERA_ACTIVATION("camera_activation"),
    TEMPERATURE_SETPOINT("temperature_setpoint"),

    // Атрибуты устройств с ключами через подчеркивание
    DEVICE_TYPE_UNDERSCORES("device_type"),
    DEVICE_SERIAL_NUMBER("device_serial_number"),
    ICON_ID("icon_id"),
    DEVICE_CATEGORIES("device_categories"),
    DEVICE_GROUP_TYPE("device_group_type"),
    GETAWAY_ID("gateway_id"),
    DEVICE_NAME("device_name"),
    DEVICE_ONLINE("device_online"),
    IS_FAVORITE("is_favorite"),
    ROOM_NAME("room_name"),
    ROOM_ID("room_id"),
    CATEGORIES("categories"),

    /**
     * Read by enabledNotifications, which gives null unless the value is a Boolean.
     */
    NOTIFICATIONS("notifications"),
    /**
     * Read by enabledRecording, with the same Boolean-or-null rule as NOTIFICATIONS.
     */
    RECORDING("recording"),

    // For Tuya speaker
    SPEAKER_MUTE("spkrMute"),
    SPEAKER_VOL("spkrVol"),
    /**
     * Its key "batteryLow" is distinct from BATTERY_LOW's "battery_low".
     */
    SPEAKER_BATTERY_LOW("batteryLow"),

    // Tuya intercom
    DOOR_OPENER_AUTO_MODE("autoOpenMode"),

    // Wi-Fi
    CURRENT_WIFI("currentWifi"),

    //Partner devices
    PARTNER_NAME("partnerName"),
    PARTNER_DEVICE_NAME("partnerDeviceName"),
    PARTNER_DEVICE_ID("partner_device_id"),

    // Call
    CALL("call"),
    CALL_ACCEPTED("callAccepted"),
    CALL_REJECTED("callRejected"),
    CALL_HANGUP("callHungup"),
    CALL_DOOR_OPEN("doorOpen"),

    VOLTAGE("voltage"),
    AMPERAGE("amperage"), //ток
    WATTAGE("wattage"),           //мощность
    LUX_RAW_VALUE("luxRawValue"),
    RSSI("rssi"),
    MODE("mode"),
    MODE_USER("mode_user"),
    CHANNEL("channel"),
    VOLUME("volume"),
    MUTE("mute"),
    ILLUMINANCE_LUX("illuminance_lux"),
    VERIFY_CODE("verify_code"),
    /**
     * Lookups use the key "firmware", not the constant name.
     */
    VERSION("firmware"),
    DAYS_UNTIL_END_OF_LIFE("daysUntilEndOfLife"),
    END_OF_LIFE("endOfLife"),
    PREVIEW_URL("previewUrl"),
    PREVIEW_URL_EXPIRATION_DATE("previewUrlExpire"),
    REFRESH_PREVIEW_REQUEST("refreshPreviewUrl"),
    IS_FIRMWARE_UPDATING("isFirmwareUpdating"),
    CONNECT_URL("connectUrl"),
    QR_TEMPLATE("qrTemplate"),
    SYNC("sync"),
    REC_MODE("recMode"),
    ERROR_CODE("errorCode"),
    /**
     * This semicolon ends the entry list; Kotlin requires it before the member function that
     * follows.
     */
    ;

    /**
     * Case-sensitive equality with no trimming. STATE.isSame("state") is true, while "State" and "
     * state" are false. If two entries ever shared a key, both would report true.
     */
    fun isSame(name: String) = name == key
}
