/*
 * Carries one selection change: an optional adapter position and an optional payload.
 */
package ru.dortavo.smarthome.core.ui.selection

data class ChangesInfo(
    val position: Int?,
    val payload: Any?
)
