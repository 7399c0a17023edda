/*
 * Describes one step of a device-connection flow as Gson reads it from JSON, with each property
 * bound to its key through @SerializedName. The step holds display text, images, an optional
 * blinking animation, a shop link, error and forbidden/unforbidden text variants, per-environment
 * model ids and a controller IP. The nested types model the animation and the items of a numbered
 * list.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Several keys map to differently named properties, such as "duration" to countdown and "text1" to
 * "text3" to the bullet fields. Every property is nullable, so absent keys stay null. Android
 * variants sit beside the generic ones, and nothing here picks between them. numberedList is the
 * only var.
 */
data class ConnectionStepRemote(
    @SerializedName("text_align")
    val textAlign: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("text1")
    val bulletTextFirst: String?,
    @SerializedName("text2")
    val bulletTextSecond: String?,
    @SerializedName("text3")
    val bulletTextThird:String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("image_url_android")
    val imageUrlAndroid: String?,
    @SerializedName("animation")
    val animation: Animation?,
    @SerializedName("shop_link")
    val shopLink: String?,

    @SerializedName("title_android")
    val titleAndroid: String?,
    @SerializedName("text_android")
    val textAndroid: String?,

    @SerializedName("numbered_list")
    var numberedList: List<TextItemRemote>?,

    @SerializedName("error_title")
    val errorTitle: String?,
    @SerializedName("error_text")
    val errorText: String?,

    @SerializedName("unforbidden_title")
    val unforbiddenTitle: String?,
    @SerializedName("unforbidden_text")
    val unforbiddenText: String?,

    @SerializedName("unforbidden_title_android")
    val unforbiddenTitleAndroid: String?,
    @SerializedName("unforbidden_text_android")
    val unforbiddenTextAndroid: String?,
    @SerializedName("forbidden_title_android")
    val forbiddenTitleAndroid: String?,
    @SerializedName("forbidden_text_android")
    val forbiddenTextAndroid: String?,

    @SerializedName("forbidden_title")
    val forbiddenTitle: String?,
    @SerializedName("forbidden_text")
    val forbiddenText: String?,
    @SerializedName("duration")
    val countdown: Int?,

    @SerializedName("model_id_dev")
    val modelIdDev: Int?,
    @SerializedName("model_id_stage")
    val modelIdStage: Int?,
    @SerializedName("model_id_prod")
    val modelIdProd: Int?,

    @SerializedName("controller_ip")
    val controllerIp: String?,
) {

    // Wraps a single "ezmode" object.
    data class Animation(
        @SerializedName("ezmode")
        val ezmode: Ezmode
    ) {

        /**
         * Holds two image URLs and a period, all declared non-null.
         */
        data class Ezmode(
            @SerializedName("image_on_url")
            val imageOnUrl: String,
            @SerializedName("image_off_url")
            val imageOffUrl: String,
            @SerializedName("period")
            val period: Int
        )
    }

    // Both properties default to null, so Kotlin also generates a no-argument constructor for this
    // class.
    data class TextItemRemote(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null
    )
}
