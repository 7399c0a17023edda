/*
 * Navigation screen for the rooms list: it creates a RoomsFragment and stores the location id,
 * wrapped in a parcelable Args, under the argument key "data".
 */
package ru.dortavo.smarthome.features.rooms.ui.screens

import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.withArguments

object RoomsScreens {

    data class Rooms(
        val locationId: String
    ) : AppScreen() {

        @Parcelize
        data class Args(val locationId: String) : Parcelable

        override fun getFragment(): Fragment {
            return RoomsFragment().withArguments {
                it.putParcelable("data", Args(locationId))
            }
        }
    }
}
