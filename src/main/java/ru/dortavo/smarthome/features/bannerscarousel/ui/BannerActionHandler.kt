/*
 * Turns banner carousel user actions into navigation or banner closing, then reports each handled
 * action to analytics. The suspend handleAction takes Click or Close actions. Clicks are routed by
 * the concrete type of their action params, closes go to the repository, and then an event built
 * by BannerCarouselAnalyticsEventMapper is tracked. The second handleAction serves the button
 * inside a banner's modal page and tracks a MODAL-labelled event. Both paths share
 * navigateToScreen, which recognises only the sos/promotion key.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui

import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.screens.ExternalBrowser
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselDependencies
import ru.dortavo.smarthome.features.bannerscarousel.domain.BannersCarouselRepository
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerActionType
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannerCarouselAnalyticsEventMapper.CarouselLabel
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerAction
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerAction.Click
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerAction.Close
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerActionParamsUi.ModalActionParamsUi
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerActionParamsUi.PageModalActionParamsUi
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerActionParamsUi.ScreenActionParamsUi
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerActionParamsUi.WebActionParamsUi
import ru.dortavo.smarthome.features.bannerscarousel.ui.screens.BannersCarouselScreens.CarouselBannerDialog

class BannerActionHandler @Inject constructor(
    private val router: Router,
    private val externalScreens: BannersCarouselDependencies.ExternalScreens,
    private val bannersCarouselRepository: BannersCarouselRepository,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val bannerCarouselAnalyticsEventMapper: BannerCarouselAnalyticsEventMapper,
) {

    /**
     * Suspends because closing a banner goes through the repository. Navigation or repository
     * errors propagate to the caller, and when they do, no analytics event is sent.
     */
    suspend fun handleAction(action: CarouselBannerAction) {
        // The action params become the receiver, so the inner when dispatches on their concrete
        // type while action and its data stay reachable.
        with(action.data.actionParams) {
            when (action) {
                is Click -> when (this) {
                    is WebActionParamsUi -> router.navigateTo(ExternalBrowser(link = this.url))
                    is ScreenActionParamsUi -> navigateToScreen(screen = this.screen)
                    is ModalActionParamsUi -> router.navigateTo(CarouselBannerDialog(data = action.data))
                }
                is Close -> bannersCarouselRepository.closeBanner(id = action.data.bannerId)
            }
            // Only tracking is wrapped, so analytics failures are swallowed here and never reach
            // the caller after the action has already run.
            runCatching {
                analyticsEventTracker.trackEvent(
                    bannerCarouselAnalyticsEventMapper.resolveEvent(
                        analyticsName = action.data.analyticsName,
                        label = when (action) {
                            is Close -> CarouselLabel.CLOSE
                            is Click -> CarouselLabel.CLICK
                        },
                    ),
                )
            }
        }
    }

    /**
     * Handles the button on a modal page. buttonTarget is read as a screen key for SCREEN and as a
     * URL for WEB.
     */
    fun handleAction(modalParams: PageModalActionParamsUi, analyticsName: String) {
        when (modalParams.buttonType) {
            // replaceScreen swaps the current screen for the target instead of pushing the target
            // on top of it.
            CarouselBannerActionType.SCREEN -> navigateToScreen(screen = modalParams.buttonTarget, shouldReplace = true)
            // Throws before the tracking block, so no event is tracked for this button type.
            CarouselBannerActionType.MODAL -> throw IllegalArgumentException("Nested modals not supported")
            CarouselBannerActionType.WEB -> router.navigateTo(ExternalBrowser(link = modalParams.buttonTarget))
        }
        runCatching {
            analyticsEventTracker.trackEvent(
                bannerCarouselAnalyticsEventMapper.resolveEvent(
                    analyticsName = analyticsName,
                    label = CarouselLabel.MODAL
                )
            )
        }
    }

    /**
     * Only the sos/promotion key leads anywhere; any other value performs no navigation, while
     * callers still track their event. shouldReplace chooses replaceScreen over navigateTo.
     */
    private fun navigateToScreen(screen: String, shouldReplace: Boolean = false) {
        if (screen == SOS_PROMOTION) {
            if (shouldReplace) {
                router.replaceScreen(externalScreens.sosPromotion)
            } else {
                router.navigateTo(externalScreens.sosPromotion)
            }
        }
    }

    companion object {
        private const val SOS_PROMOTION = "sos/promotion"
    }
}
