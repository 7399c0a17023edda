package ru.dortavo.smarthome.features.camera.domain

import androidx.annotation.StringDef
import ru.dortavo.smarthome.features.camera.domain.image.Image

interface Camera {
    val id: Int?
    val name: String
    val model: String
    val serialNumber: String
    val agreementId: Int

    @ArmState
    val armState: String
    /**
     * Both armed values count as armed; NIGHT_MODE, DISARMED, OFF and UNKNOWN do not.
     */
    val isArmed: Boolean
        get() = arrayOf(
            ArmState.ARMED,
            ArmState.ARMED_MTS_BACKEND
        ).contains(armState)

    val battery: Int?
    val batteryPercentage: Int?
        get() = battery?.takeIf { it in 0..100 }

    val batteryState: BatteryState?
        get() = batteryPercentage?.let {
            when {
                isCharging == true -> BatteryState.Charging
                else -> BatteryState.Default(batteryLevel = it)
            }
        }

    val isBatteryLow: Boolean?
        get() = batteryPercentage?.let { it <= BATTERY_LOW_PERCENTAGE_LEVEL }

    val type: CameraType
    val publicId: String

    val preview: Image

    val isOnline: Boolean

    val liveVideoMode: Mode

    val cloudMode: Mode

    val notifyOnEventDetected: Boolean

    val isHumanDetectionOn: Boolean
    val isSoundDetectionOn: Boolean
    val isMotionDetectionOn: Boolean
    val isCharging: Boolean?

    val isFirmwareUpdating: Boolean

    val cameraWidgetText: String
        get() = this.name

    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(
        ArmState.ARMED,
        ArmState.ARMED_MTS_BACKEND,
        ArmState.DISARMED,
        ArmState.NIGHT_MODE,
        ArmState.OFF,
        ArmState.UNKNOWN
    )
    /**
     * Values differ in case ("Armed" vs "off"), so compare them exactly.
     */
    annotation class ArmState {
        companion object {
            const val ARMED = "Armed"
            const val ARMED_MTS_BACKEND = "by_event"
            const val DISARMED = "Disarmed"
            const val NIGHT_MODE = "NightMode"
            const val OFF = "off"
            const val UNKNOWN = "Unknown"
        }
    }

    sealed class BatteryState {

        class Default(val batteryLevel: Int) : BatteryState()

        data object Charging : BatteryState()

        data object Unknown : BatteryState()

        /**
         * Both "charging" and "charged" map to Charging. As a member extension, it is callable
         * only with a BatteryState in scope.
         */
        fun String.resolveBatteryState(level: Int?): BatteryState =
            when {
                this in arrayOf(
                    BATTERY_STATE_CHARGING,
                    BATTERY_STATE_CHARGED
                ) -> Charging
                level != null -> Default(batteryLevel = level)
                else -> Unknown
            }
    }

    enum class Mode(val value: String) {
        ON("on"),
        OFF("off"),
        UNKNOWN("")
    }

    companion object {
        const val BATTERY_STATE_CHARGING = "charging"
        const val BATTERY_STATE_CHARGED = "charged"
        const val BATTERY_LOW_PERCENTAGE_LEVEL = 19
    }
}
