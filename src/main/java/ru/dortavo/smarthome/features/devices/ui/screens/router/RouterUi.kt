/*
 * Display state for the router screen; the defaults describe an online router.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.router

data class RouterUi(
    val isOffline: Boolean = false,
    val titleRes: Int? = null,
)
