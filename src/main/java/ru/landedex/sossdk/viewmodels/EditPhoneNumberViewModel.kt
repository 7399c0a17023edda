/*
 * Holds the observable state of a phone-number edit form: number, input state, label, editable and
 * save-enabled flags, progress flag, and focus and save callbacks. Each sits in its own
 * ObservableMutableField.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import ru.telvolin.design.InputState

/**
 * Callbacks start as null, and editing and saving start enabled. copy() shares field objects with
 * the source instance.
 */
data class EditPhoneNumberViewModel(
    val number: ObservableField<String> = ObservableMutableField(""),
    val state: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
    val onFocusChanged:  ObservableField<((Boolean) -> Unit)?> = ObservableMutableField(null),
    val label: ObservableField<String> = ObservableMutableField(""),
    val editable: ObservableField<Boolean> = ObservableMutableField(true),
    val saveEnabled: ObservableField<Boolean> = ObservableMutableField(true),
    val hasProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val onSaveClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
)
