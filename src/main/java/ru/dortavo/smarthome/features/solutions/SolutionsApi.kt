/*
 * Entry point of the solutions feature: builds its screen from an optional url and three switches
 * that all default to false.
 */
package ru.dortavo.smarthome.features.solutions

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen

interface SolutionsApi {

    fun solutions(
        url: String? = null,
        isNeedShowCloseButton: Boolean = false,
        isNeedZoom: Boolean = false,
        isNeedAcceptButton: Boolean = false,
    ): AppScreen
}
