/*
 * Holds the bindable state of a code-entry form: the entered text with its bottom label and input
 * state, a focus handler, and a save action with its enabled flag and two progress flags, all
 * starting empty, NONE or false.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import ru.telvolin.design.InputState

/**
 * Handlers kept in observable fields can be swapped while views stay bound, and onSaveClick starts
 * as null; the two var callbacks are plain properties, so reassigning them notifies no observer.
 */
data class EditSecretCodeViewModel(
    val code: ObservableField<String> = ObservableMutableField(""),
    val codeBottomLabel: ObservableField<String> = ObservableMutableField(""),
    val codeState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
    val onCodeFocusChanged: ObservableField<(Boolean) -> Unit> = ObservableMutableField<(Boolean) -> Unit>({ }),
    val saveEnabled: ObservableField<Boolean> = ObservableMutableField(false),
    val hasSaveProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val onSaveClick: ObservableField<(() -> Unit)?> = ObservableMutableField<(() -> Unit)?>(null),
    var onCodeNonLetterTaps: (() -> Unit)? = null,
    var onCodeNonCyrillicLetterTaps: (() -> Unit)? = null,
    val hasProgress: ObservableField<Boolean> = ObservableMutableField(false)
)
