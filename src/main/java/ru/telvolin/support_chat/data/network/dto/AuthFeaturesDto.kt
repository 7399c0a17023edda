/*
 * Mutable Gson record that pairs a feature name with an enabled flag, which defaults to false.
 */
package ru.telvolin.support_chat.data.network.dto

import com.google.gson.annotations.SerializedName

data class AuthFeaturesDto(
    @SerializedName("featureName")
    var featureName: FeatureNameDto? = null,

    @SerializedName("enabled")
    var isEnabled: Boolean = false
)
