/*
 * Holds observable state for a settings screen: text for name, phone, address and
 * authorised-persons status, a progress flag, and nullable click callbacks a bound view can
 * invoke. Each starts as null, except hasProgress, which starts false.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import kotlin.Unit

/**
 * As a data class, copy() reuses these same field objects, so a copy and its original share state.
 */
data class SettingsViewModel(
    val clientName: ObservableField<String> = ObservableMutableField(null),
    val phoneNumber: ObservableField<String> = ObservableMutableField(null),
    val onPhoneNumberClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val address: ObservableField<String> = ObservableMutableField(null),
    val hasProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val onHowToComeClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val onSecretCodeEditClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null),
    val authPersonsStatus: ObservableField<String> = ObservableMutableField(null),
    val onAuthPersonsClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
)
