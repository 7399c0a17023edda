/*
 * Supplies the app-wide data layer to Dagger: coroutine scopes, push objects taken from PushApi,
 * SharedPreferences files from SharedPreferenceProvider, two Gson instances, and the preference
 * stores built on them. Preferences build upward: the provider returns one file per PrefType,
 * PreferencesStoreImpl wraps a file with the safe Gson, and FeaturesPreferencesStore and
 * CorePreferencesStore combine those stores with raw files. Bindings of the same type differ only
 * by qualifier, so the unqualified, @KeepOnLogout, @EnvironmentPreferences and @Named(SAFE_GSON)
 * variants must be requested with the matching annotation.
 */
package ru.dortavo.smarthome.app.di.app

import android.content.SharedPreferences

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.telvolin.push.sdk.PushSdk
import ru.dortavo.smarthome.core.network.NullableTypeAdapterFactory
import ru.dortavo.smarthome.core.preferences.PreferencesStore
import ru.dortavo.smarthome.core.preferences.PreferencesStoreImpl
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider
import ru.dortavo.smarthome.features.contract.inject.EnvironmentPreferences
import ru.dortavo.smarthome.features.contract.inject.KeepOnLogout
import ru.dortavo.smarthome.features.push.PushApi
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler
import ru.dortavo.smarthome.features.push.domain.PushRepository
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages

@Module
@Suppress("TooManyFunctions")
class DataModule {

    /**
     * Unscoped, so the property on pushApi is read again at every injection, as with the other
     * PushApi getters below.
     */
    @Provides
    fun pushSdk(pushApi: PushApi): PushSdk = pushApi.pushSdk

    /**
     * One shared scope for the component; SupervisorJob stops a failed child from cancelling the
     * scope and its other children, and work starts on the IO dispatcher.
     */
    @Provides
    @Singleton
    fun dataLayerCoroutineScope(): CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Provides
    @KeepOnLogout
    fun keepOnLogoutCoroutineScope(): CoroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Provides
    fun pushRepository(pushApi: PushApi): PushRepository = pushApi.pushRepository

    @Provides
    fun providePushHandler(pushApi: PushApi): PushHandler = pushApi.landedexPushHandler

    @Provides
    fun getRemoteMessages(pushApi: PushApi): GetRemoteMessages = pushApi.getRemoteMessages

    @Provides
    @Singleton
    fun preferences(provider: SharedPreferenceProvider): SharedPreferences {
        return provider.getPreference(SharedPreferenceProvider.PrefType.GENERAL)
    }

    /**
     * Plain Gson with no custom adapters; CorePreferencesStore receives this one, not the safe
     * variant.
     */
    @Provides
    @Singleton
    fun gson(): Gson = Gson()

    @Provides
    @Named(SAFE_GSON)
    @Singleton
    fun safeGson(): Gson {
        // Starts from a default Gson and adds NullableTypeAdapterFactory with all three options
        // enabled; both PreferencesStoreImpl bindings serialize through this instance.
        return Gson()
                .newBuilder()
                .registerTypeAdapterFactory(
                        NullableTypeAdapterFactory(
                                useStrictNullSafety = true,
                                useDefaultValues = true,
                                skipPrivateFields = true)
                )
                .create()
    }

    @Provides
    @Singleton
    @KeepOnLogout
    fun keepOnLogoutPreferences(provider: SharedPreferenceProvider): SharedPreferences {
        return provider.getPreference(SharedPreferenceProvider.PrefType.KEEP_ON_LOGOUT)
    }

    @Provides
    @Singleton
    @EnvironmentPreferences
    fun environmentPreferences(provider: SharedPreferenceProvider): SharedPreferences {
        return provider.getPreference(SharedPreferenceProvider.PrefType.ENVIRONMENT)
    }

    @Provides
    @Singleton
    @KeepOnLogout
    fun settingsPreferencesStore(
            @KeepOnLogout preferences: SharedPreferences,
            @Named(SAFE_GSON) gson: Gson,
    ): PreferencesStore {
        return PreferencesStoreImpl(preferences, gson)
    }

    @Provides
    @Singleton
    fun preferencesStore(
            preferences: SharedPreferences,
            @Named(SAFE_GSON) gson: Gson,
    ): PreferencesStore {
        return PreferencesStoreImpl(preferences, gson)
    }

    @Provides
    @Singleton
    fun provideFeaturesPreferencesStore(
            preferencesStore: PreferencesStore,
            @KeepOnLogout keepOnLogoutPreferencesStore: PreferencesStore,
            provider: SharedPreferenceProvider,
    ): FeaturesPreferencesStore {
        // The WIFI_PASSWORDS file has no binding of its own; it is fetched from the provider here,
        // once, because this store is a singleton.
        return FeaturesPreferencesStore(
                preferencesStore = preferencesStore,
                keepOnLogoutPreferencesStore = keepOnLogoutPreferencesStore,
                wifiPreferences = provider.getPreference(
                        SharedPreferenceProvider.PrefType.WIFI_PASSWORDS
                )
        )
    }

    @Provides
    @Singleton
    fun provideCorePreferencesStore(
            gson: Gson,
            preferencesStore: PreferencesStore,
            @KeepOnLogout keepOnLogoutPreferences: SharedPreferences,
            @EnvironmentPreferences environmentPreferences: SharedPreferences,
    ): CorePreferencesStore {
        // Combines the plain Gson and the unqualified store with two raw files, KEEP_ON_LOGOUT and
        // ENVIRONMENT, instead of stores wrapping them.
        return CorePreferencesStore(
                gson = gson,
                preferencesStore = preferencesStore,
                keepOnLogoutPreferences = keepOnLogoutPreferences,
                environmentPreferences = environmentPreferences,
        )
    }

    private companion object {
        @Deprecated(
                message = "Use constructor injection instead",
                level = DeprecationLevel.WARNING
        )
        const val SAFE_GSON = "SAFE_GSON"
    }
}
