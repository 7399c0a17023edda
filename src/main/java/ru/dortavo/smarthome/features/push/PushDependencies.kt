/*
 * Lists what the push feature needs from the rest of the app: Android context, feature toggles,
 * ID-token validation, a coroutine scope, and APIs and use cases from the auth, camera, location,
 * devices, navigation, SOS and theme areas. PushApiHolder passes an implementation to the
 * generated Dagger component builder.
 */
package ru.dortavo.smarthome.features.push

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase
import ru.dortavo.smarthome.features.sos.SosApi

interface PushDependencies {
    val context: Context
    val featureToggle: FeatureToggle
    val idTokenValidator: IdTokenValidator
    val appScope: CoroutineScope
    val authApi: AuthApi
    val cameraApi: CameraApi
    val glideApi: GlideApi
    val changeCurrentLocationUseCase: ChangeCurrentLocationUseCase
    val doorOpenerRepository: DoorOpenerRepository
    val bottomNavigationManager: BottomNavigationManager
    val sosApi: SosApi
    val themeHolder: ThemeHolder
    /**
     * Token updates for landedex come in as a use case from the devices feature rather than being
     * built inside the push feature.
     */
    val updatePushTokenAtLandedexUseCase: UpdatePushTokenAtLandedexUseCase
}
