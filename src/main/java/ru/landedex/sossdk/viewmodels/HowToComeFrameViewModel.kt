/*
 * Holds two independent bindable progress flags that both start false; nothing here links one to
 * the other.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

data class HowToComeFrameViewModel(
    val hasGlobalProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val hasNextProgress: ObservableField<Boolean> = ObservableMutableField(false)
)
