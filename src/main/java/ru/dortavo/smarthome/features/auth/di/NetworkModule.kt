/*
 * Builds two OkHttp and Retrofit stacks for the auth feature from one shared builder recipe. The
 * default pair adds the authorize interceptor and authenticator; the @NotAuthorized pair does not.
 * Every client goes through okHttpBasis, which layers the debug base-URL interceptor, the
 * request-modify interceptor, AddVersionPathInterceptor, optional Chucker and the optional SSL
 * switch on top of RestBasis. Each Retrofit reaches its client only through a Call.Factory
 * binding, so the qualifier on that factory decides which client it uses.
 */
package ru.dortavo.smarthome.features.auth.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Binds
import dagger.Module
import dagger.Provides
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.client.RestBasis
import ru.dortavo.smarthome.core.network.client.disableSSLVerification
import ru.dortavo.smarthome.core.network.error.ExceptionHandler
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor
import ru.dortavo.smarthome.core.network.interceptor.RequestModifyInterceptor
import ru.dortavo.smarthome.core.utils.android.getVersionName
import ru.dortavo.smarthome.core.utils.android.hardware.HardwareIdUtil
import ru.dortavo.smarthome.features.auth.data.remote.AddVersionPathInterceptor
import ru.dortavo.smarthome.features.auth.data.remote.AuthorizeRequestInterceptor
import ru.dortavo.smarthome.features.auth.data.remote.SmartHomeAuthenticator
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@Module
interface NetworkModule {

    @Binds
    fun authenticator(impl: SmartHomeAuthenticator): Authenticator

    /**
     * The unqualified Call.Factory is the authorized client, and the unqualified Retrofit below
     * receives it.
     */
    @Binds
    fun callFactory(client: OkHttpClient): Call.Factory

    /**
     * The qualified counterpart, backed by the client without authorization; notAuthorizedRetrofit
     * consumes it.
     */
    @Binds
    @NotAuthorized
    fun notAuthorizedCallFactory(@NotAuthorized client: OkHttpClient): Call.Factory

    companion object {

        /**
         * Feature-scoped, so every consumer in the component shares one authorized client. The
         * authorize interceptor is added after the basis interceptors, so on each request it runs
         * after them, and OkHttp consults the authenticator when a response comes back 401.
         */
        @Provides
        @PerFeature
        fun okHttpClient(
            context: Context,
            changeBaseUrlInterceptor: ChangeBaseUrlInterceptor,
            requestModifyInterceptor: RequestModifyInterceptor,
            authorizeRequestInterceptor: AuthorizeRequestInterceptor,
            authenticator: Authenticator,
            appConfig: AppConfig,
        ): OkHttpClient = okHttpBasis(
            context = context,
            appConfig = appConfig,
            changeBaseUrlInterceptor = changeBaseUrlInterceptor,
            requestModifyInterceptor = requestModifyInterceptor,
            isChuckerEnabled = appConfig.isChuckerEnabled,
            isDebug = appConfig.isDebuggable,
            isSslCheckingEnabled = appConfig.isSslCheckingEnabled,
        )
            .addInterceptor(authorizeRequestInterceptor)
            .authenticator(authenticator)
            .build()

        /**
         * Same recipe without the authorize interceptor or authenticator, so a 401 on this client
         * is returned to the caller as is.
         */
        @Provides
        @NotAuthorized
        @PerFeature
        fun notAuthorizedOkHttpClient(
            context: Context,
            changeBaseUrlInterceptor: ChangeBaseUrlInterceptor,
            requestModifyInterceptor: RequestModifyInterceptor,
            appConfig: AppConfig,
        ): OkHttpClient = okHttpBasis(
            context = context,
            appConfig = appConfig,
            changeBaseUrlInterceptor = changeBaseUrlInterceptor,
            requestModifyInterceptor = requestModifyInterceptor,
            isChuckerEnabled = appConfig.isChuckerEnabled,
            isDebug = appConfig.isDebuggable,
            isSslCheckingEnabled = appConfig.isSslCheckingEnabled,
        ).build()

        /**
         * Both Retrofits use appConfig.backendUrl and differ only in which call factory they
         * receive.
         */
        @Provides
        @PerFeature
        fun retrofit(
            callFactory: Call.Factory,
            exceptionHandler: ExceptionHandler,
            appConfig: AppConfig,
            networkStatusProvider: NetworkStatusProvider,
        ): Retrofit = RestBasis.createRetrofit(
            baseUrl = appConfig.backendUrl,
            callFactory = callFactory,
            exceptionHandler = exceptionHandler,
            networkStatusProvider = networkStatusProvider
        )

        @Provides
        @NotAuthorized
        @PerFeature
        fun notAuthorizedRetrofit(
            @NotAuthorized callFactory: Call.Factory,
            exceptionHandler: ExceptionHandler,
            appConfig: AppConfig,
            networkStatusProvider: NetworkStatusProvider,
        ): Retrofit = RestBasis.createRetrofit(
            baseUrl = appConfig.backendUrl,
            callFactory = callFactory,
            exceptionHandler = exceptionHandler,
            networkStatusProvider = networkStatusProvider
        )

        /**
         * Created once per feature. versionName becomes an empty string when getVersionName yields
         * null, while versionCode and installReferrer are fixed literals rather than values read
         * from the package.
         */
        @Provides
        @PerFeature
        fun requestModifyInterceptor(context: Context) = RequestModifyInterceptor(
            versionName = context.getVersionName() ?: "",
            versionCode = 686,
            installReferrer = "GooglePlay",
            deviceId = HardwareIdUtil.deviceId(context)
        )

        /**
         * Returns an unbuilt builder so each provider can add its own parts before calling
         * build().
         */
        private fun okHttpBasis(
            context: Context,
            appConfig: AppConfig,
            changeBaseUrlInterceptor: ChangeBaseUrlInterceptor,
            requestModifyInterceptor: Interceptor,
            isChuckerEnabled: Boolean,
            isDebug: Boolean,
            isSslCheckingEnabled: Boolean,
        ): OkHttpClient.Builder {
            // OkHttp runs application interceptors in the order they are added, so the base-URL
            // change, present only in debuggable builds, happens before the request-modify
            // interceptor and AddVersionPathInterceptor see the request.
            val clientBuilder = RestBasis.okHttpBasis(isDebug = isDebug)
                .addDebugBaseUrlInterceptor(
                    appConfig = appConfig,
                    interceptor = changeBaseUrlInterceptor,
                )
                .addInterceptor(requestModifyInterceptor)
                .addInterceptor(AddVersionPathInterceptor())

            // Added after the basis interceptors, so Chucker receives the request as those
            // interceptors left it.
            if (isChuckerEnabled) clientBuilder.addInterceptor(
                interceptor = ChuckerInterceptor.Builder(context).build()
            )

            // When appConfig turns SSL checking off, this relaxes verification on the builder, and
            // it applies to both clients because both use this recipe.
            if (isSslCheckingEnabled.not()) clientBuilder.disableSSLVerification()

            return clientBuilder
        }

        /**
         * apply returns the receiver either way, so the chain continues whether or not the debug
         * interceptor was added.
         */
        private fun OkHttpClient.Builder.addDebugBaseUrlInterceptor(
            appConfig: AppConfig,
            interceptor: ChangeBaseUrlInterceptor,
        ) = apply { if (appConfig.isDebuggable) addInterceptor(interceptor) }
    }
}
