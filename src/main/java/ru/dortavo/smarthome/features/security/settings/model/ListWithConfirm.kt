/*
 * Pairs the list content groups with the state of the confirm button.
 */
package ru.dortavo.smarthome.features.security.settings.model

import com.xwray.groupie.Group

data class ListWithConfirm(
    val listContent: List<Group>,
    val confirmButtonState: ConfirmButtonState
)
