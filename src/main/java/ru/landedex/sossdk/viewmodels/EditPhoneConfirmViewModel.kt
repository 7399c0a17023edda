/*
 * Holds the observable state of a code-confirmation screen: entered code and hint, code field
 * state, error flag and text, a timer's end time and end callback, last send time, resend text and
 * click callback, and a progress flag. Each value sits in its own ObservableMutableField, so
 * observers of a field see each new value that is set.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import ru.landedex.sossdk.controls.CodeEditText

/**
 * Every property defaults to an empty, false, zero, NORMAL or null field. copy() without arguments
 * reuses the same field objects, so a value set through a copy also shows in the original.
 */
data class EditPhoneConfirmViewModel(
    val hint: ObservableField<String> = ObservableMutableField(""),
    val code: ObservableField<String> = ObservableMutableField(""),
    val codeState: ObservableMutableField<CodeEditText.State> = ObservableMutableField(CodeEditText.State.NORMAL),
    val hasError: ObservableField<Boolean> = ObservableMutableField(false),
    val error: ObservableField<String?> = ObservableMutableField(null),
    val hasTimer: ObservableField<Boolean> = ObservableMutableField(false),
    val endTime: ObservableField<Long> = ObservableMutableField(0L),
    val onTimerEnd: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val lastSentTime: ObservableField<Long> = ObservableMutableField(0L),
    val hasResend: ObservableField<String?> = ObservableMutableField(null),
    val onResendClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val hasProgress: ObservableField<Boolean> = ObservableMutableField(false)
)
