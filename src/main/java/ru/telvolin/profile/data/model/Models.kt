/*
 * Domain models of the signed-in user's profile and addresses, with the organisation flag held as
 * an enum.
 */
package ru.telvolin.profile.data.model

/** Whether the profile is a person's or an organisation's. */
enum class OrganizationType(val value: String?) {
    PERSON("0"), ORGANIZATION("1"), UNKNOWN(null);

    companion object {
        /**
         * Matches on the server value, not the enum name: "0" gives PERSON, "1" gives
         * ORGANIZATION, and null matches UNKNOWN's null. Anything else, such as "2" or "PERSON",
         * also falls back to UNKNOWN.
         */
        fun findByName(name: String?): OrganizationType = entries.firstOrNull { it.value == name } ?: UNKNOWN
    }
}

/**
 * One address, field for field as in AddressResponse, with every field nullable.
 */
data class UserAddress(
    val id: String?,
    val countryName: String?,
    val postalCode: String?,
    val description: String?,
    val region: String?,
    val city: String?,
    val street: String?,
    val home: String?,
    val apartment: String?,
    val addressType: String?,
)

/** The signed-in user's profile. */
data class ProfileUser(
    val givenName: String?,
    val lastName: String?,
    val middleName: String?,
    val alias: String,
    val msisdn: String,
    val avatar: String,
    val addresses: MutableList<UserAddress>,
    val snils: String,
    val inn: String,
    val email: String?,
    val personalData: List<String>,
    val organizationName: String?,
    val organizationType: OrganizationType,
    val isAliasConfirmed: Boolean?,
    val isPrivate: Boolean,
    val services: List<String>?,
    val premium: String,
)
