/*
 * Observable state for choosing among three residence kinds (permit, owner and rent), each with
 * its own progress flag, enabled flag and click handler, plus a shared subtitle.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField

import com.briletec.databinding.observable.ObservableMutableField

data class ResidenceKindViewModel(
    val subtitle: ObservableField<String> = ObservableMutableField(""),
    val hasPermitProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val hasOwnerProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val hasRentProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val permitEnabled: ObservableField<Boolean> = ObservableMutableField(true),
    val ownerEnabled: ObservableField<Boolean> = ObservableMutableField(true),
    val rentEnabled: ObservableField<Boolean> = ObservableMutableField(true)
) {
    /**
     * Handlers live outside the constructor, so equals and hashCode skip them, and copy() starts
     * them at null while sharing the constructor's field objects.
     */
    val onPermitClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onOwnerClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onRentClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
