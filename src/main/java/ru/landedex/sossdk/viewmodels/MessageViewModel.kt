/*
 * Holds bindable text for a message with a title, a description and an action label, plus
 * observable handlers for closing it and for its action.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

data class MessageViewModel(
    val title: ObservableField<String> = ObservableMutableField(""),
    val descr: ObservableField<String> = ObservableMutableField(""),
    val action: ObservableField<String> = ObservableMutableField("")
) {
    /**
     * Both handlers start null and sit outside the constructor, so copy() does not carry them
     * over.
     */
    val onCloseClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onActionClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
