/*
 * Gson model of the auth config returned by AuthRest.getConfig; state is the only nullable field
 * and defaults to null.
 */
package ru.dortavo.smarthome.features.auth.data.remote

import com.google.gson.annotations.SerializedName

class AuthConfigRemote(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("loginHost") val loginHost: String,
    @SerializedName("redirectURL") val redirectURL: String,
    @SerializedName("state") val state: String? = null,
    @SerializedName("scope") val scope: Array<String>,
)
