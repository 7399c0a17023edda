package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

/**
 * Класс, отвечающий за модель списка ячеек
 */
data class CellsViewModel(
    val items: ObservableMutableList<CellViewModel> = observableMutableListOf(),
    val hasCard: ObservableField<Boolean> = ObservableMutableField(true),
    val hasProgress: ObservableField<Boolean> = ObservableMutableField(false)
)
