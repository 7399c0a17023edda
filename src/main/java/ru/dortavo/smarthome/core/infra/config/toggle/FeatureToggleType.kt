/*
 * Lists every feature switch the app knows about, each with a built-in on/off value and an
 * optional parent entry it is grouped under. The enum is Parcelable by name. writeToParcel stores
 * only the constant's name, and the nested Creator turns that name back into the same constant
 * with valueOf. This lets the same instances travel in Bundles and Intents.
 */
package ru.dortavo.smarthome.core.infra.config.toggle

import android.os.Parcel
import android.os.Parcelable

/**
 * value is the built-in default that DefaultFeatureToggle returns and DevelopmentFeatureToggle
 * passes as its fallback; parent stays null for top-level entries.
 */
enum class FeatureToggleType constructor(
    val value: Boolean,
    val parent: FeatureToggleType? = null,
) : Parcelable {
    GUEST_ACCESS(value = false),
    IN_OUT_HOME(value = true),
    /**
     * A child names a parent declared above it, since the parent must already be built when this
     * entry's arguments are evaluated; each entry keeps its own default, e.g. IN_OUT_HOME_GEO is
     * false while its parent IN_OUT_HOME is true.
     */
    IN_OUT_HOME_GEO(value = false, parent = IN_OUT_HOME),
    POLLS(value = true),

    // Thermostat
    THERMOSTAT(value = true),
    THERMOSTAT_ANTIFREEZE(value = false, parent = THERMOSTAT),
    THERMOSTAT_LOCKSTATE(value = false, parent = THERMOSTAT),

    // types of cameras
    CAMERA_LEG_LANDEDEX(value = true),
    CAMERA_LEG_LANDEDEX_FACE_RECOGNITION(value = false, parent = CAMERA_LEG_LANDEDEX),
    CAMERA_BATTERY_LANDEDEX(value = true),
    CAMERA_BATTERY_LANDEDEX_FACE_RECOGNITION(value = false, parent = CAMERA_BATTERY_LANDEDEX),
    CAMERA_BATTERY_LANDEDEX_SIREN(value = false, parent = CAMERA_BATTERY_LANDEDEX),
    CAMERA_LEG_SH(value = false),
    CAMERA_BATTERY_SH(value = false),
    CAMERA_PTZ_SH(value = false),

    // cameras info
    CAMERA_LEG_ZENTARIX(value = true),
    CAMERA_TIMEZONE(value = false),
    CAMERA_SUBSCRIPTION(value = true),
    CAMERA_DETECTION_HUMAN(value = false),
    CAMERA_DETECTION_AREA(value = false),
    CAMERA_SD_CARD(value = false),
    CAMERA_SAVE_VIDEO(value = false),

    HUMIDIFIER(value = true),
    HUMIDIFIER_TIMER(value = false, parent = HUMIDIFIER),
    HUMIDIFIER_HEAT_STEAM(value = false, parent = HUMIDIFIER),

    // SOS
    SOS(value = true),
    SOS_EXTERNAL_CHECKOUT_SOURCE(value = false, parent = SOS),
    SOS_KEEP_PAYMENT_STATUS(value = true, parent = SOS),
    SOS_CALLOUTS_COUNTER(value = false, parent = SOS),

    CONDITIONER(value = true),
    CONDITIONER_BLE(value = true, parent = CONDITIONER),
    CONDITIONER_HYBRID_FLOW(value = true, parent = CONDITIONER),

    IGNORE_PERMIT_JOIN(value = false),
    SENSOR_GAS(value = true),
    DOOR_OPENER(value = false),
    DOOR_OPENER_AUTO_MODE(value = false, parent = DOOR_OPENER),

    PARTNERS_INTEGRATION(value = true),
    SPI_VACUUM_CLEANER(value = true, parent = PARTNERS_INTEGRATION),
    SPI_KETTLE(value = true, parent = PARTNERS_INTEGRATION),
    SPI_HUMIDIFIER(value = true, parent = PARTNERS_INTEGRATION),

    SPI_VACUUM_CLEANER_V2(value = true, parent = PARTNERS_INTEGRATION),

    SUPPORT_CHAT(value = true),
    SUPPORT_NUMBERED_LISTS(value = true),

    NEW_USER_AGREEMENT(value = true),
    ;

    /**
     * Zero because the parcel carries only a string and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the name is written, so renaming or removing a constant makes parcels written earlier
     * fail to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<FeatureToggleType> {
        override fun createFromParcel(parcel: Parcel): FeatureToggleType {
            // valueOf throws IllegalArgumentException for a name with no matching constant, and
            // the !! throws NullPointerException if the parcel holds a null string.
            return FeatureToggleType.valueOf(parcel.readString()!!)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill, as
         * Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<FeatureToggleType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureToggleType> = Creator()
    }

}
