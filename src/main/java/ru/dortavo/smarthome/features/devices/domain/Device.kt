/*
 * Classifies smart-home device type numbers. There are two number spaces: CommonType constants
 * name broad categories, and each KnownDeviceType entry pairs a concrete code with one of those
 * categories. The camera predicates compare against KnownDeviceType codes. isPartnerType,
 * isBulbCommonType, isSocketCommonType and the CommonType helpers expect a CommonType value
 * instead, so a caller must know which number it holds before choosing a check. Group and
 * CommonType are runtime-retained annotations whose companion objects hold the constants and also
 * mark the parameters and properties that carry such values.
 */
package ru.dortavo.smarthome.features.devices.domain

/**
 * Holds no state: every predicate is a pure comparison against constants. The list-based checks
 * build a fresh list on each call.
 */
object Device {

    /**
     * Определенные типы устройств
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Group {
        companion object {
            const val DEVICE = "device"
            const val SENSOR = "sensor"
            const val LIGHT = "light"
        }
    }

    /**
     * Marks Int parameters and properties such as KnownDeviceType.commonType and isPartnerType's
     * argument. It validates nothing, so any Int is accepted, including a KnownDeviceType code.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CommonType {
        companion object {
            /**
             * isUnknown treats this value, and any number outside its fixed list, as unknown.
             * Every other constant declared here is in that list, so a newly added constant reads
             * as unknown until it is added there too. For example, isUnknown(15050) is false, but
             * isUnknown(1715050), a KnownDeviceType camera code, is true.
             */
            const val UNKNOWN = 10000
            const val TEMPERATURE_SENSOR = 10033
            const val HUMIDITY_AND_TEMPERATURE_SENSOR = 10034
            const val LIGHT_SENSOR = 10018
            const val SMOKE_AND_FIRE_SENSOR = 10044
            const val DOOR_LOCK_SENSOR = 10014
            const val HUMIDITY_TEMPERATURE_PRESSURE_SENSOR = 10062
            const val MOTION_SENSOR = 10038
            const val LEAK_SENSOR = 10017
            const val SMART_LIGHT_BULB = 10036
            const val SMART_SOCKET = 10035

            const val SMART_SWITCH = 10043
            const val BUTTON = 10045
            const val SMART_REMOTE = 10056

            const val GAS_SENSOR = 10047
            const val SMART_KETTLE_BACKLIGHT = 15005

            const val SMART_KETTLE = 15001
            const val SURGE_PROTECTOR = 15002
            const val USB_SOCKET = 15003
            const val SMART_VACUUM_CLEANER = 15004

            const val SMART_AIR_CONDITIONER = 15046

            const val SMART_TV = 15047

            const val VIRTUAL_LIGHTING_DEVICE = 900036

            const val CAMERA = 15050
            const val CAMERA_PTZ = 15052
            const val CAMERA_BATTERY = 15051

            const val ROUTER = 100003

            const val TSUD = 20000

            const val THERMOHEAD = 10037
            const val HUMIDIFIER = 15060
            const val SPI_HUMIDIFIER = 15061

            const val DSR_HUB = 100005

            /**
             * These five partner values, together with SMART_KETTLE, SMART_VACUUM_CLEANER and
             * SPI_HUMIDIFIER, make the same eight-value set in isManualAsyncRefreshType and
             * isPartnerType. The two lists are separate, so editing one does not change the other.
             */
            const val PARTNER_SMART_SOCKET = 15086
            const val PARTNER_SMART_SOCKET_WITHOUT_METRICS = 15089

            /**
             * Several KnownDeviceType entries map onto each partner bulb type, including the LED
             * strip (RGBW) and the ceiling light (WHITE), so checks on these values cover more
             * than bulbs.
             */
            const val PARTNER_SMART_RGBW_LIGHT_BULB = 15083
            const val PARTNER_SMART_RGB_LIGHT_BULB = 15084
            const val PARTNER_SMART_WHITE_LIGHT_BULB = 15085

            const val DOOR_OPENER = 15070

            fun isUnknown(commonType: Int) = commonType == UNKNOWN || !listOf(
                DOOR_LOCK_SENSOR,
                LEAK_SENSOR,
                LIGHT_SENSOR,
                TEMPERATURE_SENSOR,
                HUMIDITY_AND_TEMPERATURE_SENSOR,
                HUMIDITY_TEMPERATURE_PRESSURE_SENSOR,
                SMART_SOCKET,
                SMART_LIGHT_BULB,
                MOTION_SENSOR,
                SMART_SWITCH,
                SMOKE_AND_FIRE_SENSOR,
                BUTTON,
                SMART_KETTLE,
                SURGE_PROTECTOR,
                USB_SOCKET,
                SMART_VACUUM_CLEANER,
                SMART_KETTLE_BACKLIGHT,
                SMART_AIR_CONDITIONER,
                SMART_TV,
                VIRTUAL_LIGHTING_DEVICE,
                CAMERA,
                CAMERA_PTZ,
                CAMERA_BATTERY,
                ROUTER,
                TSUD,
                SMART_REMOTE,
                DSR_HUB,
                THERMOHEAD,
                GAS_SENSOR,
                HUMIDIFIER,
                DOOR_OPENER,
                PARTNER_SMART_SOCKET,
                PARTNER_SMART_SOCKET_WITHOUT_METRICS,
                PARTNER_SMART_RGBW_LIGHT_BULB,
                PARTNER_SMART_RGB_LIGHT_BULB,
                PARTNER_SMART_WHITE_LIGHT_BULB,
                SPI_HUMIDIFIER
                ).contains(commonType)

            /**
             * Типы устройств, состояние которых приложение обновляет самостоятельно
             */
            fun isManualAsyncRefreshType(@CommonType type: Int) = listOf(
                PARTNER_SMART_SOCKET,
                PARTNER_SMART_SOCKET_WITHOUT_METRICS,
                PARTNER_SMART_RGB_LIGHT_BULB,
                PARTNER_SMART_WHITE_LIGHT_BULB,
                PARTNER_SMART_RGBW_LIGHT_BULB,
                SMART_KETTLE,
                SMART_VACUUM_CLEANER,
                SPI_HUMIDIFIER
            ).contains(type)
        }
    }

    /**
     * Maps a concrete device code to its CommonType. Codes are distinct across entries, but a
     * commonType may repeat. For ROUTER, the Zigbee entries, DSR_HUB, TSUD and UNKNOWN, the code
     * equals the commonType value, so passing such a code to a CommonType check still works. For
     * example, isSocketCommonType(SOCKET_ZIGBEE.code) is true, but
     * isSocketCommonType(SOCKET_PARTNER.code), 1800010, is false.
     */
    enum class KnownDeviceType(
        val code: Int,
        @CommonType val commonType: Int,
    ) {
        /**
         * The six camera entries are split by the predicates below: leg (1515050, 1715050,
         * 2015050), battery (1515051, 1715051) and PTZ (1715052).
         */
        CAMERA_LANDEDEX(code = 1515050, commonType = CommonType.CAMERA),
        CAMERA_BATTERY_LANDEDEX(code = 1515051, commonType = CommonType.CAMERA_BATTERY),

        CAMERA_BACKEND(code = 1715050, commonType = CommonType.CAMERA),
        CAMERA_BATTERY_BACKEND(code = 1715051, commonType = CommonType.CAMERA_BATTERY),
        CAMERA_PTZ_BACKEND(code = 1715052, commonType = CommonType.CAMERA_PTZ),
        CAMERA_LEG_ZENTARIX(code = 2015050, commonType = CommonType.CAMERA),

        ROUTER(code = 100003, commonType = CommonType.ROUTER),

        GAS_SENSOR_ZIGBEE(code = 10047, commonType = CommonType.GAS_SENSOR),
        MOTION_SENSOR_ZIGBEE(code = 10038, commonType = CommonType.MOTION_SENSOR),
        SMOKE_SENSOR_ZIGBEE(code = 10044, commonType = CommonType.SMOKE_AND_FIRE_SENSOR),
        OPEN_SENSOR_ZIGBEE(code = 10014, commonType = CommonType.DOOR_LOCK_SENSOR),
        LEAK_SENSOR_ZIGBEE(code = 10017, commonType = CommonType.LEAK_SENSOR),

        TEMPERATURE_PRESSURE_SENSOR_ZIGBEE(code = 10062, commonType = CommonType.HUMIDITY_TEMPERATURE_PRESSURE_SENSOR),
        LAMP_ZIGBEE(code = 10036, commonType = CommonType.SMART_LIGHT_BULB),
        SOCKET_ZIGBEE(code = 10035, commonType = CommonType.SMART_SOCKET),
        THERMOHEAD_ZIGBEE(code = 10037, commonType = CommonType.THERMOHEAD),

        DSR_HUB(code = 100005, commonType = CommonType.DSR_HUB ),

        /**
         * This entry's commonType, HUMIDIFIER, is in neither the manual refresh list nor
         * isPartnerType, while SPI_HUMIDIFIER_PARTNER's commonType is in both.
         */
        HUMIDIFIER_DAICHI(code = 1615060, commonType = CommonType.HUMIDIFIER),
        CONDITIONER_DAICHI(code = 1615080, commonType = CommonType.SMART_AIR_CONDITIONER),

        TSUD(code = 20000, commonType = CommonType.TSUD),

        DOOR_OPENER(code = 1515070, commonType = CommonType.DOOR_OPENER),
        DOOR_OPENER_TARGET(code = 1715070, commonType = CommonType.DOOR_OPENER),

        SOCKET_PARTNER(code = 1800010, commonType = CommonType.PARTNER_SMART_SOCKET),
        SOCKET_PARTNER_WITHOUT_METRICS(code = 1800012, commonType = CommonType.PARTNER_SMART_SOCKET_WITHOUT_METRICS),

        SMART_RGBW_E14_LIGHT_BULB_PARTNER(code = 1800001, commonType = CommonType.PARTNER_SMART_RGBW_LIGHT_BULB),
        SMART_RGBW_E27_LIGHT_BULB_PARTNER(code = 1800002, commonType = CommonType.PARTNER_SMART_RGBW_LIGHT_BULB),
        SMART_RGBW_GU10_LIGHT_BULB_PARTNER(code = 1800003, commonType = CommonType.PARTNER_SMART_RGBW_LIGHT_BULB),
        SMART_RGBW_GU53_LIGHT_BULB_PARTNER(code = 1800004, commonType = CommonType.PARTNER_SMART_RGBW_LIGHT_BULB),
        SMART_RGBW_GX53_LIGHT_BULB_PARTNER(code = 1800005, commonType = CommonType.PARTNER_SMART_RGBW_LIGHT_BULB),

        SMART_RGB_FILAMENT_LIGHT_BULB_PARTNER(code = 1800006, commonType = CommonType.PARTNER_SMART_RGB_LIGHT_BULB),

        SMART_WHITE_FILAMENT_LIGHT_BULB_PARTNER(code = 1800007, commonType = CommonType.PARTNER_SMART_WHITE_LIGHT_BULB),

        SMART_LED_STRIP_PARTNER(code = 1800008, commonType = CommonType.PARTNER_SMART_RGBW_LIGHT_BULB),

        SMART_CEILING_LIGHT_PARTNER(code = 1800009, commonType = CommonType.PARTNER_SMART_WHITE_LIGHT_BULB),

        SMART_VACUUM_CLEANER_PARTNER(code = 1800013, commonType = CommonType.SMART_VACUUM_CLEANER),
        /**
         * Two codes share SMART_VACUUM_CLEANER, so any check on the commonType covers both
         * versions alike.
         */
        SMART_VACUUM_CLEANER_PARTNER_V2(code = 1800016, commonType = CommonType.SMART_VACUUM_CLEANER),

        SMART_KETTLE_PARTNER(code = 1800014, commonType = CommonType.SMART_KETTLE),

        SPI_HUMIDIFIER_PARTNER(code = 1800015, commonType = CommonType.SPI_HUMIDIFIER),

        /**
         * Uses the same number as CommonType.UNKNOWN, so isUnknown(UNKNOWN.code) is true.
         */
        UNKNOWN(code = 10000, commonType = CommonType.UNKNOWN),
    }

    /**
     * The type is a KnownDeviceType code, not a CommonType. For example, 1715050 gives true,
     * but CommonType.CAMERA (15050) gives false.
     */
    fun isCameraType(type: Int) = isLegCameraType(type) || isBatteryCameraType(type) || isPtzCameraType(type)

    /**
     * Only CAMERA_PTZ_BACKEND matches. CommonType.CAMERA_PTZ (15052) does not, because the check
     * compares codes.
     */
    fun isPtzCameraType(type: Int) = type == KnownDeviceType.CAMERA_PTZ_BACKEND.code

    /**
     * Matches three codes from different entry groups, so a true result does not tell which group
     * the camera belongs to.
     */
    fun isLegCameraType(type: Int) =
        (type == KnownDeviceType.CAMERA_LANDEDEX.code) || (type == KnownDeviceType.CAMERA_BACKEND.code) ||
                (type == KnownDeviceType.CAMERA_LEG_ZENTARIX.code)

    /**
     * The leg, battery and PTZ code sets do not overlap, so at most one of these three predicates
     * is true for any code, and isCameraType is true exactly when one of them is.
     */
    fun isBatteryCameraType(type: Int) =
        (type == KnownDeviceType.CAMERA_BATTERY_LANDEDEX.code) || (type == KnownDeviceType.CAMERA_BATTERY_BACKEND.code)

    /**
     * Only the two Landedex entries exist, since KnownDeviceType has no PTZ code for it.
     */
    fun isLandedexCameraType(type: Int) =
        (type == KnownDeviceType.CAMERA_LANDEDEX.code) || (type == KnownDeviceType.CAMERA_BATTERY_LANDEDEX.code)

    /**
     * Matches the three _BACKEND codes, one taken from each of the leg, battery and PTZ sets.
     */
    fun isMtsBackendCameraType(type: Int) =
        (type == KnownDeviceType.CAMERA_BACKEND.code) || (type == KnownDeviceType.CAMERA_BATTERY_BACKEND.code) ||
                (type == KnownDeviceType.CAMERA_PTZ_BACKEND.code)

    /**
     * This single code is also matched by isLegCameraType, and therefore by isCameraType.
     */
    fun isZentarixCameraType(type: Int) = (type == KnownDeviceType.CAMERA_LEG_ZENTARIX.code)

    /**
     * Accepts null, which is not in the list and so gives false. The list holds the same eight
     * values as isManualAsyncRefreshType, but that function takes a non-null Int.
     */
    fun isPartnerType(@CommonType commonType: Int?) =
        listOf(
            CommonType.PARTNER_SMART_SOCKET,
            CommonType.PARTNER_SMART_SOCKET_WITHOUT_METRICS,
            CommonType.PARTNER_SMART_WHITE_LIGHT_BULB,
            CommonType.PARTNER_SMART_RGBW_LIGHT_BULB,
            CommonType.PARTNER_SMART_RGB_LIGHT_BULB,
            CommonType.SMART_VACUUM_CLEANER,
            CommonType.SMART_KETTLE,
            CommonType.SPI_HUMIDIFIER
        ).contains(commonType)

    /**
     * The type is a CommonType, unlike the camera checks. VIRTUAL_LIGHTING_DEVICE and
     * LIGHT_SENSOR are not counted as bulbs.
     */
    fun isBulbCommonType(type: Int) =
        type == CommonType.SMART_LIGHT_BULB ||
                    type == CommonType.PARTNER_SMART_RGBW_LIGHT_BULB ||
                    type == CommonType.PARTNER_SMART_RGB_LIGHT_BULB ||
                    type == CommonType.PARTNER_SMART_WHITE_LIGHT_BULB

    /**
     * The type is a CommonType. It includes the socket without metrics, but SURGE_PROTECTOR
     * and USB_SOCKET are not counted.
     */
    fun isSocketCommonType(type: Int) =
        type == CommonType.SMART_SOCKET ||
                    type == CommonType.PARTNER_SMART_SOCKET ||
                    type == CommonType.PARTNER_SMART_SOCKET_WITHOUT_METRICS
}
