/*
 * Closed set of bottom-bar destinations: because it is sealed, a when over it can be exhaustive,
 * and every item is Serializable.
 */
package ru.dortavo.smarthome.core.ui.navigation.bottom

import java.io.Serializable

sealed interface NavigationBarItem : Serializable {

    object Devices : NavigationBarItem

    data class Home(
        val isPartnersDialogRequired: Boolean = false,
    ) : NavigationBarItem

    object Profile : NavigationBarItem

    data class Solutions(val url: String? = null) : NavigationBarItem
}
