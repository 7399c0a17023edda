/*
 * Builds one `WebSocketManager` per component and exposes it under two interfaces:
 * `WebSocketConnector` and `SocketEventRepository`. Both `@Binds` entries point at the same
 * singleton, so opening the socket and reading socket events work on one shared manager and its
 * state. The manager gets a Gson derived from the injected one with a number-parsing strategy
 * added. It also receives authentication pieces from `AuthApi` and the IO dispatcher for its work.
 */
package ru.dortavo.smarthome.app.di.app

import com.google.gson.Gson
import com.google.gson.ToNumberStrategy
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.socket.data.WebSocketManager
import ru.dortavo.smarthome.core.socket.data.remote.WebSocketConnector
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.core.utils.gson.GsonConfig
import ru.dortavo.smarthome.features.auth.AuthApi

@Module
interface WebSocketModule {

    @Binds
    @Singleton
    fun bindWebSocketConnector(webSocketManager: WebSocketManager): WebSocketConnector

    @Binds
    @Singleton
    fun bindWebSocketEventStorage(webSocketManager: WebSocketManager): SocketEventRepository

    companion object {

        @Singleton
        @Provides
        fun websocketManager(
            gson: Gson,
            appConfig: AppConfig,
            authApi: AuthApi,
            @IoDispatcher ioDispatcher: CoroutineDispatcher
        ): WebSocketManager {
            // `newBuilder()` starts from the injected Gson's settings. The number strategy
            // therefore applies only to the socket's Gson, and the shared Gson used elsewhere is
            // left unchanged.
            val gsonWithStrategy = gson.newBuilder()
                .setObjectToNumberStrategy(GsonConfig.DEFAULT_NUMBER_PARSE_STRATEGY as ToNumberStrategy)
                .create()

            // The authenticator and the request-modifying interceptor both come from `AuthApi`, so
            // socket requests carry the same auth handling that `AuthApi` supplies.
            return WebSocketManager(
                gson = gsonWithStrategy,
                appConfig = appConfig,
                authenticator = authApi.authenticator,
                clientInfoInterceptor = authApi.requestModifyInterceptor,
                dispatcher = ioDispatcher,
            )
        }
    }
}
