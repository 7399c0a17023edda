package ru.dortavo.smarthome.core.ui.models

/**
 * A holder object, which holds previewUrl containing a base64 key
 */
data class Base64PreviewHolder(
    val previewUrl: String
)
