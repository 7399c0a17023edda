/*
 * Pairs the subscriptions info layout with its view model through BaseFragment; the only added
 * step is injecting dependencies from the shared screen component.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioninfo

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformComponentHolder

internal class SubscriptionsInfoFragment :
    BaseFragment<SubscriptionsInfoViewModel>(
        viewModelClass = SubscriptionsInfoViewModel::class,
        layoutId = R.layout.fragment_subscriptions_info
    ) {

    override fun injectDependencies() = EnablementPlatformComponentHolder.screenComponent.inject(this)
}
