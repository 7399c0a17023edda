/*
 * Observable title and list of documents for a residence document screen, plus a nullable handler
 * for the how-to action.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField

import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

data class ResidenceDocViewModel(
    val title: ObservableField<String> = ObservableMutableField(""),
    val docs: ObservableMutableList<Identifiable> = observableMutableListOf()
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    val onHowToClick: ObservableMutableField<(() -> Unit)?> = ObservableMutableField(null)
}
