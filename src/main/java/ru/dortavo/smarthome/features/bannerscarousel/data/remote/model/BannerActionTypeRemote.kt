/*
 * Action kinds a banner or modal button can take, read from lowercase JSON names.
 */
package ru.dortavo.smarthome.features.bannerscarousel.data.remote.model

import com.google.gson.annotations.SerializedName

enum class BannerActionTypeRemote {
    @SerializedName("modal") MODAL,
    @SerializedName("screen") SCREEN,
    @SerializedName("web") WEB,
}
