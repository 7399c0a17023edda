/*
 * Sets out the camera feature's public surface. Other features use it to build navigation screens
 * for subscriptions, camera-adding flows and face-recognition onboarding, and to obtain camera
 * services such as repositories, the clip downloader and its completion receiver, the initializer
 * and the screen manager. CameraComponentHolder provides it through the Dagger-built
 * CameraComponent.
 */
package ru.dortavo.smarthome.features.camera

import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixInitializer
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraSubscriptionArgs
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiver
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CamerasHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Implemented by CameraComponent, because CameraComponentHolder.create returns the built component
 * as this type.
 */
interface CameraApi {

    /**
     * Each screen factory returns a SupportAppScreen that can be handed to a router.
     */
    fun cameraSubscription(args: CameraSubscriptionArgs): SupportAppScreen

    /**
     * Both add flows take the camera type; the battery variant is a separate entry point with the
     * same argument.
     */
    fun cameraAddFlow(cameraType: CameraType): SupportAppScreen
    fun cameraBatteryAddFlow(cameraType: CameraType): SupportAppScreen
    /**
     * cameraId is nullable while cameraPublicId is always given.
     */
    fun faceRecognitionOnboarding(
        cameraPublicId: String,
        cameraId: Int?,
        cameraType: CameraType,
    ): SupportAppScreen

    fun isFaceRecognitionAvailableUseCase(): IsFaceRecognitionAvailableUseCase

    fun getAgreementRepository(): AgreementRepository

    fun getArchiveRepository(): ArchiveRepository

    fun getZentarixInitializer(): ZentarixInitializer

    fun getVideoClipDownloader(): VideoClipDownloader

    fun getClipDownloadCompleteReceiver(): ClipDownloadCompleteReceiver

    /**
     * Exposed as a property, unlike the getter-style accessors around it.
     */
    val camerasRepository: CamerasRepository

    fun getCamerasHolder(): CamerasHolder

    fun getCameraScreenManager(): CameraScreenManager
}
