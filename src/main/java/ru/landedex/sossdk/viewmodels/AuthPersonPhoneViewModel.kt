/*
 * Models one phone-number input row as observable fields and callbacks. onChangeTo lets an
 * existing row take on another row's contents in place, so views bound to these field objects see
 * the new values without being rebound.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value
import ru.telvolin.design.InputState

/**
 * Each field starts empty or neutral (state NONE, enabled true, callbacks null), so a row can be
 * built from serial alone.
 */
data class AuthPersonPhoneViewModel(
    override val serial: String,

    val title: ObservableField<String> = ObservableMutableField(""),
    val number: ObservableField<String> = ObservableMutableField(""),
    val state: ObservableField<InputState> = ObservableMutableField(InputState.NONE),

    val label: ObservableField<String> = ObservableMutableField(""),
    val hasRemove: ObservableField<Boolean> = ObservableMutableField(false),

    val onPickContactClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onFocusChanged: ObservableField<((Boolean) -> Unit)?> = ObservableMutableField(null),
    val onNumberChanged: ObservableField<((String) -> Unit)?> = ObservableMutableField(null),
    val onRemoveClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),

    val enabled: ObservableField<Boolean> = ObservableMutableField(true),

    ) : BaseViewModel<AuthPersonPhoneViewModel> {


    /**
     * Copies values, not the field objects, from model into this instance's fields, and serial is
     * left unchanged. Callbacks are copied too, so model's handlers then run for this row.
     */
    override fun onChangeTo(model: AuthPersonPhoneViewModel) {
        title.value = model.title.value
        number.value = model.number.value
        state.value = model.state.value
        label.value = model.label.value
        hasRemove.value = model.hasRemove.value
        onPickContactClick.value = model.onPickContactClick.value
        onFocusChanged.value = model.onFocusChanged.value
        onNumberChanged.value = model.onNumberChanged.value
        onRemoveClick.value = model.onRemoveClick.value
        enabled.value = model.enabled.value
    }
}
