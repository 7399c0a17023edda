package ru.telvolin.analytics.sdk.persistence

import androidx.room.RoomDatabase
import ru.telvolin.analytics.sdk.AnalyticsDao2
import ru.telvolin.analytics.sdk.AnalyticsDao4
import ru.telvolin.analytics.sdk.AnalyticsDao5
import ru.telvolin.analytics.sdk.AnalyticsDao6
import ru.telvolin.analytics.sdk.AnalyticsDao8
import ru.telvolin.analytics.sdk.AnalyticsDao8Helper
import ru.telvolin.analytics.sdk.BlockedRequestDao
import ru.telvolin.analytics.sdk.PreferenceDao
import ru.telvolin.analytics.sdk.SessionStore

public abstract class AnalyticsDatabase : RoomDatabase() {

    public abstract fun blockedRequestDao(): BlockedRequestDao
    public abstract fun analyticsDao2(): AnalyticsDao2
    public abstract fun preferenceDao(): PreferenceDao
    public abstract fun analyticsDao4(): AnalyticsDao4
    public abstract fun analyticsDao5(): AnalyticsDao5
    public abstract fun analyticsDao6(): AnalyticsDao6
    public abstract fun sessionStore(): SessionStore
    public abstract fun analyticsDao8Helper(): AnalyticsDao8Helper
    public abstract fun analyticsDao8(): AnalyticsDao8
}
