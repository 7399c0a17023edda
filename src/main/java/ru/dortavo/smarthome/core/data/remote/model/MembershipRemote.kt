/*
 * Gson model of a membership: its id plus an owner name that may be null.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class MembershipRemote(
    @SerializedName("membership_id")
    val id: String,
    @SerializedName("owner_name")
    val ownerName: String?,
)
