/*
 * Button styles read from JSON by exact capitalised names, one of which contains a space; Gson
 * yields null for an unknown name.
 */
package ru.dortavo.smarthome.features.bannerscarousel.data.remote.model

import com.google.gson.annotations.SerializedName

enum class ButtonTypeRemote {
    @SerializedName("Primary") PRIMARY,
    @SerializedName("Primary Alternate") PRIMARY_ALTERNATE,
    @SerializedName("Secondary") SECONDARY,
    @SerializedName("Blur") BLUR,
}
