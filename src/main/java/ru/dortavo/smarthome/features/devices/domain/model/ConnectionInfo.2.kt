package ru.dortavo.smarthome.features.devices.domain.model

/**
 * URL картинки шага. Возвращает `null`, если картинка шага не является
 * удалённым ресурсом.
 */
val ConnectionStep.remoteImageUrl: String?
    get() = (image as? ConnectionStep.Image.RemoteResource)?.url
