/*
 * Observable state for one serial's remove control, refreshed in place from another instance
 * through onChangeTo.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField

import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value

data class RemoveViewModel(
    override val serial: String,
    val enabled: ObservableField<Boolean> = ObservableMutableField(true),
    val hasRemoveProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val onRemoveClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
) : BaseViewModel<RemoveViewModel> {
    /**
     * Copies values into the existing fields rather than replacing them, so existing bindings stay
     * attached; serial is left unchanged.
     */
    override fun onChangeTo(model: RemoveViewModel) {
        enabled.value = model.enabled.value
        hasRemoveProgress.value = model.hasRemoveProgress.value
        onRemoveClick.value = model.onRemoveClick.value
    }
}
