/*
 * Screen-scoped Dagger subcomponent with member-injection methods for the feature's five
 * fragments. As a child of EnablementPlatformComponent, it can reach every feature binding as well
 * as its own PerScreen ones.
 */
package ru.dortavo.smarthome.features.enablementplatform.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutFragment
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioninfo.SubscriptionsInfoFragment
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptions.SubscriptionsFragment
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionContentFragment
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionFragment

@PerScreen
@Subcomponent
internal interface EnablementPlatformScreenComponent {

    /**
     * Each fragment must call its inject overload before it reads any injected field.
     */
    fun inject(screen: SubscriptionsFragment)
    fun inject(screen: SubscriptionsInfoFragment)
    fun inject(screen: SubscriptionCheckoutFragment)
    fun inject(screen: TryCameraSubscriptionContentFragment)
    fun inject(screen: TryCameraSubscriptionFragment)
}
