/*
 * Supplies the devices feature's bindings. The @Binds methods map each repository and manager
 * interface to its implementation, and the companion object builds system services, Gson instances
 * and network clients. Two Retrofit setups exist side by side. The unqualified Retrofit backs the
 * backend REST interfaces and the door opener client. A chain qualified with "DSR" builds its own
 * OkHttp client, a Gson that understands the hub's scan reply, and a Retrofit on top of both for
 * talking to the hub. Methods marked @PerFeature yield one instance per component, and the others
 * build a new object on every injection.
 */
package ru.dortavo.smarthome.features.devices.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.lang.reflect.Type
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Call
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.dortavo.smarthome.core.database.device.DeviceDao
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader
import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloaderImpl
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.client.RestBasis
import ru.dortavo.smarthome.core.network.client.disableSSLVerification
import ru.dortavo.smarthome.core.network.error.ErrorCastAdapterFactory
import ru.dortavo.smarthome.core.network.error.ExceptionHandler
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.devices.data.DaichiRepositoryImpl
import ru.dortavo.smarthome.features.devices.data.DefaultIntegrationRepository
import ru.dortavo.smarthome.features.devices.data.DevicesRepositoryImpl
import ru.dortavo.smarthome.features.devices.data.DoorOpenerCallManager
import ru.dortavo.smarthome.features.devices.data.DoorOpenerCallRepositoryImpl
import ru.dortavo.smarthome.features.devices.data.DoorOpenerRepositoryImpl
import ru.dortavo.smarthome.features.devices.data.DsrHubConfigurationRepositoryImpl
import ru.dortavo.smarthome.features.devices.data.PartnerLinkRepositoryImpl
import ru.dortavo.smarthome.features.devices.data.WifiRepositoryImpl
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest
import ru.dortavo.smarthome.features.devices.data.remote.DsrHubConfigurationRest
import ru.dortavo.smarthome.features.devices.data.remote.IntegrationRest
import ru.dortavo.smarthome.features.devices.data.remote.model.DsrHubScanLocalResponse
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSource
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSourceImpl
import ru.dortavo.smarthome.features.devices.data.remote.typeadapter.DsrHubScanResultDeserializer
import ru.dortavo.smarthome.features.devices.domain.CallManager
import ru.dortavo.smarthome.features.devices.domain.DaichiRepository
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.devices.domain.DsrHubConfigurationRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository
import ru.dortavo.smarthome.features.devices.domain.WifiRepository
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothConnectManagerImpl
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManager
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerApi
import ru.dortavo.smarthome.features.devices.manager.bluetooth.BluetoothManagerImpl
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolder
import ru.dortavo.smarthome.features.devices.manager.wifi.SsidHolderImpl
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManager
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManagerImpl
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeParser
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateControllerImpl
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification.TelecomCallNotificationManager
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification.TelecomCallNotificationManagerImpl

@Module
internal interface DevicesModule {

    @PerFeature
    @Binds
    fun devicesRepository(repository: DevicesRepositoryImpl): DevicesRepository

    @PerFeature
    @Binds
    fun bluetoothConnectManager(bluetoothManager: BluetoothConnectManagerImpl): BluetoothManagerApi

    @PerFeature
    @Binds
    fun bluetoothManager(bluetoothManager: BluetoothManagerImpl): BluetoothManager

    @PerFeature
    @Binds
    fun daichiRepository(repository: DaichiRepositoryImpl): DaichiRepository

    @PerFeature
    @Binds
    fun doorOpenerCallRepository(repository: DoorOpenerCallRepositoryImpl): DoorOpenerCallRepository

    @PerFeature
    @Binds
    fun partnersRemoteDataSource(partnersRemoteDataSource: PartnersRemoteDataSourceImpl): PartnersRemoteDataSource

    @PerFeature
    @Binds
    fun partnerLinkRepository(repository: PartnerLinkRepositoryImpl): PartnerLinkRepository

    @PerFeature
    @Binds
    fun dsrHubConfigurationRepository(repository: DsrHubConfigurationRepositoryImpl): DsrHubConfigurationRepository

    @PerFeature
    @Binds
    fun imagePreloader(preloader: DeviceImagePreloaderImpl): DeviceImagePreloader

    @PerFeature
    @Binds
    fun integrationRepository(integrationRepository: DefaultIntegrationRepository): IntegrationRepository

    @PerFeature
    @Binds
    fun wifiConnectionManager(manager: WifiConnectionManagerImpl): WifiConnectionManager

    @PerFeature
    @Binds
    fun wifiRepository(wifiRepository: WifiRepositoryImpl): WifiRepository

    @PerFeature
    @Binds
    fun ssidHolder(ssidHolder: SsidHolderImpl): SsidHolder

    companion object {

        /**
         * Plain Gson without the scan deserializer; the DSR client gets its own instance through
         * the named binding below.
         */
        @PerFeature
        @Provides
        fun gson(): Gson = Gson()

        /**
         * Unscoped, so every injection gets a new parser.
         */
        @Provides
        fun provideRouterQrCodeParser() = RouterQrCodeParser()

        /**
         * One IO-dispatcher scope per component, shared by everything that injects CoroutineScope
         * from this graph.
         */
        @PerFeature
        @Provides
        fun dataScope() = CoroutineScope(Dispatchers.IO)

        @PerFeature
        @Provides
        fun doorOpenerRepository(
            doorOpenerLandedexRest: DoorOpenerLandedexRest,
            deviceDao: DeviceDao,
            ringtonePlayer: RingtonePlayer,
        ): DoorOpenerRepository = DoorOpenerRepositoryImpl(
            doorOpenerLandedexRest = doorOpenerLandedexRest,
            deviceDao = deviceDao,
            ringtonePlayer = ringtonePlayer,
        )

        /**
         * System services are fetched from the injected Context once per component and then
         * reused.
         */
        @PerFeature
        @Provides
        fun wifiManager(context: Context): WifiManager =
            context.getSystemService(WifiManager::class.java)

        @PerFeature
        @Provides
        fun connectivityManager(context: Context): ConnectivityManager =
            context.getSystemService(ConnectivityManager::class.java)

        @PerFeature
        @Provides
        fun nsdManager(context: Context): NsdManager =
            context.getSystemService(NsdManager::class.java)

        /**
         * Unscoped, so each injection derives a new Retrofit from the shared one. It keeps that
         * Retrofit's converters, call adapters and client but points them at the door opener base
         * URL from AppConfig.
         */
        @Provides
        fun doorOpenerRest(
            retrofit: Retrofit,
            appConfig: AppConfig,
        ): DoorOpenerLandedexRest {
            return retrofit.newBuilder()
                .baseUrl(appConfig.landedexDoorOpenerUrl)
                .build()
                .create(DoorOpenerLandedexRest::class.java)
        }

        /**
         * Unscoped, so every injection wraps the Context in a new DoorOpenerCallManager.
         */
        @Provides
        fun callManager(context: Context): CallManager = DoorOpenerCallManager(
            context = context,
        )

        /**
         * Qualifier shared by the DSR client, Gson and Retrofit, so they are not mixed up with the
         * unqualified bindings of the same types.
         */
        private const val DSR_RETROFIT_NAME = "DSR"

        /**
         * Takes only the DSR-qualified client and Gson, so its requests go through the hub's
         * plain-HTTP client and use the scan deserializer.
         */
        @Provides
        @Named(DSR_RETROFIT_NAME)
        @PerFeature
        fun retrofit(
            @Named(DSR_RETROFIT_NAME) okHttpClient: OkHttpClient,
            @Named(DSR_RETROFIT_NAME) gson: Gson,
            exceptionHandler: RestExceptionHandler,
            appConfig: AppConfig,
            networkStatusProvider: NetworkStatusProvider,
        ) = createRetrofit(okHttpClient, exceptionHandler, gson, appConfig, networkStatusProvider)

        @Provides
        @Named(DSR_RETROFIT_NAME)
        @PerFeature
        fun okHttpClient(
            context: Context,
            appConfig: AppConfig,
        ): OkHttpClient {
            // Starts from the shared OkHttp base configuration, which depends on the debug flag,
            // and then adds optional extras on top of it.
            val builder = RestBasis.okHttpBasis(appConfig.isDebuggable)

            // Chucker records this client's traffic only when AppConfig enables it.
            if (appConfig.isChuckerEnabled) {
                builder.addInterceptor(
                    ChuckerInterceptor.Builder(context).build(),
                )
            }

            // Certificate checks are turned off for this client whenever AppConfig disables SSL
            // checking.
            if (!appConfig.isSslCheckingEnabled) {
                builder.disableSSLVerification()
            }

            // With CLEARTEXT as the only connection spec, OkHttp opens only unencrypted HTTP
            // connections. The hub must therefore be addressed with http URLs, and an https
            // request through this client fails.
            return builder.connectionSpecs(listOf(ConnectionSpec.CLEARTEXT)).build()
        }

        @Provides
        @Named(DSR_RETROFIT_NAME)
        @PerFeature
        fun dsrGson(): Gson {
            // The anonymous TypeToken subclass captures the type DsrHubScanLocalResponse. The
            // deserializer is therefore used for that type alone, and every other type keeps
            // Gson's default reflective mapping.
            val responseType: Type = object : TypeToken<DsrHubScanLocalResponse>() {}.type
            return GsonBuilder()
                .registerTypeAdapter(
                    responseType,
                    DsrHubScanResultDeserializer(),
                )
                .create()
        }

        /**
         * One RingtonePlayer per component, the same instance that the door opener repository
         * above receives.
         */
        @PerFeature
        @Provides
        fun provideRingtonePlayer(context: Context) = RingtonePlayer(context)

        /**
         * Unscoped, so a new notification manager is built for each injection.
         */
        @Provides
        fun callNotificationManager(context: Context): TelecomCallNotificationManager =
            TelecomCallNotificationManagerImpl(context)

        /**
         * Returns TelecomCallStateControllerImpl.instance when it is set, and calls create with
         * the Context only when it is null; the binding itself is unscoped.
         */
        @Provides
        fun doorOpenerCallController(
            context: Context,
        ): TelecomCallStateController = TelecomCallStateControllerImpl.instance
            ?: TelecomCallStateControllerImpl.create(context)

        /**
         * Common builder behind the DSR Retrofit. It takes the base URL from AppConfig.backendUrl
         * and routes calls through the given client, since an OkHttpClient is a Call.Factory. It
         * uses Gson for bodies and adds an ErrorCastAdapterFactory, built from the exception
         * handler and the network status provider, as the call adapter.
         */
        private fun createRetrofit(
            callFactory: Call.Factory,
            exceptionHandler: ExceptionHandler,
            gson: Gson,
            appConfig: AppConfig,
            networkStatusProvider: NetworkStatusProvider,
        ): Retrofit = Retrofit.Builder()
            .baseUrl(appConfig.backendUrl)
            .callFactory(callFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorCastAdapterFactory(exceptionHandler, networkStatusProvider))
            .build()

        /**
         * DeviceRest and IntegrationRest are built on the unqualified Retrofit, so their calls do
         * not go through the DSR client.
         */
        @Provides
        @PerFeature
        fun deviceRest(
            retrofit: Retrofit,
        ): DeviceRest = retrofit.create(DeviceRest::class.java)

        @Provides
        @PerFeature
        fun integrationRest(
            retrofit: Retrofit,
        ): IntegrationRest = retrofit.create(IntegrationRest::class.java)

        /**
         * The only interface built on the DSR Retrofit, so its calls use the cleartext client and
         * the scan deserializer.
         */
        @Provides
        @PerFeature
        fun dsrHubConfigurationRest(
            @Named(DSR_RETROFIT_NAME) retrofit: Retrofit,
        ): DsrHubConfigurationRest = retrofit.create(DsrHubConfigurationRest::class.java)
    }
}
