/*
 * Converts server banner models into carousel domain models and into rows for the local banners
 * table. Each remote enum maps one-to-one onto its domain enum through an exhaustive when, so a
 * new remote constant will not compile until it is mapped here. The sealed parameter classes are
 * mapped variant by variant. Background, logo and modal image URLs all pass through
 * AppConfig.formStaticContentUrl.
 */
package ru.dortavo.smarthome.features.bannerscarousel.data

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import ru.dortavo.smarthome.core.database.banner.BannerLocal
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BadgeParamsRemote
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BadgeTypeRemote
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BannerActionParamsRemote
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BannerActionTypeRemote
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.ButtonTypeRemote
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.CarouselBannerRemote
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBanner
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerActionParams
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerActionType
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerBadgeParams
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerBadgeType
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerButtonType

fun CarouselBannerRemote.toDomain(appConfig: AppConfig): CarouselBanner = CarouselBanner(
  id = bannerId,
  activeUntil = ZonedDateTime.parse(
    activeUntil,
    DateTimeFormatter.ISO_OFFSET_DATE_TIME.withZone(ZoneId.of("UTC")),
  ),
  hidingTimeout = hidingTimeout,
  analyticsName = analyticsName,
  bannerTitle = bannerTitle,
  backgroundUrl = appConfig.formStaticContentUrl(backgroundUrl),
  badgeType = badgeType.toDomain(),
  badgeParams = badgeParams.toDomain(appConfig),
  actionType = actionType.toDomain(),
  actionParams = actionParams.toDomain(appConfig),
)

/**
 * closedAt starts as null. The repository then fills it from a cached row with the same id, so a
 * banner with no cached row stays unclosed.
 */
fun CarouselBannerRemote.toLocal(): BannerLocal =
  BannerLocal(id = bannerId, closedAt = null, timeout = hidingTimeout)

private fun BadgeTypeRemote.toDomain(): CarouselBannerBadgeType = when (this) {
  BadgeTypeRemote.TEXT -> CarouselBannerBadgeType.TEXT
  BadgeTypeRemote.BUTTON -> CarouselBannerBadgeType.BUTTON
  BadgeTypeRemote.LOGO -> CarouselBannerBadgeType.LOGO
}

private fun BannerActionTypeRemote.toDomain(): CarouselBannerActionType = when (this) {
  BannerActionTypeRemote.SCREEN -> CarouselBannerActionType.SCREEN
  BannerActionTypeRemote.MODAL -> CarouselBannerActionType.MODAL
  BannerActionTypeRemote.WEB -> CarouselBannerActionType.WEB
}

private fun ButtonTypeRemote.toDomain(): CarouselBannerButtonType = when (this) {
  ButtonTypeRemote.BLUR -> CarouselBannerButtonType.BLUR
  ButtonTypeRemote.PRIMARY -> CarouselBannerButtonType.PRIMARY
  ButtonTypeRemote.PRIMARY_ALTERNATE -> CarouselBannerButtonType.PRIMARY_ALTERNATE
  ButtonTypeRemote.SECONDARY -> CarouselBannerButtonType.SECONDARY
}

/**
 * Maps TIMER and STATIC directly to their domain values; the badge text itself is passed through
 * unchanged.
 */
private fun BadgeParamsRemote.TextTypeRemote.toDomain(): CarouselBannerBadgeParams.TextType =
  when (this) {
    BadgeParamsRemote.TextTypeRemote.TIMER -> CarouselBannerBadgeParams.TextType.TIMER
    BadgeParamsRemote.TextTypeRemote.STATIC -> CarouselBannerBadgeParams.TextType.STATIC
  }

/**
 * The variant is picked from the runtime class of badgeParams, not from badgeType. The two fields
 * are mapped separately, and nothing here checks that they agree.
 */
private fun BadgeParamsRemote.toDomain(
  appConfig: AppConfig
): CarouselBannerBadgeParams {
  return when (this) {
    is BadgeParamsRemote.TextBadgeParamsRemote -> CarouselBannerBadgeParams.CarouselBannerTextBadgeParams(
      textType = this.textType.toDomain(),
      text = text,
      textColor = textColor,
    )

    is BadgeParamsRemote.ButtonBadgeParamsRemote -> CarouselBannerBadgeParams.CarouselBannerButtonBadgeParams(
      buttonTitle = buttonTitle,
      buttonType = buttonType.toDomain()
    )

    is BadgeParamsRemote.LogoBadgeParamsRemote -> CarouselBannerBadgeParams.CarouselBannerLogoBadgeParams(
      logoUrl = appConfig.formStaticContentUrl(logoUrl),
    )
  }
}

/**
 * Used only by the modal action. It converts the nested page, resolving its image URL and mapping
 * its button type, and copies the remaining fields unchanged.
 */
private fun BannerActionParamsRemote.PageModalActionParamsRemote.toDomain(
  appConfig: AppConfig
): CarouselBannerActionParams.PageModalActionParams =
  CarouselBannerActionParams.PageModalActionParams(
    imageUrl = appConfig.formStaticContentUrl(imageUrl),
    title = title,
    description = description,
    promocode = promocode,
    buttonTitle = buttonTitle,
    buttonType = buttonType.toDomain(),
    buttonTarget = buttonTarget,
  )

/**
 * As with badges, the variant comes from the class of actionParams and is not checked against
 * actionType.
 */
private fun BannerActionParamsRemote.toDomain(
  appConfig: AppConfig
): CarouselBannerActionParams {
  // Screen names and web URLs pass through without going through formStaticContentUrl; only the
  // modal page's image is resolved.
  return when (this) {
    is BannerActionParamsRemote.ScreenActionParamsRemote -> CarouselBannerActionParams.ScreenActionParams(screen = screen)
    is BannerActionParamsRemote.ModalActionParamsRemote -> CarouselBannerActionParams.ModalActionParams(
      page = page.toDomain(appConfig = appConfig)
    )

    is BannerActionParamsRemote.WebActionParamsRemote -> CarouselBannerActionParams.WebActionParams(
      url = url
    )
  }
}
