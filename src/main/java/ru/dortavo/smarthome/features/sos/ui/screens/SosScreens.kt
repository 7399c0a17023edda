/*
 * Defines the navigation targets of the SOS flow and builds the modal shown when no callouts are
 * left. Each screen class returns a new fragment from getFragment. The launcher and payment
 * screens attach a parcelable Args to their fragment through withData, which is how the fragment
 * receives its input. The modal factory picks one of four messages, depending on whether a callout
 * limit and a non-empty charge date are known.
 */
package ru.dortavo.smarthome.features.sos.ui.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.profile.utils.formatDate
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction
import ru.dortavo.smarthome.features.sos.ui.SosPaymentState
import ru.dortavo.smarthome.features.sos.ui.screens.location.SosLocationFragment
import ru.dortavo.smarthome.features.sos.ui.screens.presale.SosPresaleFragment

object SosScreens {
    /**
     * The format arguments go in the order limit then date, so the string resource takes the limit
     * first and the date second.
     */
    private fun getTextWithCalloutsLimitAndChargeDate(
        resourcesProvider: ResourcesProvider,
        calloutsLimit: Int,
        nextChargeDate: String,
    ) = resourcesProvider.getString(
        R.string.sos_no_available_callouts_of_callouts_limit_to_date, calloutsLimit, nextChargeDate,
    )

    fun createNoAvailableCalloutsModalScreen(
        resourcesProvider: ResourcesProvider,
        calloutsLimit: Int?,
        nextChargeDate: String?,
    ): SimpleModalScreen {
        // An empty charge date is treated as absent
        val formattedDate = nextChargeDate?.takeIf { it.isNotEmpty() }?.formatDate()
        return SimpleModalScreen(
            title = resourcesProvider.getString(R.string.sos_button_unavailable),
            message = if (calloutsLimit != null && formattedDate != null) {
                getTextWithCalloutsLimitAndChargeDate(
                    resourcesProvider = resourcesProvider,
                    calloutsLimit = calloutsLimit,
                    nextChargeDate = formattedDate,
                )
            } else if (calloutsLimit != null) {
                resourcesProvider.getString(R.string.sos_no_available_callouts_of_callouts_limit, calloutsLimit)
            } else if (formattedDate != null) {
                resourcesProvider.getString(R.string.sos_no_available_callouts_to_date, formattedDate)
            } else {
                resourcesProvider.getString(R.string.sos_no_available_callouts)
            },
            drawable = resourcesProvider.getDrawable(R.drawable.img_no_notifications),
            primaryAction = ActionUi(
                title = resourcesProvider.getString(ru.dortavo.smarthome.features.sos.R.string.understood)
            ),
        )
    }

    class SosPresale : AppScreen() {
        override fun getFragment() = SosPresaleFragment()
    }

    class SosOnboarding : AppScreen() {
        override fun getFragment() = SosOnboardingFragment()
    }

    class SosLocation : AppScreen() {
        override fun getFragment() = SosLocationFragment()
    }

    class SosLauncher(private val args: Args) : AppScreen() {
        /**
         * Lets callers pass the action and an optional scope id without building Args. This
         * constructor and Args default the scope id the same way.
         */
        constructor(
            action: SosLauncherAction,
            subscriptionScopeId: String = ""
        ) : this(Args(action, subscriptionScopeId))

        @Parcelize
        data class Args(
            val action: SosLauncherAction,
            val subscriptionScopeId: String = ""
        ) : Parcelable

        override fun getFragment() = SosLauncherFragment().withData(args)
    }

    class SosPayment(private val action: SosPaymentState) : AppScreen() {
        @Parcelize
        data class Args(
            val action: SosPaymentState,
        ) : Parcelable

        override fun getFragment() = SosPaymentFragment().withData(Args(action))
    }

    class SosActivatingReady : AppScreen() {
        override fun getFragment() = SosActivatingReadyFragment()
    }
}
