/*
 * Converts a domain carousel banner into the state the carousel list renders. Plain fields are
 * copied, and the badge and action variants become their UI counterparts. The expiry moment
 * becomes a countdown string measured against the system clock at the moment of mapping. That
 * string only reflects the time of the call, so a ticking label needs the banner to be mapped
 * again.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui

import android.graphics.Color
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import ru.telvolin.design.ButtonTypeState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.toTimestamp
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBanner
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerActionParams
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerBadgeParams
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerButtonType
import ru.dortavo.smarthome.features.bannerscarousel.impl.R
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerActionParamsUi
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerBadgeParamsUi
import ru.dortavo.smarthome.features.bannerscarousel.ui.model.CarouselBannerStateUi
import timber.log.Timber

fun CarouselBanner.toUi(
    resourcesProvider: ResourcesProvider,
): CarouselBannerStateUi = CarouselBannerStateUi(
    id = id,
    activeUntil = mapActiveUntilToUi(activeUntil, resourcesProvider),
    hidingTimeout = hidingTimeout,
    analyticsName = analyticsName,
    bannerTitle = bannerTitle,
    backgroundUrl = backgroundUrl,
    badgeParams = badgeParams.toUi(),
    actionParams = actionParams.toUi(),
)

/**
 * Returns null only when timeLeft catches an exception; an expiry already in the past still yields
 * a zeroed string, not null.
 */
fun mapActiveUntilToUi(
    activeUntil: ZonedDateTime,
    resourcesProvider: ResourcesProvider,
): String? = activeUntil.toTimestamp().timeLeft(
    resourcesProvider = resourcesProvider,
    nowMillis = System.currentTimeMillis(),
)

/**
 * The when is exhaustive over the action variants, and each maps one to one; the modal page is
 * rebuilt field by field into its UI form.
 */
private fun CarouselBannerActionParams.toUi(): CarouselBannerActionParamsUi = when (this) {
    is CarouselBannerActionParams.ModalActionParams -> CarouselBannerActionParamsUi.ModalActionParamsUi(
        page = CarouselBannerActionParamsUi.PageModalActionParamsUi(
            imageUrl = page.imageUrl,
            title = page.title,
            description = page.description,
            promocode = page.promocode,
            buttonTitle = page.buttonTitle,
            buttonType = page.buttonType,
            buttonTarget = page.buttonTarget,
        )
    )

    is CarouselBannerActionParams.ScreenActionParams -> CarouselBannerActionParamsUi.ScreenActionParamsUi(screen)
    is CarouselBannerActionParams.WebActionParams -> CarouselBannerActionParamsUi.WebActionParamsUi(url)
}

private fun CarouselBannerBadgeParams.toUi(): CarouselBannerBadgeParamsUi = when (this) {
    is CarouselBannerBadgeParams.CarouselBannerButtonBadgeParams -> {
        CarouselBannerBadgeParamsUi.CarouselBannerButtonBadgeParamsUi(
            buttonTitle = buttonTitle,
            buttonType = buttonType.toUi(),
        )
    }

    is CarouselBannerBadgeParams.CarouselBannerLogoBadgeParams -> {
        CarouselBannerBadgeParamsUi.CarouselBannerLogoBadgeParamsUi(
            logoUrl = logoUrl,
        )
    }

    is CarouselBannerBadgeParams.CarouselBannerTextBadgeParams -> {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse;
        // runCatching turns that into null, so the badge falls back to black instead of failing
        // the whole mapping.
        val textColor = runCatching { Color.parseColor(textColor) }.getOrNull() ?: Color.BLACK
        CarouselBannerBadgeParamsUi.CarouselBannerTextBadgeParamsUi(
            text = text,
            textType = textType,
            textColor = textColor,
        )
    }
}

/**
 * PRIMARY_ALTERNATE maps to the design system's differently spelled PRIMARY_ALTERNATIVE.
 */
private fun CarouselBannerButtonType.toUi(): ButtonTypeState = when (this) {
    CarouselBannerButtonType.PRIMARY -> ButtonTypeState.PRIMARY
    CarouselBannerButtonType.PRIMARY_ALTERNATE -> ButtonTypeState.PRIMARY_ALTERNATIVE
    CarouselBannerButtonType.SECONDARY -> ButtonTypeState.SECONDARY
    CarouselBannerButtonType.BLUR -> ButtonTypeState.BLUR
}

private fun Long.timeLeft(
    resourcesProvider: ResourcesProvider,
    nowMillis: Long,
): String? {
    return try {
        // Positive while the expiry lies ahead and negative once it has passed; the receiver is
        // the expiry as epoch milliseconds.
        val duration: Duration = Duration.between(Instant.ofEpochMilli(nowMillis), Instant.ofEpochMilli(this))
        // toDays is at least 1 only for 24 hours or more; a negative duration gives zero or less
        // and falls to the else branch.
        if (duration.toDays() > 0) {
            // The partial day is rounded up: 2 days 5 hours gives toDaysPart 2 and shows 3 days,
            // and exactly 1 day shows 2.
            val days = (duration.toDaysPart() + 1).toInt()
            resourcesProvider.getQuantityString(R.plurals.days, days, days)
        } else {
            // Once expired, the template gets all zeros rather than negative hour, minute and
            // second parts.
            if (duration.seconds < 0) {
                resourcesProvider.getString(R.string.banner_time_template, 0, 0, 0)
            } else {
                // For example, 3 h 4 min 5 s left passes 3, 4 and 5 to the template.
                resourcesProvider.getString(
                    R.string.banner_time_template,
                    duration.toHoursPart(),
                    duration.toMinutesPart(),
                    duration.toSecondsPart(),
                )
            }
        }
    } catch (e: Throwable) {
        // The error is logged and null returned, so the caller gets null in place of the
        // countdown.
        Timber.e(e)
        null
    }
}
