/*
 * Turns a domain device category into a grid-cell item or a row item. The icon is turned into a
 * full address by appConfig.formStaticContentUrl, and the click callback and image loader are
 * passed through unchanged.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content

import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.features.devices.domain.model.DeviceCategory

/**
 * Конвертер модели категории устройств в UI-элемент [DeviceDoubleCategoryUi]
 */
fun DeviceCategory.toDeviceDoubleCategoryUi(
    appConfig: AppConfig,
    onClick: (Int) -> Unit,
    imageLoader: ImageLoader
) = DeviceDoubleCategoryUi(
    deviceType = deviceType,
    name = name,
    icon = appConfig.formStaticContentUrl(icon),
    onClick = onClick,
    imageLoader = imageLoader
)

/**
 * Конвертер модели категории устройств в UI-элемент [DeviceCategoryUi]
 */
fun DeviceCategory.toDeviceCategoryUi(
    appConfig: AppConfig,
    onClick: (Int) -> Unit,
    imageLoader: ImageLoader
): DeviceCategoryUi {
    // Both resource ids stay null, so the row always takes its text from name and its image from
    // the icon address, and the chevron keeps its default of shown.
    return DeviceCategoryUi(
        deviceType = deviceType,
        nameResId = null,
        name = name,
        icon = appConfig.formStaticContentUrl(icon),
        onClick = onClick,
        imageLoader = imageLoader
    )
}
