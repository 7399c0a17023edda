/*
 * Builds the door-opener navigation destinations. Each AppScreen subclass turns its constructor
 * values into either a Fragment carrying its arguments, via withData or withId, or an Intent for
 * the incoming-call Activity. Every argument class that implements Parcelable writes its fields in
 * a fixed order, and its CREATOR reads them back in that same order, so adding or reordering a
 * field means editing both sides. IncomingCallArguments is shared by four screens, and
 * toCallArguments builds it from push data.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.withId
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.activity.IncomingCallActivity
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom.DoorOpenerIncomingTelecomCallFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control.DoorOpenerControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions.DoorOpenerPermissionsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about.DoorOpenerAboutFragment
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume.DoorOpenerVolumeSettingsFragment
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData

public object DoorOpenerScreens {

    /**
     * Passes both device ids to the control fragment, wrapped in Arguments rather than as a single
     * id.
     */
    public data class DoorOpenerControl(
        val deviceMtsId: String,
        val deviceLandedexId: String,
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            DoorOpenerControlFragment().withData(
                Arguments(
                    deviceMtsId = deviceMtsId,
                    deviceLandedexId = deviceLandedexId,
                ),
            )

        public data class Arguments(
            val deviceMtsId: String,
            val deviceLandedexId: String,
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                // Both ids are non-null Strings, which matters because createFromParcel reads them
                // back with !! and would throw on a null.
                dest.writeString(deviceMtsId)
                dest.writeString(deviceLandedexId)
            }

            public companion object {
                @JvmField
                @Suppress("unused")
                public val CREATOR: Parcelable.Creator<Arguments> =
                    object : Parcelable.Creator<Arguments> {
                        // The two strings are read back in write order: the Mts id first, then the
                        // Landedex id.
                        override fun createFromParcel(source: Parcel): Arguments = Arguments(source.readString()!!, source.readString()!!)

                        // Returns an empty array of the requested size for the framework to fill;
                        // for example, size 3 gives three null slots.
                        override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
                    }
            }
        }
    }

    public data class DoorOpenerSettings(
        val deviceId: String,
    ) : AppScreen() {
        /**
         * Only the device id is passed, so the settings fragment receives no other state from this
         * screen.
         */
        override fun getFragment(): Fragment =
            DoorOpenerSettingsFragment().withId(
                deviceId,
            )
    }

    public data class DoorOpenerVolumeSettings(
        val deviceId: String,
        val volume: Int,
    ) : AppScreen() {
        /**
         * The current volume is passed along with the device id, so the volume fragment starts
         * from a known value.
         */
        override fun getFragment(): Fragment =
            DoorOpenerVolumeSettingsFragment().withData(
                Arguments(
                    deviceId = deviceId,
                    volume = volume,
                ),
            )

        public data class Arguments(
            val deviceId: String,
            val volume: Int,
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                // The id is written before the volume, and the CREATOR below relies on that
                // position.
                dest.writeString(deviceId)
                dest.writeInt(volume)
            }

            public companion object {
                @JvmField
                @Suppress("unused")
                public val CREATOR: Parcelable.Creator<Arguments> =
                    object : Parcelable.Creator<Arguments> {
                        // The reads follow the write order, String then Int; for example, deviceId
                        // "d1" with volume 5 comes back as Arguments("d1", 5).
                        override fun createFromParcel(source: Parcel): Arguments = Arguments(source.readString()!!, source.readInt())

                        override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
                    }
            }
        }
    }

    public data class DoorOpenerAbout(
        val arguments: Arguments,
    ) : AppScreen() {
        /**
         * Takes prebuilt Arguments and passes them through unchanged.
         */
        override fun getFragment(): Fragment =
            DoorOpenerAboutFragment().withData(
                arguments,
            )

        public data class Arguments(
            val name: String,
            val model: String,
            val serialNumber: String,
            val firmwareCurrentVersion: String,
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(
                dest: Parcel,
                flags: Int,
            ) {
                // All four fields are Strings and are read back by position only, so swapping two
                // writes here would silently swap those values on restore rather than fail.
                dest.writeString(name)
                dest.writeString(model)
                dest.writeString(serialNumber)
                dest.writeString(firmwareCurrentVersion)
            }

            public companion object {
                @JvmField
                @Suppress("unused")
                public val CREATOR: Parcelable.Creator<Arguments> =
                    object : Parcelable.Creator<Arguments> {
                        // Maps the four reads positionally to name, model, serialNumber and
                        // firmwareCurrentVersion; any null string throws on !!.
                        override fun createFromParcel(source: Parcel): Arguments =
                            Arguments(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

                        override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
                    }
            }
        }
    }

    public data class IncomingCall(
        val arguments: IncomingCallArguments,
    ) : AppScreen() {
        /**
         * This is the only screen here that opens an Activity instead of returning a Fragment.
         */
        override fun getActivityIntent(context: Context): Intent =
            Intent(
                context,
                IncomingCallActivity::class.java,
            ).also {
                // The arguments go into the extras under the key "data"; the receiving side must
                // read that same key to get them back.
                it.putExtras(
                    bundleOf(
                        "data" to arguments,
                    ),
                )
            }
    }

    /**
     * The notification-permission screen and the microphone-permission screen below open the same
     * fragment class, one with just an id and one with full call arguments.
     */
    public data class DoorOpenerNotificationPermission(
        val deviceId: String,
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            DoorOpenerPermissionsFragment().withId(
                deviceId,
            )
    }

    public data class DoorOpenerMicrophonePermission(
        val arguments: IncomingCallArguments,
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            DoorOpenerPermissionsFragment().withData(
                arguments,
            )
    }

    public data class DoorOpenerIncomingTelecomCall(
        val arguments: IncomingCallArguments,
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            DoorOpenerIncomingTelecomCallFragment().withData(
                arguments,
            )
    }

    /**
     * The microphone always starts disabled here. A null notificationAction becomes "" because
     * action is non-null and is later read back with !!.
     */
    public fun DoorOpenerPushData.toCallArguments(): IncomingCallArguments =
        IncomingCallArguments(
            deviceId = deviceId,
            locationId = locationId,
            pushData = this,
            isMicrophoneEnabled = false,
            action = notificationAction ?: "",
        )

    /**
     * The parcel layout is deviceId, locationId, the microphone flag, pushData, then action, in
     * that order.
     */
    public data class IncomingCallArguments(
        val deviceId: String,
        val locationId: String,
        val isMicrophoneEnabled: Boolean,
        val pushData: DoorOpenerPushData?,
        val action: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(deviceId)
            dest.writeString(locationId)
            // The Boolean is stored as 1 or 0; the read side treats any non-zero value as true.
            dest.writeInt(if (isMicrophoneEnabled) 1 else 0)
            // pushData is nullable; writeParcelable records the null so the read side gets null
            // back in the same position.
            dest.writeParcelable(pushData, flags)
            dest.writeString(action)
        }

        public companion object {
            @JvmField
            @Suppress("unused")
            public val CREATOR: Parcelable.Creator<IncomingCallArguments> =
                object : Parcelable.Creator<IncomingCallArguments> {
                    // Reads mirror writeToParcel exactly; an extra or missing read would shift
                    // every later field.
                    override fun createFromParcel(source: Parcel): IncomingCallArguments =
                        IncomingCallArguments(
                            source.readString()!!,
                            source.readString()!!,
                            source.readInt() != 0,
                            source.readParcelable(IncomingCallArguments::class.java.classLoader),
                            source.readString()!!,
                        )

                    override fun newArray(size: Int): Array<IncomingCallArguments?> = arrayOfNulls(size)
                }
        }
    }
}
