/*
 * Keeps a banner carousel for display: it loads banners from a repository into a local list,
 * builds a carousel UI group from them, and publishes that group through a state flow that is
 * filtered against the closed banner ids before subscribers see it. Two self-rescheduling
 * coroutines run on the holder's scope. One is a one-second tick that rebuilds the group and
 * repeats while a timer badge is still counting down. The other is a three-second auto-scroll that
 * bumps a counter while at least two banners exist. syncContent and onSubscription both restart
 * the two loops, cancelling the previous jobs first.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui

import com.xwray.groupie.Group
import java.time.Duration
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.bannerscarousel.domain.BannersCarouselRepository
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBanner
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerBadgeParams
import ru.dortavo.smarthome.features.bannerscarousel.domain.usecase.TrackClosedBannersIdsUseCase
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.BannersCarouselUi
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerAction
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerStateUi
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@Suppress("TooManyFunctions")
@PerFeature
class BannersCarouselContentHolderImpl @Inject constructor(
    private val bannersCarouselRepository: BannersCarouselRepository,
    private val resourcesProvider: ResourcesProvider,
    private val imageLoader: ImageLoader,
    private val bannerActionHandler: BannerActionHandler,
    private val trackClosedBannersIdsUseCase: TrackClosedBannersIdsUseCase,
) : BannersCarouselContentHolder() {

    private val _content: MutableStateFlow<Group?> = MutableStateFlow(null)

    /**
     * Each read of the getter builds a new combined flow. A null or non-carousel group maps to
     * null. Banners whose id is in the closed set are dropped, so a carousel whose banners are all
     * closed is emitted with an empty list rather than as null.
     */
    override val content: Flow<Group?>
        get() = combine(_content, trackClosedBannersIdsUseCase.invoke()) { content, closedIds ->
            (content as? BannersCarouselUi)?.let { carousel ->
                carousel.copy(banners = carousel.banners.filter { banner -> !closedIds.contains(banner.id) })
            }
        }

    private var autoScrollJob: Job? = null

    private var timerJob: Job? = null

    /**
     * Read by createContent, getActionData and findClosestActiveUntil, and replaced wholesale by
     * syncContent.
     */
    private val banners = mutableListOf<CarouselBanner>()

    /**
     * Fetching before clearing means a throwing repository leaves both the list and `_content`
     * holding the previous carousel.
     */
    override suspend fun syncContent(force: Boolean) {
        val newBanners = bannersCarouselRepository.getBannersCarousel()
        banners.clear()
        banners.addAll(newBanners)
        _content.value = createContent()
        startTimer()
        startAutoScroll()
    }

    override suspend fun onSubscription() {
        startTimer()
        startAutoScroll()
    }

    private fun startTimer() {
        timerJob?.cancel()
        // The tick always rebuilds the group once after a second, even with no timer badges. It
        // repeats only when findClosestActiveUntil is non-null, meaning a TIMER badge ends in the
        // future with under 25 whole hours left. The returned millis are only null-checked, never
        // used as a delay.
        timerJob = scope.launchSuspendCatching {
            delay(TICK_INTERVAL)
            _content.value = createContent()
            val closestActiveUntil = findClosestActiveUntil()
            if (closestActiveUntil != null) {
                // Recreate timer if there is next badge with timer
                startTimer()
            }
        }
    }

    private fun startAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = scope.launchSuspendCatching {
            delay(AUTO_SCROLL_INTERVAL)
            // An update on a null or non-carousel value leaves it null. With fewer than two
            // banners, the counter is bumped once and the loop stops.
            _content.update { group ->
                (group as? BannersCarouselUi)?.let { carousel ->
                    carousel.copy(autoScrollCount = carousel.autoScrollCount + 1)
                }
            }
            if (banners.size >= 2) startAutoScroll()
        }
    }

    private fun createContent(): BannersCarouselUi? {
        return if (banners.isNotEmpty()) {
            BannersCarouselUi(
                banners = banners.map { it.toUi(resourcesProvider) },
                imageLoader = imageLoader,
                onClick = { bannerUi ->
                    scope.launch(Dispatchers.Main) {
                        // If a sync has removed the banner from the list, there is no action data
                        // and the tap is ignored.
                        val actionData = getActionData(bannerUi) ?: return@launch
                        bannerActionHandler.handleAction(CarouselBannerAction.Click(actionData))
                    }
                },
                onCloseClick = { bannerUi ->
                    scope.launch {
                        val actionData = getActionData(bannerUi) ?: return@launch
                        bannerActionHandler.handleAction(CarouselBannerAction.Close(actionData))
                    }
                },
            )
        } else {
            null
        }
    }

    private fun getActionData(bannerUi: CarouselBannerStateUi): CarouselBannerAction.ActionData? {
        // The id and analytics name come from the current domain banner, while actionParams come
        // from the UI model that was tapped.
        val carouselBanner = banners.firstOrNull { bannerUi.id == it.id } ?: return null
        return CarouselBannerAction.ActionData(
            actionParams = bannerUi.actionParams,
            bannerId = carouselBanner.id,
            analyticsName = carouselBanner.analyticsName,
        )
    }

    /**
     * For example, a TIMER badge ending in 2 hours gives 7,200,000 ms. If the nearest one ends in
     * 30 hours, it passes the filter but fails the hours check, so the result is null.
     */
    private fun findClosestActiveUntil(): Long? {
        val closest = banners
                .filter {
                    val badge = it.badgeParams
                    badge is CarouselBannerBadgeParams.CarouselBannerTextBadgeParams &&
                        badge.textType == CarouselBannerBadgeParams.TextType.TIMER &&
                        Duration.between(ZonedDateTime.now(), it.activeUntil).seconds > 0
                }
                .minByOrNull { it.activeUntil }
        if (closest != null) {
            val duration = Duration.between(ZonedDateTime.now(), closest.activeUntil)
            val hours = duration.toHours()
            // toHours truncates, so 24 hours 59 minutes still counts as under 25.
            if (hours < 25 && duration.seconds > 0) {
                return duration.toMillis()
            }
        }
        return null
    }

    companion object {

        /**
         * Both intervals are in milliseconds, as passed to delay.
         */
        private const val AUTO_SCROLL_INTERVAL = 3000L

        private const val TICK_INTERVAL = 1000L
    }
}
