/*
 * Carries the SSID, password, camera type and flow between QR screens as a Parcelable.
 * createFromParcel reads the four strings in the same order writeToParcel writes them. Enums
 * travel by name and are restored with valueOf, so renaming a constant stops older parcels from
 * restoring.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr

import android.os.Parcel
import android.os.Parcelable
import ru.dortavo.smarthome.features.camera.domain.CameraType

class CameraQrScreenArgs(
    val ssid: String,
    val password: String,
    val cameraType: CameraType,
    val cameraFlow: CameraFlow
) : Parcelable {

    enum class CameraFlow {
        CAMERA_FLOW_ADD,
        CAMERA_FLOW_RECONNECT
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ssid)
        dest.writeString(password)
        dest.writeString(cameraType.name)
        dest.writeString(cameraFlow.name)
    }

    companion object CREATOR : Parcelable.Creator<CameraQrScreenArgs> {
        /**
         * A null string fails the !! check, and a name with no matching enum constant makes
         * valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): CameraQrScreenArgs {
            return CameraQrScreenArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                CameraType.valueOf(parcel.readString()!!),
                CameraFlow.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CameraQrScreenArgs?> {
            return arrayOfNulls(size)
        }
    }
}
