/*
 * Declares the navigation screen that opens the banner dialog by wrapping the dialog fragment in a
 * modal page built from the given action data.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.screens

import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.MTSModalPageFragment
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerAction
import ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog.CarouselBannerDialogFragment

object BannersCarouselScreens {

    data class CarouselBannerDialog(
        val data: CarouselBannerAction.ActionData
    ) : AppScreen() {

        /**
         * Builds a new dialog fragment on each call and passes it the action data through
         * withData.
         */
        override fun getFragment(): MTSModalPageFragment {
            return MTSModalPage.Builder().fragment(
                CarouselBannerDialogFragment()
                    .withData(data)
            ).build()
        }
    }
}
