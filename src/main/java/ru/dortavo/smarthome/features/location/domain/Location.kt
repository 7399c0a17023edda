/*
 * Describes a location with its optional gateway, partners, membership id and a role string.
 */
package ru.dortavo.smarthome.features.location.domain

data class Location(
    val id: String,
    val name: String,
    val gatewayId: String?,
    @Role
    val role: String,
    val partners: List<Partner>,
    val membershipId: String?
) {

    /**
     * True only when role exactly equals the OWNER constant, so FULL_ACCESS or any other string
     * gives false.
     */
    val isOwner: Boolean
        get() = role == Role.OWNER

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Role {

        companion object {
            const val OWNER = "OWNER"
            const val FULL_ACCESS = "FULL_ACCESS"
        }

    }

}
