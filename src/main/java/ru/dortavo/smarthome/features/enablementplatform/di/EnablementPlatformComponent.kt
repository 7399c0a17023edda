/*
 * Dagger component, scoped per feature, that combines the EnablementPlatformModule bindings with
 * those supplied by EnablementPlatformDependencies. It implements EnablementPlatformApi itself, so
 * callers get navigation screens straight from the component. The screen methods only wrap their
 * arguments in EnablementPlatformScreens objects, and fragments get their injection through
 * screenComponent.
 */
package ru.dortavo.smarthome.features.enablementplatform.di

import dagger.Component
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformDependencies
import ru.dortavo.smarthome.features.enablementplatform.domain.TryCameraSubscriptionType
import ru.dortavo.smarthome.features.enablementplatform.ui.EnablementPlatformScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

@Component(
    modules = [
        EnablementPlatformModule::class,
    ],
    dependencies = [
        EnablementPlatformDependencies::class,
    ],
)
@PerFeature
internal abstract class EnablementPlatformComponent : EnablementPlatformApi {

    /**
     * Dagger generates this getter, and each read builds a new screen subcomponent. PerScreen
     * bindings are therefore shared only within one instance, while PerFeature bindings come from
     * this component.
     */
    abstract val screenComponent: EnablementPlatformScreenComponent

    override fun subscriptionsScreen(
        serialNumber: String,
        deviceId: String,
        deviceType: Int?,
    ): SupportAppScreen =
        EnablementPlatformScreens.Subscriptions(
            serialNumber = serialNumber,
            deviceId = deviceId,
            deviceType = deviceType,
        )

    override fun checkoutScreen(
        offerId: String,
        navigateHomeOnResult: Boolean,
    ): SupportAppScreen =
        EnablementPlatformScreens.SubscriptionCheckout(
            offerId = offerId,
            navigateHomeOnResult = navigateHomeOnResult,
        )

    override fun tryCameraSubscriptionScreen(type: TryCameraSubscriptionType): SupportAppScreen =
        EnablementPlatformScreens.TryCameraSubscription(type)
}
