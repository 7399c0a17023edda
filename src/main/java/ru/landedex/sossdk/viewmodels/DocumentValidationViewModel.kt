/*
 * Holds the observable state of a validation message: icon, title, description, action label, an
 * action-progress flag, and close and OK handlers, all null or false until they are set. Every
 * property is a constructor parameter, so copy() shares the same field instances, and a change
 * through either copy shows in both.
 */
package ru.landedex.sossdk.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField

data class DocumentValidationViewModel(
        val icon: ObservableField<Drawable?> = ObservableMutableField(null),
        val title: ObservableField<String?> = ObservableMutableField(null),
        val descr: ObservableField<String?> = ObservableMutableField(null),
        val action: ObservableField<String?> = ObservableMutableField(null),
        val hasActionProgress: ObservableField<Boolean> = ObservableMutableField(false),
        val onCloseClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
        val onOkClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
)
