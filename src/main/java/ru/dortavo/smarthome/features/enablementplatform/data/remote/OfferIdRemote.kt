package ru.dortavo.smarthome.features.enablementplatform.data.remote

import com.google.gson.annotations.SerializedName

/** Answer of the offer request: the id of the created offer. */
data class OfferIdRemote(
    @SerializedName("offerId") val offerId: String,
)
