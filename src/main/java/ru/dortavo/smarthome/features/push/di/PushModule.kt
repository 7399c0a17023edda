/*
 * Supplies the push feature's Dagger bindings. The @Provides methods build the notification
 * handler, the push SDK, the REST client and the use cases, and the nested interfaces bind
 * implementations to their interfaces. Bindings marked @PerFeature are created once per
 * PushComponent and shared; the others are built anew on each request. REST calls go through the
 * authorized Retrofit taken from AuthApi.
 */
package ru.dortavo.smarthome.features.push.di

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkLogger
import ru.telvolin.sso.account.IdTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.auth.domain.PushTokenProvider
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.push.data.PushTokenCleaner
import ru.dortavo.smarthome.features.push.data.PushTokenCleanerImpl
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandlerImpl
import ru.dortavo.smarthome.features.push.domain.PushRepository
import ru.dortavo.smarthome.features.push.domain.PushSdkLoginUseCase
import ru.dortavo.smarthome.features.push.domain.PushSdkLoginUseCaseImpl
import ru.dortavo.smarthome.features.push.domain.PushSdkLogoutUseCase
import ru.dortavo.smarthome.features.push.domain.PushSdkLogoutUseCaseImpl
import ru.dortavo.smarthome.features.push.domain.PushTokenProviderImpl
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessagesImpl
import ru.dortavo.smarthome.features.push.outer.NotificationHandler
import ru.dortavo.smarthome.features.push.outer.NotificationHandlerImpl
import ru.dortavo.smarthome.features.push.outer.PushRepositoryImpl
import ru.dortavo.smarthome.features.push.outer.PushRest
import ru.dortavo.smarthome.features.push.outer.PushSdkClientImpl
import ru.dortavo.smarthome.features.push.outer.PushSdkLoggerImpl
import ru.dortavo.smarthome.features.push.outer.RemoteMessageRepository
import ru.dortavo.smarthome.features.push.outer.RemoteMessageRepositoryImpl

@Module(
    includes = [
        PushModule.Repositories::class,
        PushModule.Interactors::class,
    ]
)
class PushModule {
    /**
     * One NotificationHandlerImpl exists per component, and it shares the scoped PushRepository
     * with every other consumer.
     */
    @Provides
    @PerFeature
    fun provideNotificationHandler(
        context: Context,
        authRepository: AuthenticationRepository,
        pushRepository: PushRepository,
        bottomNavigationManager: BottomNavigationManager,
        imageLoader: ImageLoader
    ): NotificationHandler {
        return NotificationHandlerImpl(
            context,
            authRepository,
            pushRepository,
            bottomNavigationManager,
            imageLoader,
        )
    }

    @Provides
    @PerFeature
    fun providePushSdkLogger(): PushSdkLogger {
        return PushSdkLoggerImpl()
    }

    /**
     * Builds the client that PushSdk runs on. The appScope and FirebaseMessaging it takes must be
     * reachable from PushDependencies or FirebaseModule, or the graph will not compile.
     */
    @Provides
    @PerFeature
    fun providePushSdkClient(
        context: Context,
        appScope: CoroutineScope,
        idTokenValidator: IdTokenValidator,
        pushSdkLogger: PushSdkLogger,
        authRepository: AuthenticationRepository,
        firebaseMessaging: FirebaseMessaging,
        themeHolder: ThemeHolder
    ): PushSdkClient {
        return PushSdkClientImpl(
            context,
            appScope,
            idTokenValidator,
            pushSdkLogger,
            authRepository,
            firebaseMessaging,
            themeHolder
        )
    }

    /**
     * Scoped, so the login and logout use cases, which are unscoped and rebuilt on each request,
     * still all work with one PushSdk per component.
     */
    @Provides
    @PerFeature
    fun providePushSdk(
        pushSdkClient: PushSdkClient
    ): PushSdk {
        return PushSdk.create(pushSdkClient)
    }

    /**
     * Unscoped, so each request reads authApi.authorizedRetrofit again; pushRest below builds its
     * service from this instance.
     */
    @Provides
    fun retrofit(authApi: AuthApi): Retrofit = authApi.authorizedRetrofit

    @Provides
    @PerFeature
    fun pushRepository(impl: PushRepositoryImpl): PushRepository = impl

    @Module
    interface Repositories {
        @Binds
        fun landedexPushHandler(impl: PushHandlerImpl): PushHandler

        @Binds
        fun remoteMessageRepository(impl: RemoteMessageRepositoryImpl): RemoteMessageRepository

        @Binds
        fun pushTokenProvider(impl: PushTokenProviderImpl) : PushTokenProvider
    }

    @Module
    interface Interactors {
        @Binds
        fun getRemoteMessages(impl: GetRemoteMessagesImpl): GetRemoteMessages
    }

    /**
     * Unscoped, so each injection asks SDKSSOProvider for the repository again instead of caching
     * it.
     */
    @Provides
    fun idTokenRepository(): IdTokenRepository = SDKSSOProvider.getIdTokenRepository()


    @Provides
    fun authRepository(authApi: AuthApi): AuthenticationRepository = authApi.authenticationRepository

    @Provides
    fun agreementRepository(cameraApi: CameraApi): AgreementRepository = cameraApi.getAgreementRepository()

    @Provides
    fun getImageLoader(glideApi: GlideApi): ImageLoader = glideApi.imageLoader

    /**
     * Login needs both the SDK and the validator, because the validator yields the ID token that
     * is passed to PushSdk.onUserLogin.
     */
    @Provides
    fun pushSdkLoginUseCase(pushSdk: PushSdk, idTokenValidator: IdTokenValidator): PushSdkLoginUseCase = PushSdkLoginUseCaseImpl(
        pushSdk, idTokenValidator
    )

    @Provides
    fun pushSdkLogoutUseCase(pushSdk: PushSdk): PushSdkLogoutUseCase = PushSdkLogoutUseCaseImpl(
        pushSdk
    )

    @Provides
    fun pushTokenCleaner(pushRepository: PushRepository): PushTokenCleaner =
        PushTokenCleanerImpl(pushRepository)

    /**
     * Retrofit generates the PushRest implementation at runtime from the annotated interface;
     * because the method is unscoped, each injection creates a new one.
     */
    @Provides
    fun pushRest(retrofit: Retrofit): PushRest {
        return retrofit.create(PushRest::class.java)
    }
}
