/*
 * Declares a suspend use case that returns an image for an id, or null.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera.domain.usecase

import ru.dortavo.smarthome.features.camera.domain.image.UrlImage

interface GetUpdatedPreview {
    suspend operator fun invoke(id: String): UrlImage?
}
