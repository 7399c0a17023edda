/*
 * Holds the observable state of an address form for views to bind to. It covers the address and
 * room text with their input states and bottom labels, plus entry, floor, intercom, a private-home
 * flag, suggestions and a focus flow. The nullable callbacks let the owner react to focus changes
 * and next actions.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import ru.landedex.sossdk.views.FocusFlowType
import ru.telvolin.design.InputState

/**
 * Every default is blank or neutral, so a no-argument call yields an empty form. Equals and copy
 * use only these constructor properties.
 */
data class AddressViewModel(
    val address: ObservableField<String> = ObservableMutableField(""),
    val addressState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
    val addressBottomLabel: ObservableField<String> = ObservableMutableField(""),
    val room: ObservableField<String> = ObservableMutableField(""),
    val roomBottomLabel: ObservableField<String> = ObservableMutableField(""),
    val roomState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
    val entry: ObservableField<String> = ObservableMutableField(""),
    val floor: ObservableField<String> = ObservableMutableField(""),
    val intercom: ObservableField<String> = ObservableMutableField(""),
    val isPrivateHome: ObservableField<Boolean> = ObservableMutableField(false),
    val hasSuggestions: ObservableField<Boolean> = ObservableMutableField(false),
    val suggestions: CellsViewModel = CellsViewModel(),
    val focusFlow: ObservableField<FocusFlowType> = ObservableMutableField(FocusFlowType.ALL),
    val emptyMessage: ObservableField<String?> = ObservableMutableField(null),
    var animDuration: Long = 200
) {
    /**
     * These callbacks sit in the body, so equals, hashCode, toString and copy ignore them, and a
     * copy starts with all of them null.
     */
    var onAddressFocusChanged: ((Boolean) -> Unit)? = null
    var onRoomFocusChanged: ((Boolean) -> Unit)? = null
    var onEntryFocusChanged: ((Boolean) -> Unit)? = null
    var onFloorFocusChanged: ((Boolean) -> Unit)? = null
    var onIntercomFocusChanged: ((Boolean) -> Unit)? = null
    var onAddressNext: (() -> Boolean)? = null
    var onEntryNext: (() -> Boolean)? = null
}
