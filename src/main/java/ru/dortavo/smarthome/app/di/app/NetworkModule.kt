/*
 * Wires the network layer: the Retrofit and OkHttpClient come from AuthApi, REST service
 * interfaces are generated from that Retrofit, and the module adds a base-URL interceptor
 * configured with the camera host plus a connectivity status provider.
 */
package ru.dortavo.smarthome.app.di.app

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.data.NetworkStatusProviderImpl
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptorImpl
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.contract.inject.KeepOnLogout
import ru.dortavo.smarthome.features.push.outer.PushRest
import ru.dortavo.smarthome.features.rooms.data.remote.RoomRest

@Module
@Suppress("TooManyFunctions")
class NetworkModule {

    /**
     * The camera host is read from AppConfig.landedexCameraUrl once, when the singleton
     * interceptor is first built.
     */
    @Provides
    @Singleton
    fun provideChangeBaseUrlInterceptor(
            config: AppConfig,
    ): ChangeBaseUrlInterceptor =
            ChangeBaseUrlInterceptorImpl(cameraHost = config.landedexCameraUrl)

    @Provides
    @Singleton
    fun retrofit(
            authApi: AuthApi
    ): Retrofit = authApi.authorizedRetrofit

    @Provides
    fun okHttpClient(
            authApi: AuthApi
    ): OkHttpClient = authApi.authorizedClient

    @Provides
    @Singleton
    fun networkStatusProvider(
        context: Context,
        @KeepOnLogout
        scope: CoroutineScope
    ): NetworkStatusProvider {
        return NetworkStatusProviderImpl(context, scope)
    }

    @Provides
    @Singleton
    fun roomsApi(
            retrofit: Retrofit
    ): RoomRest = retrofit.create(RoomRest::class.java)

    @Provides
    @Singleton
    fun pushApi(
            retrofit: Retrofit
    ): PushRest = retrofit.create(PushRest::class.java)

    @Provides
    @Singleton
    fun appConfigApi(
            retrofit: Retrofit
    ): AppConfigRest = retrofit.create(AppConfigRest::class.java)
}
