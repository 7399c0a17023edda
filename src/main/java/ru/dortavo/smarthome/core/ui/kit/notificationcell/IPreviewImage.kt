/*
 * Exposes one preview image as an untyped value for the image loader.
 */
package ru.dortavo.smarthome.core.ui.kit.notificationcell

interface IPreviewImage {
    val image: Any?
}
