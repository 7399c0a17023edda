/*
 * A RoomDatabase subclass whose abstract accessors each hand out one data access object, covering
 * blocked and blocker requests, error and ecommerce events, preferences, remote config, config,
 * sessions and events.
 */
package ru.telvolin.analytics.sdk.persistence

import androidx.room.RoomDatabase
import ru.telvolin.analytics.sdk.BlockedRequestDao
import ru.telvolin.analytics.sdk.BlockerRequestDao
import ru.telvolin.analytics.sdk.ConfigDao
import ru.telvolin.analytics.sdk.EcommerceEventDao
import ru.telvolin.analytics.sdk.ErrorEventDao
import ru.telvolin.analytics.sdk.EventDao
import ru.telvolin.analytics.sdk.PreferenceDao
import ru.telvolin.analytics.sdk.RemoteConfigDao
import ru.telvolin.analytics.sdk.SessionStore

public abstract class AnalyticsDatabase : RoomDatabase() {

    public abstract fun blockedRequestDao(): BlockedRequestDao
    public abstract fun errorEventDao(): ErrorEventDao
    public abstract fun preferenceDao(): PreferenceDao
    public abstract fun blockerRequestDao(): BlockerRequestDao
    public abstract fun ecommerceEventDao(): EcommerceEventDao
    public abstract fun remoteConfigDao(): RemoteConfigDao
    /**
     * Two accessors break the naming pattern: sessionStore returns SessionStore, and
     * analyticsStoreDao returns EventDao.
     */
    public abstract fun sessionStore(): SessionStore
    public abstract fun analyticsStoreDao(): EventDao
    public abstract fun configDao(): ConfigDao
}
