/*
 * Read-only view of a script with an optional icon.
 */
package ru.dortavo.smarthome.features.location.domain

interface FavoriteScript {
    val id: String
    val iconId: String?
    val name: String
}
