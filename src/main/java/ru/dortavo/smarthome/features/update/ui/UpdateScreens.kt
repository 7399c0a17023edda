/*
 * Declares navigation screens for the update feature. Each screen builds its fragment with
 * arguments under the "data" key: a boolean autotest flag for the agreement screen, and a
 * parcelable holding the description and url for the app-update screen.
 */
package ru.dortavo.smarthome.features.update.ui

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.features.update.ui.agreement.UpdateAgreementFragment
import ru.dortavo.smarthome.features.update.ui.app.UpdateAppFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object UpdateScreens {

    class UpdateAgreementScreen(private val isAutotestLaunch: Boolean) : SupportAppScreen() {
        override fun getFragment(): Fragment = UpdateAgreementFragment()
            .withArguments { it.putBoolean("data", isAutotestLaunch) }
    }

    class UpdateAppScreen(val description: String?, val url: String?) : SupportAppScreen() {
        override fun getFragment(): Fragment = UpdateAppFragment().withArguments {
            it.putParcelable("data", UpdateAppScreenArgs(description, url))
        }

        /**
         * Parcelize generates the Parcelable code, and the screen's description is stored here as
         * message.
         */
        @Parcelize
        data class UpdateAppScreenArgs(val message: String?, val url: String?) : Parcelable
    }
}
