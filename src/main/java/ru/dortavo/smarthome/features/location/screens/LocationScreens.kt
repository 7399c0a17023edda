/*
 * Builds the navigation screens of the location feature, each creating its fragment only when
 * asked and handing over the needed inputs. Four screens put the location id into a bundle under
 * the "id" key. The guests onboarding screen passes a parcelable Args object through withData
 * instead. The location chooser wraps its fragment in a modal page whose title is resolved once,
 * at construction.
 */
package ru.dortavo.smarthome.features.location.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.fragment.app.Fragment
import ru.telvolin.design.MTSModalPage
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.location.screens.choose.ChooseLocationFragment
import ru.dortavo.smarthome.features.location.screens.guests.GuestsFragment
import ru.dortavo.smarthome.features.location.screens.guestscontactlist.GuestsContactListFragment
import ru.dortavo.smarthome.features.location.screens.guestsonboarding.GuestsOnboardingFragment
import ru.dortavo.smarthome.features.location.screens.settings.LocationSettingsFragment
import ru.dortavo.smarthome.features.location.screens.settings.scripts.LocationSettingsScriptsFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object LocationScreens {
    /**
     * As a data class, two instances for the same location id compare equal.
     */
    data class LocationSettings constructor(
        private val locationId: String,
    ) : AppScreen() {
        override fun getFragment(): Fragment = LocationSettingsFragment().withArguments {
            it.putString("id", locationId)
        }
    }

    data class LocationScriptSettings constructor(
        private val locationId: String,
    ) : AppScreen() {
        override fun getFragment(): Fragment = LocationSettingsScriptsFragment().withArguments {
            it.putString("id", locationId)
        }
    }

    class ChooseLocation constructor(
        resourcesProvider: ResourcesProvider,
    ) : SupportAppScreen() {

        /**
         * Read once when the screen object is built, so a later locale change does not alter the
         * title of an existing screen.
         */
        private val title: String = resourcesProvider.getString(R.string.choose_location_title)

        /**
         * A new ChooseLocationFragment and modal page are built on every call; only the title
         * string is reused.
         */
        override fun getFragment(): Fragment = MTSModalPage.Builder()
            .title(title)
            .forceTitle(true)
            .isHandleVisible(true)
            .fragment(ChooseLocationFragment())
            .build()
    }

    /**
     * Not a data class, so two instances with equal arguments are not equal, unlike the id-based
     * screens.
     */
    class GuestsOnboarding constructor(
        private val needOpenGuests: Boolean,
        private val locationId: String,
    ) : AppScreen() {
        override fun getFragment(): Fragment =
            GuestsOnboardingFragment().withData(Args(needOpenGuests, locationId))

        /**
         * Parcelize generates the Parcelable implementation, letting both values travel to the
         * fragment as one object.
         */
        @Parcelize
        data class Args(
            val needOpenGuests: Boolean,
            val locationId: String,
        ) : Parcelable
    }

    data class Guests constructor(
        private val locationId: String,
    ) : AppScreen() {
        override fun getFragment(): Fragment = GuestsFragment().withArguments {
            it.putString("id", locationId)
        }
    }

    data class GuestsContactList constructor(
        private val locationId: String,
    ) : AppScreen() {
        override fun getFragment(): Fragment = GuestsContactListFragment().withArguments {
            it.putString("id", locationId)
        }
    }
}
