package ru.telvolin.profile.data.api.model.premium

import com.google.gson.annotations.SerializedName

/** The premium banner answer. */
class PremiumResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("subscriptionStatus") val subscriptionStatus: String? = null,
)
