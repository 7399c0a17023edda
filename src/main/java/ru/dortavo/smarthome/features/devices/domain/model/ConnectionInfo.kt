/*
 * Holds one device type's set of connection-flow steps and moves it across Android Parcels by
 * hand, plus a small extension that reads a step's remote image URL. writeToParcel writes
 * deviceType, then iconUrl, then all 42 steps in constructor order. Each nullable step gets an int
 * marker before it, 1 for present and 0 for absent. stepPrepare and stepCongrats get no marker.
 * CREATOR.createFromParcel reads the same sequence back, so both lists must stay aligned field for
 * field: a step added, removed or moved in only one of them shifts every later read. Each step's
 * body is handled by ConnectionStep's own writeToParcel and CREATOR.
 */
package ru.dortavo.smarthome.features.devices.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Being a data class, equality, hashCode and copy cover all 44 constructor properties. Only
 * deviceType, stepPrepare and stepCongrats can never be null. Eleven nullable steps default to
 * null and may be left out. The rest are nullable but must be passed explicitly, so callers
 * usually use named arguments.
 */
data class ConnectionInfo(
    val deviceType: Int,

    val iconUrl: String?,

    val storyNeedSmartRemote: ConnectionStep?,

    val stepInstruction: ConnectionStep?,

    val stepPreparing: ConnectionStep?,

    val stepPrepare: ConnectionStep,

    val stepCheckDevice: ConnectionStep?,

    val stepNoSuchDevice: ConnectionStep?,

    val stepConnectivityAccess: ConnectionStep?,

    val stepWifiSearch: ConnectionStep?,

    val stepWifiConnecting: ConnectionStep?,

    val stepConnecting: ConnectionStep?,

    val stepConnect: ConnectionStep?,

    val stepConnected: ConnectionStep?,

    val stepCongrats: ConnectionStep,

    val stepError: ConnectionStep?,

    val stepMicrophone: ConnectionStep? = null,

    val stepHelp: ConnectionStep? = null,

    val stepDeviceSearch: ConnectionStep? = null,

    val stepDeviceList: ConnectionStep? = null,

    val stepConnectFail: ConnectionStep? = null,

    val stepBoundHomeFail: ConnectionStep? = null,

    val stepBoundOtherHomeFail: ConnectionStep? = null,

    val stepGeoPermission: ConnectionStep? = null,

    val stepGeoLocation: ConnectionStep? = null,

    val stepInstructionBlink: ConnectionStep? = null,

    val stepInstructionReconnect: ConnectionStep? = null,

    val help0Instruction: ConnectionStep?,

    val help1Instruction: ConnectionStep?,

    val help2Instruction: ConnectionStep?,

    val help3Instruction: ConnectionStep?,

    val help4Instruction: ConnectionStep?,

    val help5Instruction: ConnectionStep?,

    val help6Instruction: ConnectionStep?,

    val firmwareUpdating: ConnectionStep?,

    val error0: ConnectionStep?,

    val error1: ConnectionStep?,

    val error2: ConnectionStep?,

    val error3: ConnectionStep?,

    val stepBleSearch: ConnectionStep?,

    val stepManualInput: ConnectionStep?,

    val stepWifiInstruction: ConnectionStep?,

    val stepWifiConnectionSettings: ConnectionStep?,

    val stepGeoEnable: ConnectionStep? = null
) : Parcelable {
    // Android finds a Parcelable's factory through a static field named CREATOR, so it lives in
    // the companion object.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectionInfo> {
            // Reads fields in exactly the order writeToParcel wrote them. For example, if only the
            // two required steps are set, the parcel holds deviceType, iconUrl, three 0 markers,
            // the stepPrepare body, eight 0 markers, the stepCongrats body, and then 29 more 0
            // markers.
            override fun createFromParcel(parcel: Parcel): ConnectionInfo {
                // Kotlin evaluates named arguments in the order they appear at the call site, so
                // the order of the lines below is the read order. Reordering them breaks decoding
                // even when every name stays correct.
                return ConnectionInfo(
                    deviceType = parcel.readInt(),

                    iconUrl = parcel.readString(),

                    storyNeedSmartRemote = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepInstruction = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepPreparing = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepPrepare = ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepCheckDevice = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepNoSuchDevice = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepConnectivityAccess = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepWifiSearch = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepWifiConnecting = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepConnecting = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepConnect = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepConnected = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepCongrats = ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepError = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepMicrophone = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepHelp = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepDeviceSearch = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepDeviceList = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepConnectFail = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepBoundHomeFail = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepBoundOtherHomeFail = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepGeoPermission = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepGeoLocation = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepInstructionBlink = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepInstructionReconnect = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    help0Instruction = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    help1Instruction = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    help2Instruction = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    help3Instruction = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    help4Instruction = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    help5Instruction = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    help6Instruction = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    firmwareUpdating = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    error0 = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    error1 = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    error2 = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    error3 = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepBleSearch = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepManualInput = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepWifiInstruction = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepWifiConnectionSettings = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel),

                    stepGeoEnable = if (parcel.readInt() == 0) null
                    else ConnectionStep.CREATOR.createFromParcel(parcel)
                )
            }

            // Parcel calls this to size arrays of ConnectionInfo; every slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<ConnectionInfo>(size)
        }
    }

    // Returns 0 because the flattened data carries no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable step follows the same pattern: a marker int, then the step's own fields only
    // when the marker is 1. On reading, any nonzero marker counts as present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // deviceType comes first, and createFromParcel reads it with readInt at the same position.
        dest.writeInt(deviceType)

        // writeString records null by itself and readString gives null back, so iconUrl needs no
        // separate marker.
        dest.writeString(iconUrl)

        // The elvis branch runs only when storyNeedSmartRemote is null. The let block ends with
        // writeToParcel, which returns Unit, never null, so a present step never also gets a
        // trailing 0.
        storyNeedSmartRemote?.let {
            dest.writeInt(1)
            // flags are passed on unchanged, so the nested step sees the same write context as
            // this object.
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepInstruction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // stepPreparing is the last marker-guarded step before the required stepPrepare.
        stepPreparing?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // stepPrepare is non-null, so its body goes straight in with no marker. The reader calls
        // createFromParcel at this position without reading an int first.
        stepPrepare.writeToParcel(dest, flags)

        // Eight marker-guarded steps, stepCheckDevice through stepConnected, sit between the two
        // required steps.
        stepCheckDevice?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepNoSuchDevice?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepConnectivityAccess?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepWifiSearch?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepWifiConnecting?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepConnecting?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepConnect?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepConnected?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // stepCongrats is the second required step and is also written without a marker. Making it
        // nullable would require adding a marker here and a readInt check in createFromParcel
        // together.
        stepCongrats.writeToParcel(dest, flags)

        // stepError is the first step after stepCongrats, and the reader expects its marker right
        // after the stepCongrats body.
        stepError?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // stepMicrophone starts the run of steps with default null values. Those defaults only
        // matter at construction; the steps are still written and read like any other nullable
        // step.
        stepMicrophone?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepHelp?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepDeviceSearch?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepDeviceList?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepConnectFail?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepBoundHomeFail?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepBoundOtherHomeFail?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // The two geolocation steps are written one after the other here. stepGeoEnable, the third
        // such step, stays at the very end.
        stepGeoPermission?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepGeoLocation?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepInstructionBlink?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepInstructionReconnect?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // help0Instruction through help6Instruction occupy seven fixed, consecutive positions. The
        // reader relies on that count, so adding an eighth help slot changes the layout for every
        // field after it.
        help0Instruction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        help1Instruction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        help2Instruction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        help3Instruction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        help4Instruction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        help5Instruction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        help6Instruction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        firmwareUpdating?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // error0 through error3 occupy four fixed, consecutive positions in the same way, right
        // after firmwareUpdating.
        error0?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        error1?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        error2?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        error3?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // stepBleSearch starts the final group of five steps, which ends with stepGeoEnable.
        stepBleSearch?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepManualInput?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepWifiInstruction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        stepWifiConnectionSettings?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // stepGeoEnable is the last field written. A new step is easiest to add by appending it
        // after this block and after the matching argument at the end of createFromParcel.
        stepGeoEnable?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}

/**
 * URL картинки шага. Возвращает `null`, если картинка шага не является
 * удалённым ресурсом.
 */
fun ConnectionStep.getRemoteImageUrl(): String? =
    (image as? ConnectionStep.Image.RemoteResource)?.url
