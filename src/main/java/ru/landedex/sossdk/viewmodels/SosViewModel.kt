/*
 * Holds a screen's bindable state as observable holders: text values, on/off flags, nullable click
 * callbacks and a SosState. Every field is a val, so changes are made by setting a holder's value,
 * not by reassigning the field.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import ru.landedex.sossdk.models.sos.SosState

/**
 * Default arguments are evaluated on each construction, so every instance gets its own holders:
 * texts start null, flags false, callbacks null and sosState IDLE. The data class copy() passes
 * the same holder references, so setting a value through a copy is also seen through the original.
 */
data class SosViewModel(
    val title: ObservableField<String> = ObservableMutableField(null),
    val subtitle: ObservableField<String> = ObservableMutableField(null),
    val hint: ObservableField<String> = ObservableMutableField(null),
    val hasHint: ObservableField<Boolean> = ObservableMutableField(false),
    val hasCancel: ObservableField<Boolean> = ObservableMutableField(false),
    val cancelText: ObservableField<String> = ObservableMutableField(null),
    val onCancelClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val hasRecall: ObservableField<Boolean> = ObservableMutableField(false),
    val onRecallClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val hasDone: ObservableField<Boolean> = ObservableMutableField(false),
    val onDoneClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val withAnim: ObservableField<Boolean> = ObservableMutableField(false),
    val hasProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val sosState: ObservableField<SosState?> = ObservableMutableField(SosState.IDLE),
    val onSosClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onStartSosClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onCancelSosClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val hasCall: ObservableField<Boolean> = ObservableMutableField(false),
    val onCallClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val isCancelling: ObservableField<Boolean> = ObservableMutableField(false),
    val hasSettings: ObservableField<Boolean> = ObservableMutableField(false)
)
