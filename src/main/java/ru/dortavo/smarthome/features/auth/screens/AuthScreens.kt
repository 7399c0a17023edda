/*
 * Defines the auth flow's navigation destinations, each an AppScreen whose getFragment builds a
 * new fragment on every call. Onboarding, Welcome and PrimarySync take no input;
 * AuthorizationScreen hands its Args to the fragment through the arguments bundle, and Accounts
 * returns a bottom dialog built from SSO settings with its listener already attached.
 */
package ru.dortavo.smarthome.features.auth.screens

import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize

import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.view.bottomdialog.AccountDialogListener
import ru.telvolin.sso.view.bottomdialog.AccountsBottomDialog
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.auth.screens.authorization.AuthorizationFragment
import ru.dortavo.smarthome.features.auth.screens.onboarding.OnboardingFragment
import ru.dortavo.smarthome.features.auth.screens.sync.PrimarySyncFragment
import ru.dortavo.smarthome.features.auth.screens.welcome.WelcomeFragment

object AuthScreens {

    class Onboarding : AppScreen() {
        override fun getFragment(): OnboardingFragment =
            OnboardingFragment()
    }

    class Welcome : AppScreen() {
        override fun getFragment(): Fragment =
            WelcomeFragment()
    }

    class PrimarySync : AppScreen() {
        override fun getFragment(): PrimarySyncFragment =
            PrimarySyncFragment()
    }

    data class AuthorizationScreen(
        val args: Args,
    ) : AppScreen() {

        override fun getFragment(): Fragment =
            AuthorizationFragment().withArguments {
                // Whatever reads these arguments must look them up under the same "data" key, or
                // it finds nothing.
                it.putParcelable("data", args)
            }

        /**
         * Parcelize generates the Parcelable code needed to store Args in a Bundle; msisdn may be
         * null.
         */
        @Parcelize
        data class Args(
            val ssoSettings: SSOSettings,
            val msisdn: String?,
        ) : Parcelable
    }

    data class Accounts(
        private val settings: SSOSettings,
        private val listener: AccountDialogListener,
    ) : AppScreen() {

        /**
         * The listener is set on each newly built dialog, so every instance reports its events to
         * the caller.
         */
        override fun getFragment(): Fragment =
            AccountsBottomDialog(settings).also { dialog ->
                dialog.setListener(listener)
            }
    }
}
