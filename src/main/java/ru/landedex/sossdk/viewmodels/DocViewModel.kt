/*
 * Models one document entry: a fixed serial that overrides Identifiable, plus an observable name
 * and click handlers that start empty or null.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

data class DocViewModel(
        override val serial: String = "",
        val name: ObservableField<String> = ObservableMutableField("")
) : Identifiable {

    /**
     * Handlers live in the body, so copy() leaves them null.
     */
    val onDocClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onDeleteClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)

}
