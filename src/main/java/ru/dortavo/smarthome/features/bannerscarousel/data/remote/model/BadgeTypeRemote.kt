/*
 * Lists the badge kinds, which Gson maps from "text", "button" and "logo".
 */
package ru.dortavo.smarthome.features.bannerscarousel.data.remote.model

import com.google.gson.annotations.SerializedName

enum class BadgeTypeRemote {
    @SerializedName("text") TEXT,
    @SerializedName("button") BUTTON,
    @SerializedName("logo") LOGO
}
