/*
 * Provides the database provider and a notification DAO as singletons, and picks the DAO
 * implementation from PushSdk.isPushOnTopEnabled.
 */
package ru.telvolin.push.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.push.data.db.DbProvider
import ru.telvolin.push.data.db.DbProviderImpl
import ru.telvolin.push.repeater.domain.repository.NotificationDao
import ru.telvolin.push.repeater.domain.repository.NotificationDaoImpl
import ru.telvolin.push.repeater.domain.repository.NotificationDaoStub
import ru.telvolin.push.sdk.PushSdk

@Module
class SdkDbModule {
    @Provides
    @Singleton
    fun providesDb(context: Context): DbProvider = DbProviderImpl(context)
    /**
     * The flag is read once, when the singleton is first created, so a later change does not swap
     * the DAO. DbProvider is still built when the stub is chosen, because it is a parameter here.
     */
    @Provides
    @Singleton
    fun providesNotificationDao(dbProvider: DbProvider): NotificationDao =
        if (PushSdk.isPushOnTopEnabled) NotificationDaoImpl(dbProvider) else NotificationDaoStub()

}
