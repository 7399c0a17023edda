/*
 * Response body for the image endpoint, holding the image as a Base64 string.
 */
package ru.dortavo.smarthome.features.camera.data.glide.landedex

class ImageData(var binaries: String? = null)
