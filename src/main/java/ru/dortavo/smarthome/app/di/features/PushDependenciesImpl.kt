/*
 * Supplies the push feature with its PushDependencies, passing the app scope, navigation manager,
 * context, theme holder and feature toggle straight through. Every feature API arrives as a
 * Provider. Each property below calls get() on every read instead of storing the result. As a
 * result, no feature API is resolved when this class is constructed, only when push code reads a
 * property.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.devices.domain.usecase.UpdatePushTokenAtLandedexUseCase
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase
import ru.dortavo.smarthome.features.push.PushDependencies
import ru.dortavo.smarthome.features.sos.SosApi

class PushDependenciesImpl @Inject constructor(
    override val appScope: CoroutineScope,
    override val bottomNavigationManager: BottomNavigationManager,
    override val context: Context,
    private val authApiProvider: Provider<AuthApi>,
    private val cameraApiProvider: Provider<CameraApi>,
    private val deviceApiProvider: Provider<DevicesApi>,
    private val locationApiProvider: Provider<LocationApi>,
    private val glideApiAProvider: Provider<GlideApi>,
    private val sosApiAProvider: Provider<SosApi>,
    override val themeHolder: ThemeHolder,
    override val featureToggle: FeatureToggle,
) : PushDependencies {

    // --- Маппинги интерфейсов к провайдеру ---

    override val authApi: AuthApi
        get() = authApiProvider.get()

    override val cameraApi: CameraApi
        get() = cameraApiProvider.get()

    override val glideApi: GlideApi
        get() = glideApiAProvider.get()

    override val sosApi: SosApi
        get() = sosApiAProvider.get()

    /**
     * Goes through authApiProvider directly rather than through the authApi getter above. Both end
     * in the same get() call, so the validator comes from the same AuthApi either way.
     */
    override val idTokenValidator: IdTokenValidator
        get() = authApiProvider.get().idTokenValidator

    // --- Location ---

    override val changeCurrentLocationUseCase: ChangeCurrentLocationUseCase
        get() = locationApiProvider.get().changeCurrentLocationUseCase

    // --- Devices ---

    override val doorOpenerRepository: DoorOpenerRepository
        get() = deviceApiProvider.get().doorOpenerRepository

    /**
     * Like doorOpenerRepository, this asks deviceApiProvider on each read, so both devices-related
     * values come from whatever DevicesApi the provider returns at that time.
     */
    override val updatePushTokenAtLandedexUseCase: UpdatePushTokenAtLandedexUseCase
        get() = deviceApiProvider.get().updatePushTokenAtLandedexUseCase

}
