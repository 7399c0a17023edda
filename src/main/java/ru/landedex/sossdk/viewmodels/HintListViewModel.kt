/*
 * Bindable model for a list of hints under a title that may stay null.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

/**
 * Hint items live in an observable list that starts empty, so entries are added after
 * construction.
 */
data class HintListViewModel(
    val title: ObservableField<String?> = ObservableMutableField<String?>(null),
    val hints: ObservableMutableList<HintViewModel> = observableMutableListOf()
)
