package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

/**
 * ViewModel списка уполномоченных лиц с режимом редактирования
 */
data class AuthPersonsViewModel(
    val items: ObservableMutableList<BaseViewModel<*>> = observableMutableListOf(),
    val hasProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val onEditClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onEditCancelClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onEditDoneClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val hasEditToolbar: ObservableField<Boolean> = ObservableMutableField(false),
    val hasAdd: ObservableField<Boolean> = ObservableMutableField(true),
    val onAddClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val isInEditMode: ObservableField<Boolean> = ObservableMutableField(false),

    val onItemMoved: ObservableField<((Int, Int) -> Unit)?> = ObservableMutableField(null),
    val canItemMove: ObservableField<((Any?) -> Boolean)?> = ObservableMutableField(null)
) {

}
