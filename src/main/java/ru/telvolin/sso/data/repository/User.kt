/*
 * A locally stored user record, which Gson reads and writes under the keys msisdn, alias and
 * avatar.
 */
package ru.telvolin.sso.data.repository

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("alias") val alias: String?,
    @SerializedName("avatar") val avatar: String?,
)
