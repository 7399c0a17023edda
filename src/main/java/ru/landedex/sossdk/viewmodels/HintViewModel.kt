/*
 * Bindable model for one hint, holding its number and text as strings that default to empty.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

data class HintViewModel(
    val number: ObservableField<String> = ObservableMutableField(""),
    val text: ObservableField<String> = ObservableMutableField("")
)
