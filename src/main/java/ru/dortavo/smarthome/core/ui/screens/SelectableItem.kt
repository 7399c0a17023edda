/*
 * A parcelable selectable entry that converts to the design library's ModalSelection.Item, mapping
 * text to title and isSelected to isChecked.
 */
package ru.dortavo.smarthome.core.ui.screens

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.telvolin.design.model.ModalSelection

@Parcelize
data class SelectableItem(
    val text: String,
    val isSelected: Boolean
) : Parcelable {

    fun toModalSelectionItem(): ModalSelection.Item {
        return ModalSelection.Item(
            title = text,
            isChecked = isSelected,
        )
    }
}
