/*
 * Holds a screen's observable state: a list of row models of any BaseViewModel type, a
 * save-progress flag, a save-enabled flag and a nullable save callback.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

data class AuthPersonViewModel(
    val items: ObservableMutableList<BaseViewModel<*>> = observableMutableListOf(),

    val hasSaveProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val saveEnabled: ObservableField<Boolean> = ObservableMutableField(false),

    val onSaveClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
)
