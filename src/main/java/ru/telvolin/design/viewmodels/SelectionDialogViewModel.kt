package ru.telvolin.design.viewmodels

import androidx.lifecycle.ViewModel
import ru.telvolin.design.items.SelectionItem

/** Keeps a selection sheet's arguments across recreation; null until first saved. */
class SelectionDialogViewModel : ViewModel() {
    var title: String? = null
    var subtitle: String? = null
    var selectionItems: ArrayList<SelectionItem>? = null
    var multipleSelection: Boolean? = null
}
