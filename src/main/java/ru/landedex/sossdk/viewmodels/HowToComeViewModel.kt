/*
 * Holds bindable state for a comment text field and a list of photo items, plus an animation
 * duration that defaults to zero.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.ObservableMutableList
import com.briletec.databinding.observable.observableMutableListOf

data class HowToComeViewModel(
    val comment: ObservableField<String> = ObservableMutableField(""),
    val photos: ObservableMutableList<Identifiable> = observableMutableListOf(),
    var animDuration: Long = 0
) {
    /**
     * Declared outside the constructor, so this callback is not part of equals, hashCode or copy.
     * It is null until assigned, so callers must null-check it.
     */
    var onCommentFocusChanged: ((Boolean) -> Unit)? = null
}
