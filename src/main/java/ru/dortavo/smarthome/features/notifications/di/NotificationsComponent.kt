/*
 * Dagger component for the notifications feature, built from NotificationsDependencies and
 * NotificationsModule. It fulfils NotificationsApi by exposing the feature's entry screen, injects
 * the Glide module and hands out the screen subcomponent.
 */
package ru.dortavo.smarthome.features.notifications.di

import dagger.Component
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.notifications.NotificationsApi
import ru.dortavo.smarthome.features.notifications.NotificationsDependencies
import ru.dortavo.smarthome.features.notifications.data.glide.NotificationsGlideModule
import ru.dortavo.smarthome.features.notifications.ui.NotificationsScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

@PerFeature
@Component(
    dependencies = [
        NotificationsDependencies::class
    ],
    modules = [
        NotificationsModule::class
    ]
)
abstract class NotificationsComponent : NotificationsApi {

    /**
     * Returns the fixed Notifications screen object directly, so it needs no injected state.
     */
    override fun notifications(): SupportAppScreen = NotificationsScreens.Notifications

    abstract fun inject(glideModule: NotificationsGlideModule)

    /**
     * Screen-scoped child of this component, so fragments can reach the feature-scoped bindings.
     */
    abstract val screenComponent: NotificationsScreenComponent
}
