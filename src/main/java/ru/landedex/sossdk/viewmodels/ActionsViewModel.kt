/*
 * Bindable state for a titled block with an optional sample image, a mutable list of cell models
 * and an expand callback.
 */
package ru.landedex.sossdk.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

/**
 * hasSample is set apart from sample; nothing here keeps them in step.
 */
data class ActionsViewModel(val title : ObservableField<String> = ObservableMutableField(""),
                           val subtitle : ObservableField<String> = ObservableMutableField(""),
                           val sample : ObservableField<Drawable?> = ObservableMutableField(null),
                           val hasSample : ObservableField<Boolean> = ObservableMutableField(false),
                           val actions : ObservableMutableList<CellViewModel> = observableMutableListOf()) {
    /**
     * Declared in the body, so excluded from equals, hashCode and copy.
     */
    val onExpandClick : ObservableField<(() -> Unit)?> = ObservableMutableField<(() -> Unit)?>(null)
}
