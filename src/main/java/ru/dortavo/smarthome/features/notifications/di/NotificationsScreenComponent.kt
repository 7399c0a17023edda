/*
 * Screen-scoped Dagger subcomponent that injects the notifications root fragment and the type
 * filter fragment; it is reached through NotificationsComponent.screenComponent.
 */
package ru.dortavo.smarthome.features.notifications.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.notifications.ui.screens.root.NotificationsFragment
import ru.dortavo.smarthome.features.notifications.ui.screens.typefilter.TypeFilterFragment

@PerScreen
@Subcomponent
interface NotificationsScreenComponent {

    fun inject(screen: NotificationsFragment)

    fun inject(screen: TypeFilterFragment)
}
