package ru.telvolin.paysdkuikit.paymenttoolsbox.model

/**
 * Типы иконок в каруселях.
 * */
internal enum class MtsPaySdkUiKitCarouselItemImageType {
    CARD_SKIN,
    BASE,
    SMALL_ICON
}
