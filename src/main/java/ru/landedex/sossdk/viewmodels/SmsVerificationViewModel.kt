/*
 * Holds bindable state for an SMS code verification screen: timer text, entered code, error state
 * and message, progress, phone number and a change-number callback, each in an observable field so
 * bound views update when a value is set.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import ru.landedex.sossdk.controls.CodeEditText

/**
 * Properties are vals holding mutable fields, so copy() shares the same field objects with the
 * original.
 */
data class SmsVerificationViewModel(
    val currentTime: ObservableMutableField<String> = ObservableMutableField(""),
    val code: ObservableMutableField<String> = ObservableMutableField(""),
    val hasTimer: ObservableMutableField<Boolean> = ObservableMutableField(true),

    val newCodeTextColor: ObservableMutableField<Int> = ObservableMutableField(0),

    val state: ObservableMutableField<CodeEditText.State> = ObservableMutableField(CodeEditText.State.NORMAL),
    val errorText: ObservableMutableField<String> = ObservableMutableField(""),
    val hasErrorText: ObservableMutableField<Boolean> = ObservableMutableField(false),
    val hasProgress: ObservableMutableField<Boolean> = ObservableMutableField(false),

    val phoneNumber: ObservableMutableField<String> = ObservableMutableField(""),
    val onChangeNumberClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
)
