/*
 * Navigation destinations for the enablement-platform feature, each an AppScreen whose getFragment
 * builds the fragment to show. All but SubscriptionsInfo attach their arguments through withData.
 * SubscriptionsInfo instead wraps its fragment in a titled modal page. As data classes, two
 * screens built from equal arguments compare equal.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui

import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize

import ru.telvolin.design.MTSModalPage
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.enablementplatform.domain.TryCameraSubscriptionType
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutFragment
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutViewModel
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioninfo.SubscriptionsInfoFragment
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptions.SubscriptionsArguments
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptions.SubscriptionsFragment
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionContentFragment
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions.TryCameraSubscriptionFragment

public object EnablementPlatformScreens {

    public data class TryCameraSubscriptionContent(
        private val args: Args
    ) : AppScreen() {

        override fun getFragment(): Fragment =
            TryCameraSubscriptionContentFragment().withData(args)

        @Parcelize
        public data class Args(
            val type: TryCameraSubscriptionType,
            val maxHeight: Int,
        ) : Parcelable
    }

    /**
     * Passes the bare type, unlike TryCameraSubscriptionContent, which pairs it with maxHeight in
     * Args.
     */
    public data class TryCameraSubscription(
        private val type: TryCameraSubscriptionType
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            TryCameraSubscriptionFragment().withData(type)
    }

    public data class Subscriptions(
        private val serialNumber: String,
        private val deviceId: String,
        private val deviceType: Int?
    ) : AppScreen() {

        /**
         * The three fields are repacked into SubscriptionsArguments, and deviceType may stay null.
         */
        override fun getFragment(): Fragment =
            SubscriptionsFragment()
                .withData(SubscriptionsArguments(serialNumber, deviceId, deviceType))
    }

    /**
     * navigateHomeOnResult defaults to false, so the caller must opt in to returning home after
     * checkout.
     */
    public data class SubscriptionCheckout(
        val offerId: String,
        val navigateHomeOnResult: Boolean = false,
    ) : AppScreen() {

        /**
         * Both fields are passed into SubscriptionCheckoutViewModel.Args by name.
         */
        override fun getFragment(): Fragment =
            SubscriptionCheckoutFragment().withData(
                SubscriptionCheckoutViewModel.Args(
                    offerId = offerId,
                    navigateHomeOnResult = navigateHomeOnResult
                )
            )
    }

    /**
     * Opens the same SubscriptionCheckoutFragment as SubscriptionCheckout, but the caller builds
     * the Args itself instead of passing separate fields.
     */
    public data class SubscriptionCheckoutModalPage(
        val args: SubscriptionCheckoutViewModel.Args
    ) : AppScreen() {

        override fun getFragment(): Fragment =
            SubscriptionCheckoutFragment().withData(args)
    }

    public data class SubscriptionsInfo(
        val title: String
    ) : AppScreen() {

        /**
         * The page shows a close icon and forces the given title, while SubscriptionsInfoFragment
         * itself gets no arguments.
         */
        override fun getFragment(): Fragment =
            MTSModalPage.Builder()
                .showCloseIcon(true)
                .forceTitle(true)
                .title(title)
                .fragment(SubscriptionsInfoFragment())
                .build()
    }
}
