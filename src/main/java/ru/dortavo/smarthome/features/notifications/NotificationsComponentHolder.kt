/*
 * Singleton entry point that builds the notifications Dagger component from
 * `NotificationsDependencies`. `dependencies` is `lateinit` and must be assigned before the
 * component is first requested. Both `component` and `screenComponent` come from `get()` cast to
 * `NotificationsComponent`.
 */
package ru.dortavo.smarthome.features.notifications

import javax.inject.Provider
import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.notifications.di.DaggerNotificationsComponent
import ru.dortavo.smarthome.features.notifications.di.NotificationsComponent
import ru.dortavo.smarthome.features.notifications.di.NotificationsScreenComponent

object NotificationsComponentHolder : ApiHolder<NotificationsApi, NotificationsDependencies>() {

    override lateinit var dependencies: Provider<NotificationsDependencies>

    /**
     * The cast works because `create` returns the Dagger-built component, which therefore serves
     * as both `NotificationsApi` and `NotificationsComponent`.
     */
    val component: NotificationsComponent
        get() = get() as NotificationsComponent

    internal val screenComponent: NotificationsScreenComponent
        get() = (get() as NotificationsComponent).screenComponent

    /**
     * Passes the given dependencies into the generated builder, and the component built from them
     * becomes the API instance.
     */
    override fun create(dependencies: NotificationsDependencies): NotificationsApi {
        return DaggerNotificationsComponent.builder()
            .notificationsDependencies(dependencies)
            .build()
    }
}
