/*
 * Bindable state for an add-phone control tied to a serial, whose click callback can be refreshed
 * from a newer model.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value

data class AddPhoneViewModel(override val serial : String,
                             val onAddClick : ObservableField<(() -> Unit)?> = ObservableMutableField(null),
                             val enabled : ObservableField<Boolean> = ObservableMutableField(true)) : BaseViewModel<AddPhoneViewModel> {
    /**
     * Copies only the callback; enabled and serial stay unchanged.
     */
    override fun onChangeTo(model: AddPhoneViewModel) {
        onAddClick.value = model.onAddClick.value
    }
}
