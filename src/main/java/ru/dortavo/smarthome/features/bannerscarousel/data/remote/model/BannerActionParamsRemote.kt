/*
 * Gson models for a banner action's parameters: a web URL, a screen name, or a modal page with
 * image, texts, optional promocode and a button.
 */
package ru.dortavo.smarthome.features.bannerscarousel.data.remote.model

import com.google.gson.annotations.SerializedName

sealed interface BannerActionParamsRemote {

    /**
     * JSON keys shared by the SerializedName annotations below.
     */
    companion object {
        const val URL = "url"
        const val SCREEN = "screen"
        const val PAGE = "page"
    }

    /**
     * The subtypes differ only in their single key (url, screen or page); no separate type field
     * is declared on them.
     */
    data class WebActionParamsRemote(
        @SerializedName(URL)
        val url: String
    ) : BannerActionParamsRemote

    data class ScreenActionParamsRemote(
        @SerializedName(SCREEN)
        val screen: String
    ) : BannerActionParamsRemote

    data class ModalActionParamsRemote(
        @SerializedName(PAGE)
        val page: PageModalActionParamsRemote
    ) : BannerActionParamsRemote

    /**
     * Only promocode is nullable, so a modal page may come without a code.
     */
    data class PageModalActionParamsRemote(
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("promocode")
        val promocode: String?,
        @SerializedName("buttonTitle")
        val buttonTitle: String,
        @SerializedName("buttonType")
        val buttonType: BannerActionTypeRemote,
        @SerializedName("buttonTarget")
        val buttonTarget: String,
    )
}
