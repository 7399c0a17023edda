/*
 * Keeps the camera feature's Dagger component as a singleton ApiHolder. create builds a
 * DaggerCameraComponent from the injected dependencies, and the accessors cast what ApiHolder.get
 * returns back to CameraComponent to reach its subcomponents.
 */
package ru.dortavo.smarthome.features.camera

import javax.inject.Provider

import ru.dortavo.smarthome.features.camera.di.CameraComponent
import ru.dortavo.smarthome.features.camera.di.CameraConnectFlowScreenComponent
import ru.dortavo.smarthome.features.camera.di.CameraScreenComponent
import ru.dortavo.smarthome.features.camera.di.DaggerCameraComponent
import ru.dortavo.smarthome.features.contract.ApiHolder

object CameraComponentHolder : ApiHolder<CameraApi, CameraDependencies>() {

    /**
     * Must be assigned before the component is first requested; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var dependencies: Provider<CameraDependencies>

    /**
     * The cast holds because create returns a DaggerCameraComponent build result.
     */
    val component: CameraComponent
        get() = get() as CameraComponent

    val screenComponent: CameraScreenComponent
        get() = component.screenComponent

    internal val cameraFlowScreenComponent: CameraConnectFlowScreenComponent
        get() = component.cameraFlowScreenComponent

    override fun create(dependencies: CameraDependencies): CameraApi {
        return DaggerCameraComponent.builder()
            .cameraDependencies(dependencies)
            .build()
    }
}
