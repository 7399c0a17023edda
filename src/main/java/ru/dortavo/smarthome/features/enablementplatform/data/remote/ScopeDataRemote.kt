/*
 * Scope details of a catalog subscription: its type, the device type codes it covers and optional
 * trial days.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.remote

import com.google.gson.annotations.SerializedName

data class ScopeDataRemote(
    @SerializedName("type") val type: String,
    @SerializedName("deviceTypes") val deviceTypes: List<Int>,
    @SerializedName("trialDays") val trialDays: Int?
)
