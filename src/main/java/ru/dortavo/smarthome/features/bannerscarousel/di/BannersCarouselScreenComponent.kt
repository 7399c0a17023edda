/*
 * Screen-scoped subcomponent that fills CarouselBannerDialogFragment's injected fields from screen
 * and feature bindings.
 */
package ru.dortavo.smarthome.features.bannerscarousel.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog.CarouselBannerDialogFragment
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
@Subcomponent
interface BannersCarouselScreenComponent {
    fun inject(screen: CarouselBannerDialogFragment)
}
