/*
 * Observable state for a signature screen: whether clearing is offered, plus nullable callbacks
 * for signature change, expand and clear.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import kotlin.Unit

data class SignViewModel(
    val hasClear: ObservableField<Boolean> = ObservableMutableField(false)
) {
    /**
     * Declared in the body, so these callbacks are left out of equals, hashCode, toString and
     * copy; only hasClear counts.
     */
    val onSignatureChanged: ObservableField<((Boolean) -> Unit)?> =
        ObservableMutableField(null)
    val onExpandClick: ObservableField<(() -> Unit)?> =
        ObservableMutableField(null)
    val onClearClick: ObservableField<(() -> Unit)?> =
        ObservableMutableField(null)
}
