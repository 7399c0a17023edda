package ru.dortavo.smarthome.features.camera.data.mapper

import java.time.OffsetDateTime
import ru.dortavo.smarthome.core.database.camera.AgreementLocal
import ru.dortavo.smarthome.core.database.camera.CameraLocal
import ru.dortavo.smarthome.core.database.camera.CameraSettingsLocal
import ru.dortavo.smarthome.core.database.camera.LandedexImageLocal
import ru.dortavo.smarthome.core.database.camera.ImageLocal
import ru.dortavo.smarthome.core.utils.android.millisFromTime
import ru.dortavo.smarthome.core.utils.android.timeToDateTime
import ru.dortavo.smarthome.core.utils.android.timeWithZoneToDateTime
import ru.dortavo.smarthome.features.camera.data.remote.LandedexImageRemote
import ru.dortavo.smarthome.features.camera.data.remote.archive.ClipInfoRemote
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.CameraQrRemoteResponse
import ru.dortavo.smarthome.features.camera.data.remote.create_camera.CreateCameraProgressRemote
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.IpCameraRemote
import ru.dortavo.smarthome.features.camera.data.remote.transmitters.MtsCameraSettingsRemote
import ru.dortavo.smarthome.features.camera.domain.Agreement
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraQrInfo
import ru.dortavo.smarthome.features.camera.domain.CameraSettings
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.ClipInfo
import ru.dortavo.smarthome.features.camera.domain.CreateCameraProgress
import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage
import ru.dortavo.smarthome.features.camera.domain.image.Image
import ru.dortavo.smarthome.features.camera.domain.image.ZentarixImage
import ru.dortavo.smarthome.features.camera.domain.image.ResponseBodyImage
import ru.dortavo.smarthome.features.camera.domain.image.UrlImage

internal fun CameraSettings.toLocal(): CameraSettingsLocal {
    return CameraSettingsLocal(
        caption = this.caption,
        enableMotionDetectionOnArming = this.enableMotionDetectionOnArming,
        enableHumanDetectionOnArming = this.enableHumanDetectionOnArming,
        isSoundOn = this.isSoundOn,
        flipPicture = this.flipPicture,
        timeZone = this.timeZone,
        motionDetectionSensitivity = this.motionDetectionSensitivity,
        audioDetectionSensitivity = this.audioDetectionSensitivity,
        motionDetectionRegion = this.motionDetectionRegion,
        enableSirenOnMotionDetected = this.enableSirenOnMotionDetected,
        enableSoundDetectionOnArming = this.enableSoundDetectionOnArming,
        enableLampOnMotionDetected = this.enableLampOnMotionDetected,
        powerModeKey = this.powerModeKey,
    )
}

/**
 * A new settings field must be mapped here, in CameraSettings.toLocal and in
 * MtsCameraSettingsRemote.toLocal, or it will not survive storage.
 */
internal fun CameraSettingsLocal.toDomain(): CameraSettings {
    return CameraSettings(
        caption = this.caption,
        enableMotionDetectionOnArming = this.enableMotionDetectionOnArming,
        enableHumanDetectionOnArming = this.enableHumanDetectionOnArming,
        isSoundOn = this.isSoundOn,
        flipPicture = this.flipPicture,
        timeZone = this.timeZone,
        motionDetectionSensitivity = this.motionDetectionSensitivity,
        audioDetectionSensitivity = this.audioDetectionSensitivity,
        motionDetectionRegion = this.motionDetectionRegion,
        enableSirenOnMotionDetected = this.enableSirenOnMotionDetected,
        enableSoundDetectionOnArming = this.enableSoundDetectionOnArming,
        enableLampOnMotionDetected = this.enableLampOnMotionDetected,
        powerModeKey = this.powerModeKey,
    )
}

/**
 * Cloud and live video modes are not stored locally, so cameras read back from the database always
 * have UNKNOWN for both. The type is worked out again from the model string on every read.
 */
internal fun CameraLocal.toDomain(): CameraWithSettings {
    return CameraWithSettings(
        id = this.id,
        model = this.model,
        publicId = this.publicId,
        name = this.name,
        preview = this.preview?.toDomain(),
        isMotionDetectionOn = this.isMotionDetectionOn,
        isSoundDetectionOn = this.isSoundDetectionOn,
        isHumanDetectionOn = this.isHumanDetectionOn,
        isOnline = this.isOnline,
        isFirmwareUpdating = this.isFirmwareUpdating,
        notifyOnEventDetected = this.notifyOnEventDetected,
        isCharging = this.isCharging,
        battery = this.battery,
        armState = this.armState,
        serialNumber = this.serialNumber,
        settings = this.settings.toDomain(),
        agreementId = this.agreementId,
        type = getTypeByModel(this.model), // Used only for landedex cameras since we do not have any other options to check camera type
        deviceId = null,
        locationId = null,
        externalCameraId = null,
        cloudMode = Camera.Mode.UNKNOWN,
        liveVideoMode = Camera.Mode.UNKNOWN,
    )
}

@Deprecated(
    message = "Used only for landedex cameras since we do not have any other options to check camera type," +
        "for MTS AI BACKEND cameras we're getting type directly from device type"
)
/**
 * Only this exact model string gives BATTERY_LANDEDEX. A null model or any other model gives
 * MTS_LANDEDEX.
 */
private fun getTypeByModel(model: String?): CameraType {
    // Matching is exact and case-sensitive. The string above gives BATTERY_LANDEDEX, while the
    // same model in lower case, or with any suffix such as "-2" appended, falls to the else
    // branch.
    return when (model) {
        "CS-CB3-R100-2D2WFL-MTS" -> CameraType.BATTERY_LANDEDEX
        else -> CameraType.MTS_LANDEDEX
    }
}

/**
 * The remote camera carries no agreement id of its own, so the caller passes it in. No camera type
 * is saved, because it is derived again from model on read. The preview comes from lastStreamFrame
 * and stays null when that is null. The firmware and notification flags come from method calls on
 * the remote object rather than from plain fields.
 */
internal fun IpCameraRemote.toLocal(agreementId: Int): CameraLocal {
    return CameraLocal(
        id = this.id,
        model = this.model,
        publicId = this.publicId,
        name = this.name,
        preview = this.lastStreamFrame?.toLocal(),
        isMotionDetectionOn = this.isMotionDetectionOn,
        isSoundDetectionOn = this.isSoundDetectionOn,
        isHumanDetectionOn = this.isHumanDetectionOn,
        isOnline = this.isOnline,
        isFirmwareUpdating = this.isFirmwareUpdating(),
        notifyOnEventDetected = this.getNotifyOnEventDetected(),
        isCharging = this.isCharging,
        battery = this.battery,
        armState = this.armState,
        serialNumber = this.serialNumber,
        agreementId = agreementId,
        settings = this.settings.toLocal(),
    )
}

/**
 * Uses the same thirteen fields as CameraSettings.toLocal, so settings from the server and
 * settings saved from the app produce the same local shape.
 */
internal fun MtsCameraSettingsRemote.toLocal(): CameraSettingsLocal {
    return CameraSettingsLocal(
        caption = this.caption,
        enableMotionDetectionOnArming = this.enableMotionDetectionOnArming,
        enableHumanDetectionOnArming = this.enableHumanDetectionOnArming,
        isSoundOn = this.isSoundOn,
        flipPicture = this.flipPicture,
        timeZone = this.timeZone,
        motionDetectionSensitivity = this.motionDetectionSensitivity,
        audioDetectionSensitivity = this.audioDetectionSensitivity,
        motionDetectionRegion = this.motionDetectionRegion,
        enableSirenOnMotionDetected = this.enableSirenOnMotionDetected,
        enableSoundDetectionOnArming = this.enableSoundDetectionOnArming,
        enableLampOnMotionDetected = this.enableLampOnMotionDetected,
        powerModeKey = this.powerModeKey,
    )
}

/**
 * A Landedex image has only id and ts, and the four Landedex converters copy both unchanged
 * between the remote, local and domain forms.
 */
internal fun LandedexImage.toLocal(): LandedexImageLocal {
    return LandedexImageLocal(
        id = this.id,
        ts = this.ts,
    )
}

internal fun LandedexImageLocal.toDomain(): LandedexImage {
    return LandedexImage(
        id = this.id,
        ts = this.ts,
    )
}

/**
 * A remote image can go straight to local or to domain, so caching it does not require building
 * the domain object first.
 */
internal fun LandedexImageRemote.toLocal(): LandedexImageLocal {
    return LandedexImageLocal(
        id = this.id,
        ts = this.ts,
    )
}

internal fun LandedexImageRemote.toDomain(): LandedexImage {
    return LandedexImage(
        id = this.id,
        ts = this.ts,
    )
}

/**
 * Copies the five agreement fields unchanged.
 */
internal fun AgreementLocal.toDomain(): Agreement {
    return Agreement(
        id = this.id,
        publicId = this.publicId,
        panelId = this.panelId,
        billingIsDoneByPartner = this.billingIsDoneByPartner,
        billingPartner = this.billingPartner
    )
}

/**
 * The when has no else branch, so as an expression it must cover every ImageLocal subtype, and a
 * new stored image kind will not compile until it is mapped here. expiresAtMillis carries over
 * unchanged, so a cached URL keeps its expiry.
 */
internal fun ImageLocal.toDomain(): Image {
    return when (this) {
        is ImageLocal.UrlImage -> UrlImage(
            url = this.url,
            expiresAtMillis = this.expiresAtMillis,
        )

        is LandedexImageLocal -> LandedexImage(
            id = this.id,
            ts = this.ts,
        )
    }
}

/**
 * Only UrlImage and LandedexImage can be stored. Callers must filter out the other image kinds
 * before saving, or this throws IllegalArgumentException.
 */
internal fun Image.toLocal(): ImageLocal {
    // UrlImage and LandedexImage are tested first, and both rejected kinds share one message. The
    // else branch catches any further Image subtype at run time rather than at compile time.
    return when (this) {
        is UrlImage -> {
            ImageLocal.UrlImage(
                url = this.url,
                expiresAtMillis = this.expiresAtMillis,
            )
        }

        is LandedexImage -> {
            LandedexImageLocal(
                id = this.id,
                ts = this.ts,
            )
        }

        is ResponseBodyImage -> throw IllegalArgumentException("Cannot save Zentarix model to Landedex model db")
        is ZentarixImage -> throw IllegalArgumentException("Cannot save Zentarix model to Landedex model db")
        else -> throw IllegalArgumentException("Unknown image type")
    }
}

/**
 * Copies requestId and installationData unchanged.
 */
internal fun CameraQrRemoteResponse.toDomain(): CameraQrInfo {
    return CameraQrInfo(
        requestId = this.requestId,
        installationData = this.installationData
    )
}

/**
 * errorDetails is cast without checking its keys or values. A null stays null, and a non-map value
 * throws ClassCastException here. A map with non-String keys passes this cast and fails only
 * later, where a key is read as a String.
 */
internal fun CreateCameraProgressRemote.toDomain(): CreateCameraProgress {
    return CreateCameraProgress(
        status = this.status.toDomain(),
        serialNumber = this.serialNumber,
        errorDetails = @Suppress("UNCHECKED_CAST") (this.errorDetails as Map<String, Any>?)
    )
}

/**
 * Each remote status maps to the domain status of the same name. The when has no else branch, so a
 * new remote status will not compile until it is given a mapping here.
 */
private fun CreateCameraProgressRemote.Status.toDomain(): CreateCameraProgress.Status {
    return when (this) {
        CreateCameraProgressRemote.Status.INSTALLED -> CreateCameraProgress.Status.INSTALLED
        CreateCameraProgressRemote.Status.PENDING -> CreateCameraProgress.Status.PENDING
        CreateCameraProgressRemote.Status.CHECKING_CONNECTION -> CreateCameraProgress.Status.CHECKING_CONNECTION
        CreateCameraProgressRemote.Status.CHECKING_INSTALLATION -> CreateCameraProgress.Status.CHECKING_INSTALLATION
        CreateCameraProgressRemote.Status.UPGRADING_FIRMWARE -> CreateCameraProgress.Status.UPGRADING_FIRMWARE
        CreateCameraProgressRemote.Status.FAILED -> CreateCameraProgress.Status.FAILED
        CreateCameraProgressRemote.Status.CANCELLED -> CreateCameraProgress.Status.CANCELLED
        CreateCameraProgressRemote.Status.CAMERA_ALREADY_EXISTS -> CreateCameraProgress.Status.CAMERA_ALREADY_EXISTS
    }
}

/**
 * shotAt is parsed to a local date-time and then read as if it were in the device's offset at the
 * moment of conversion. For example, a parsed 10:00 with the device at +03:00 gives the instant
 * 07:00 UTC, which is stored as epoch millis in shotAtMs.
 */
internal fun ClipInfoRemote.toDomain(): ClipInfo {
    // shotAtDate keeps the same parsed value with no offset applied. Duration is kept twice: as
    // milliseconds through millisFromTime and as the raw string in durationReadable. storedUntil
    // goes through the zone-aware parser instead.
    return ClipInfo(
        id = this.id,
        clipPublicId = this.clipPublicId,
        shotAtMs = timeToDateTime(this.shotAt)
            .toInstant(OffsetDateTime.now().offset)
            .toEpochMilli(),
        cameraId = this.cameraId,
        cameraPublicId = this.cameraPublicId,
        cameraName = this.cameraName,
        transmitterId = this.transmitterId,
        isAlarm = this.isAlarm,
        codec = this.codec,
        thumbnail = this.thumbnail.toDomain(),
        duration = millisFromTime(this.duration),
        isExpired = this.isExpired,
        storedUntil = timeWithZoneToDateTime(this.storedUntil),
        shootingReason = this.shootingReason,
        shotAtDate = timeToDateTime(this.shotAt),
        durationReadable = this.duration,
    )
}
