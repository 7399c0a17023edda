/*
 * Dagger bindings for the notifications feature: interfaces are bound to their implementations,
 * and the REST interface is built from the shared Retrofit instance.
 */
package ru.dortavo.smarthome.features.notifications.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.notifications.data.NotificationsRepositoryImpl
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsRest
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolderImpl

@Module
internal interface NotificationsModule {

    /**
     * Scoped PerFeature, so everything in the feature component shares one repository instance.
     */
    @Binds
    @PerFeature
    fun notificationsRepository(repository: NotificationsRepositoryImpl): NotificationsRepository

    /**
     * Carries no scope annotation here, unlike the repository binding.
     */
    @Binds
    fun deviceNotificationsContentHolder(holder: DeviceNotificationsContentHolderImpl): DeviceNotificationsContentHolder

    companion object {
        /**
         * Provides methods need a companion object because the module is an interface; PerFeature
         * keeps one created REST proxy per component.
         */
        @PerFeature
        @Provides
        fun notificationsRest(retrofit: Retrofit): NotificationsRest = retrofit.create(NotificationsRest::class.java)
    }
}
