/*
 * Maps a ConnectionStep onto a display Content, copying each field across except the image URL,
 * which comes from getRemoteImageUrl.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect

import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl

data class Content(
    val textAlign: TextAlignment,
    val imageUrl: String?,
    val title: String?,
    val text: String?,
    @Deprecated("To be deleted in the future", ReplaceWith("numberList"))
    val bulletList: List<String>,
    val numberList: List<ConnectionStep.TextItem>?,
)

/**
 * Suppression silences the deprecation warning raised by reading and passing bulletList, which
 * both sides still carry.
 */
@Suppress("DEPRECATION")
fun ConnectionStep.toContent() =
    Content(
        textAlign = textAlign,
        imageUrl = getRemoteImageUrl(),
        title = title,
        text = text,
        bulletList = bulletList,
        numberList = numberList
    )
