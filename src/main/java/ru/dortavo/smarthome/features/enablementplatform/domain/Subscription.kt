/*
 * Models one subscription offer with its price, optional description and scope details, plus kind,
 * scope and slug, each picked from a fixed enum nested below, so callers can switch over them
 * exhaustively.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain

data class Subscription(
    val id: String,
    val name: String,
    val description: String?,
    val type: Type,
    val amount: Float,
    val scope: Scope,
    val slug: Slug,
    val scopeData: ScopeData?
) {
    enum class Type {
        CAMERA,
        SOS_BUTTON,
        NO_TYPE
    }

    enum class Scope {
        LOCATION,
        DEVICE_TYPE,
        USER,
        NO_SCOPE
    }

    enum class Slug {
        TECHNICAL,
        PRIMARY,
        FREE,
        CONVERGENT
    }
}
