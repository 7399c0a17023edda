package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

/**
 * The "add" tile at the end of a photo or document list; presenters find it by identity.
 */
class AddViewModel(
    override val serial: String = "add"
) : Identifiable {
    val onAddClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
