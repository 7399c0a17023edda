/*
 * Holds bindable state for an address field and a room field. Each has its text, an InputState and
 * a bottom label. Suggestions go through CellsViewModel, with hasSuggestions as a separate flag.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import ru.telvolin.design.InputState

data class LegalAddressViewModel(
    val address: ObservableField<String> = ObservableMutableField(""),
    val addressState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
    val addressBottomLabel: ObservableField<String> = ObservableMutableField(""),
    val room: ObservableField<String> = ObservableMutableField(""),
    val roomBottomLabel: ObservableField<String> = ObservableMutableField(""),
    val roomState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
    val hasSuggestions: ObservableField<Boolean> = ObservableMutableField(false),
    val suggestions: CellsViewModel = CellsViewModel(),
    val emptyMessage: ObservableField<String?> = ObservableMutableField(null),
    var animDuration: Long = 200
) {
    /**
     * These callbacks are declared in the body, so equals, hashCode and copy ignore them. Each
     * stays null until assigned.
     */
    var onAddressFocusChanged: ((Boolean) -> Unit)? = null
    /**
     * Unlike the focus callbacks, this one returns a Boolean to its caller.
     */
    var onAddressNext: (() -> Boolean)? = null
    var onRoomFocusChanged: ((Boolean) -> Unit)? = null
}
