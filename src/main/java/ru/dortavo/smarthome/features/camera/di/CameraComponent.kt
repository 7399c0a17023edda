/*
 * Dagger component for the camera feature, built from CameraDependencies and CameraModule, that
 * also implements CameraApi so other features can get camera screens through it. The CameraApi
 * overrides are concrete and build Cicerone screens directly, while the abstract members are left
 * for Dagger to generate: members-injection entry points, the Retrofit instance and the two screen
 * subcomponents that fragments use.
 */
package ru.dortavo.smarthome.features.camera.di

import dagger.Component
import retrofit2.Retrofit
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.data.glide.CameraGlideModule
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.face.screens.FacesScreens
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.CameraSubscriptionArgs
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.CameraConnectionScreens
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CameraTogglesPopupHandler
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * PerFeature-scoped bindings live as long as one instance of this component.
 */
@[PerFeature Component(dependencies = [CameraDependencies::class], modules = [CameraModule::class])]
abstract class CameraComponent : CameraApi {
    /**
     * Members-injection entry points for objects that Android or Glide create, which Dagger cannot
     * construct itself.
     */
    abstract fun inject(handler: CameraTogglesPopupHandler)
    abstract fun inject(service: CreateClipService)
    abstract fun inject(glideModule: CameraGlideModule)

    abstract val retrofit: Retrofit

    /**
     * Both add flows start the same CameraConnectionScreens flow, so only cameraType tells them
     * apart.
     */
    override fun cameraAddFlow(cameraType: CameraType): SupportAppScreen = CameraConnectionScreens.startFlow(cameraType)
    override fun cameraBatteryAddFlow(cameraType: CameraType): SupportAppScreen = CameraConnectionScreens.startFlow(cameraType)

    abstract val screenComponent: CameraScreenComponent

    /**
     * Always uses the CAMERA_CONNECT onboarding type and passes cameraId through even when it is
     * null.
     */
    override fun faceRecognitionOnboarding(
        cameraPublicId: String,
        cameraId: Int?,
        cameraType: CameraType
    ): FacesScreens.FacesOnboarding = FacesScreens.FacesOnboarding(
        FacesScreens.FacesOnboarding.FacesOnboardingType.CAMERA_CONNECT,
        cameraPublicId,
        cameraId,
        cameraType
    )

    /**
     * Subcomponents returned here are children of this component and so can use all of its
     * bindings.
     */
    abstract val cameraFlowScreenComponent: CameraConnectFlowScreenComponent

    override fun cameraSubscription(args: CameraSubscriptionArgs): SupportAppScreen = CameraScreens.CameraSubscription(args)
}
