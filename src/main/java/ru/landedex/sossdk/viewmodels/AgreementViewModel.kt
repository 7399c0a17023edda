/*
 * Holds the state of an agreement screen: a progress flag and an observable list of page view
 * models.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

/**
 * The defaults give no progress and an empty page list.
 */
data class AgreementViewModel(
    val hasProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val items: ObservableMutableList<PdfPageViewModel> = observableMutableListOf()
)
