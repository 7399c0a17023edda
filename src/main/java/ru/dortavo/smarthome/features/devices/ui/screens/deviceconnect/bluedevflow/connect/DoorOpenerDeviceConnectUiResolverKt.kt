/*
 * Declares a file-private constant holding the two-character address placeholder token.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect

private const val ADDRESS_PLACEHOLDER = "<>"
