/*
 * Bundles observable values for data binding: two text fields, two tri-state checkbox states, a
 * progress flag, and two click callbacks that stay null until something assigns them.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import ru.telvolin.design.IndeterminateCheckBoxState

data class TermsViewModel(
        val text: ObservableField<CharSequence> = ObservableMutableField(""),
        val agree: ObservableField<CharSequence> = ObservableMutableField(""),
        val agreeState: ObservableField<IndeterminateCheckBoxState> = ObservableMutableField(IndeterminateCheckBoxState.UNCHECKED),
        val hasProgress: ObservableField<Boolean> = ObservableMutableField(false),
        val promoAgreeState: ObservableField<IndeterminateCheckBoxState> = ObservableMutableField(IndeterminateCheckBoxState.UNCHECKED)
)
{
    /**
     * Body properties sit outside the data class equals, hashCode, toString and copy, so a copy
     * gets fresh null callbacks while sharing the constructor fields.
     */
    val onAgreeClick: ObservableField<() -> Unit> = ObservableMutableField(null)
    val onPromoAgreeClick: ObservableField<() -> Unit> = ObservableMutableField(null)
}
