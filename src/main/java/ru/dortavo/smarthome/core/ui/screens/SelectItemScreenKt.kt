/*
 * Converts a design-library selection item into a SelectableItem, keeping its title and checked
 * state.
 */
@file:JvmName("SelectItemScreenKt")

package ru.dortavo.smarthome.core.ui.screens

import ru.telvolin.design.model.ModalSelection

internal fun ModalSelection.Item.toSelectableItem(): SelectableItem {
    return SelectableItem(title, isChecked)
}
