/*
 * Defines the three badge payload shapes (text, button and logo) as a sealed interface, together
 * with the JSON key names that BadgeParamsDeserializer uses to tell them apart. TextTypeRemote
 * maps the "static" and "timer" wire values.
 */
package ru.dortavo.smarthome.features.bannerscarousel.data.remote.model

import com.google.gson.annotations.SerializedName

sealed interface BadgeParamsRemote {
    data class TextBadgeParamsRemote(
        @SerializedName("textType") val textType: TextTypeRemote,
        @SerializedName("text") val text: String,
        @SerializedName("textColor") val textColor: String
    ) : BadgeParamsRemote

    data class ButtonBadgeParamsRemote(
        @SerializedName("buttonTitle") val buttonTitle: String,
        @SerializedName("buttonType") val buttonType: ButtonTypeRemote
    ) : BadgeParamsRemote

    data class LogoBadgeParamsRemote(
        @SerializedName("logoUrl") val logoUrl: String
    ) : BadgeParamsRemote

    enum class TextTypeRemote {
        @SerializedName("static") STATIC,
        @SerializedName("timer") TIMER
    }

    companion object {
        const val TEXT_TYPE = "textType"
        const val TEXT = "text"
        const val TEXT_COLOR = "textColor"
        const val BUTTON_TITLE = "buttonTitle"
        const val BUTTON_TYPE = "buttonType"
        const val LOGO_URL = "logoUrl"
    }
}
