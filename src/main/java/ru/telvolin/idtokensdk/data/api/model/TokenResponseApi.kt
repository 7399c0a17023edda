/*
 * Holds the validation server's JSON reply, which Gson maps by SerializedName so that keys such as
 * person_id fill camelCase properties.
 */
package ru.telvolin.idtokensdk.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class gets a no-argument constructor that Gson can use. A
 * reply without scope_list therefore leaves scopeList empty, while an explicit JSON null still
 * sets it to null.
 */
data class TokenResponseApi (
	@SerializedName("sub") val sub: String? = null,
	@SerializedName("country") val country: String? = null,
	@SerializedName("iss") val iss: String? = null,
	@SerializedName("tokenName") val tokenName: String? = null,
	@SerializedName("description") val description: String? = null,
	@SerializedName("type") val type: String? = null,
	@SerializedName("premium") val premium: String? = null,
	@SerializedName("azp") val azp: String? = null,
	@SerializedName("auth_time") val authTime: Long? = null,
	@SerializedName("exp") val exp: Long? = null,
	@SerializedName("iat") val iat: Long? = null,
	@SerializedName("email") val email: String? = null,
	@SerializedName("person_id") val personId: String? = null,
	@SerializedName("picture") val picture: String? = null,
	@SerializedName("nonce") val nonce: String? = null,
	@SerializedName("aud") val aud: String? = null,
	@SerializedName("phone") val phone: String? = null,
	@SerializedName("realm") val realm: String? = null,
	@SerializedName("tokenType") val tokenType: String? = null,
	@SerializedName("scope_list") val scopeList: List<String>? = emptyList()
)
