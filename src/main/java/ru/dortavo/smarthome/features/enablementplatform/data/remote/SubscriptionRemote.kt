/*
 * One entry of the catalog that getSubscriptionsCatalog returns, with its price, scope and
 * optional scope details.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.remote

import com.google.gson.annotations.SerializedName

data class SubscriptionRemote(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("type") val type: String,
    @SerializedName("amount") val amount: Float,
    @SerializedName("scope") val scope: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("scopeData") val scopeData: ScopeDataRemote?
)
