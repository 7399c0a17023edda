/*
 * Request body carrying an optional ssoTokenId, which defaults to null.
 */
package ru.telvolin.paysdkcore.data.model.auth

import com.google.gson.annotations.SerializedName

class UserAuthInfoRequest(
    @SerializedName("ssoTokenId")
    val ssoTokenId: String? = null
)
