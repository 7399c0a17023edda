/*
 * Defines navigation screens for the notifications feature: a full notifications screen and a type
 * filter picker wrapped in a cancellable modal page. ChooseType passes its filter list to the
 * picker fragment as a parcelable bundle argument.
 */
package ru.dortavo.smarthome.features.notifications.ui

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.telvolin.design.MTSModalPage
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.features.notifications.ui.screens.root.NotificationsFragment
import ru.dortavo.smarthome.features.notifications.ui.screens.typefilter.TypeFilter
import ru.dortavo.smarthome.features.notifications.ui.screens.typefilter.TypeFilterFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object NotificationsScreens {
    object Notifications : AppScreen() {
        override fun getFragment(): Fragment = NotificationsFragment()
    }

    data class ChooseType(val args: Args) : SupportAppScreen() {
        /**
         * The screen key falls back to the default one when the modal page tag is null.
         */
        override fun getScreenKey(): String = MTSModalPage.TAG ?: screenKey

        override fun getFragment(): Fragment {
            return MTSModalPage.Builder()
                .fragment(
                    TypeFilterFragment().withArguments {
                        // TypeFilterFragment must read its arguments under this same key.
                        it.putParcelable("data", args)
                    }
                )
                .isCancelable(true)
                .showCloseIcon(false)
                .build()
        }

        /**
         * Parcelize generates the Parcelable code, which requires each TypeFilter to be parcelable
         * as well.
         */
        @Parcelize
        data class Args(val filters: List<TypeFilter>) : Parcelable
    }
}
