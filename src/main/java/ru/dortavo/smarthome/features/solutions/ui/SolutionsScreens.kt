/*
 * Defines the navigation entry for the solutions page: a screen object that carries Parcelable
 * arguments and builds a SolutionsFragment with them attached through withData.
 */
package ru.dortavo.smarthome.features.solutions.ui

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.withData

object SolutionsScreens {

    data class SolutionsScreen(val args: Args) : AppScreen() {
        override fun getFragment(): Fragment =
            SolutionsFragment().withData(args)

        /**
         * Every field has a default, so Args() is valid; SolutionsViewModel then uses its built-in
         * URL and keeps both buttons hidden.
         */
        @Parcelize
        data class Args(
            val url: String? = null,
            val isNeedShowCloseButton: Boolean = false,
            val isNeedZoom: Boolean = false,
            val isNeedAcceptButton: Boolean = false
        ) : Parcelable
    }
}
