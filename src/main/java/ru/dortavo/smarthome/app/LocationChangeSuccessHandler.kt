/*
 * Runs the optional success callback; with a null callback nothing happens.
 */
package ru.dortavo.smarthome.app

class LocationChangeSuccessHandler(
    private val onSuccess: (() -> Unit)?,
) {
    suspend operator fun invoke(unit: Unit) {
        onSuccess?.invoke()
    }
}
