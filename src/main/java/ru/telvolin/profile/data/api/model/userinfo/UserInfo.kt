/*
 * Gson targets for the SSO userinfo JSON and the avatar upload answer. SerializedName maps the
 * server's snake_case keys onto the fields. Every parameter has a default, so a key absent from
 * the JSON leaves the field null, or empty for AvatarResponse.picture. Several flags arrive as
 * strings and are read later; WidgetUserRepository counts premium as set only when it is "1".
 */
package ru.telvolin.profile.data.api.model.userinfo

import com.google.gson.annotations.SerializedName

/** The userinfo answer of the SSO server. */
class UserInfoResponse(
    @SerializedName("given_name") val givenName: String? = null,
    @SerializedName("family_name") val lastName: String? = null,
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("sub") val sub: String? = null,
    @SerializedName("picture") val picture: String? = null,
    @SerializedName("user_address") val userAddress: List<AddressResponse>? = null,
    @SerializedName("snils") val snils: String? = null,
    @SerializedName("inn") val inn: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("personal_data") val personalData: List<String?>? = null,
    @SerializedName("organization_name") val organizationName: String? = null,
    @SerializedName("is_organization") val isOrganization: String? = null,
    @SerializedName("is_description_confirmed") val isDescriptionConfirmed: Boolean? = null,
    @SerializedName("is_private") val isPrivate: String? = null,
    @SerializedName("services") val services: List<String>? = null,
    @SerializedName("premium") val premium: String? = null,
)

/**
 * There is no SerializedName here, so Gson matches each JSON key to the field name exactly, for
 * example postalCode rather than postal_code.
 */
class AddressResponse(
    val id: String? = null,
    val countryName: String? = null,
    val postalCode: String? = null,
    val description: String? = null,
    val region: String? = null,
    val city: String? = null,
    val street: String? = null,
    val home: String? = null,
    val apartment: String? = null,
    val addressType: String? = null,
)

/** The answer to an avatar upload: the new picture URL. */
class AvatarResponse(@SerializedName("picture") val picture: String = "")
