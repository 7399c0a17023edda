package ru.dortavo.smarthome.features.camera.domain.image

/** A Zentarix preview, loaded through the Zentarix data source by its url. */
data class ZentarixImage(val url: String) : Image
