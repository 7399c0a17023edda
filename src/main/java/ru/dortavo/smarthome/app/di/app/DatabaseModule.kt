/*
 * Exposes AppDatabase and each of its DAOs to Dagger. The database is created once from Context
 * and CorePreferencesStore, so building it pulls in the preference chain from DataModule. Every
 * DAO provider is @Singleton, so each DAO accessor on the database is called at most once per
 * component and its result is shared by all injectors.
 */
package ru.dortavo.smarthome.app.di.app

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.dortavo.smarthome.core.database.AppDatabase
import ru.dortavo.smarthome.core.database.banner.BannersDao
import ru.dortavo.smarthome.core.database.camera.AgreementDao
import ru.dortavo.smarthome.core.database.camera.CameraDao
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao
import ru.dortavo.smarthome.core.database.device.DeviceDao
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao
import ru.dortavo.smarthome.core.database.location.LocationDao
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao
import ru.dortavo.smarthome.core.database.room.RoomDao
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun appDatabase(
            context: Context,
            corePreferencesStore: CorePreferencesStore,
    ): AppDatabase{
        // Because the database needs CorePreferencesStore, that store and the SharedPreferences
        // files behind it must be constructible before any DAO can be injected.
        return AppDatabase.getInstance(
                context = context,
                corePreferencesStore = corePreferencesStore
        )
    }

    @Provides
    @Singleton
    fun roomDao(appDatabase: AppDatabase): RoomDao = appDatabase.roomDao()

    /**
     * The method name plays no part in lookup; injectors ask for FavouriteScriptDao by type.
     */
    @Provides
    @Singleton
    fun scriptDao(appDatabase: AppDatabase): FavouriteScriptDao = appDatabase.scriptDao()

    @Provides
    @Singleton
    fun locationsDao(appDatabase: AppDatabase): LocationDao = appDatabase.locationDao()

    /**
     * Provides CameraDao for database operations
     * @param database: Database instance
     * @return CameraDao
     */
    @Provides
    @Singleton
    fun cameraDao(database: AppDatabase): CameraDao = database.cameraDao()

    @Provides
    @Singleton
    fun deviceCategoryDao(appDatabase: AppDatabase): DeviceCategoryDao = appDatabase.deviceCategoryDao()

    @Provides
    @Singleton
    fun deviceDao(appDatabase: AppDatabase): DeviceDao = appDatabase.deviceDao()

    /**
     * The parameter is named database here and appDatabase above; Dagger matches by type, so both
     * receive the same singleton AppDatabase.
     */
    @Provides
    @Singleton
    fun subscriptionsDao(
        database: AppDatabase,
    ): SubscriptionsDao {
        return database.subscriptionsDao()
    }

    @Provides
    @Singleton
    fun partnersDao(
        database: AppDatabase,
    ): EnabledPartnersDao {
        return database.enabledPartnersDao()
    }

    @Provides
    @Singleton
    fun agreementDao(database: AppDatabase): AgreementDao {
        return database.agreementDao()
    }

    @Provides
    @Singleton
    fun firmwaresDao(database: AppDatabase): FirmwareDao {
        return database.firmwaresDao()
    }

    @Provides
    @Singleton
    fun bannersDao(database: AppDatabase): BannersDao {
        return database.bannersDao()
    }

    @Provides
    @Singleton
    fun sosSubscriptionsDao(database: AppDatabase): SosSubscriptionDao {
        return database.sosSubscriptionDao()
    }

}
