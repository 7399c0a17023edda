package ru.dortavo.smarthome.features.location.data.remote

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.features.location.domain.Partner

/**
 * id is read from "partner_name" and connectionId from "partner_id".
 */
internal data class PartnerRemote(
    @Partner.Id @SerializedName("partner_name") val id: String,
    @SerializedName("partner_id") val connectionId: String
)
