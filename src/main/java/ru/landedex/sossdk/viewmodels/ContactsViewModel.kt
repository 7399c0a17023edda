/*
 * Holds the observable state of a contacts form with three inputs: phone, email and secret. Each
 * input has its text, its InputState and a bottom label, which start empty with InputState.NONE.
 * The focus and tap handlers are nullable and assigned after construction, so callers must
 * null-check them before calling them.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import ru.telvolin.design.InputState

data class ContactsViewModel(
        val phone: ObservableField<String> = ObservableMutableField(""),
        val phoneState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
        val phoneBottomLabel: ObservableField<String> = ObservableMutableField(""),
        val email: ObservableField<String> = ObservableMutableField(""),
        val emailState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
        val emailBottomLabel: ObservableField<String> = ObservableMutableField(""),
        val secret: ObservableField<String> = ObservableMutableField(""),
        val secretState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
        val secretBottomLabel: ObservableField<String> = ObservableMutableField("")

) {

    /**
     * These handlers are declared in the body, so the data class's equals, hashCode, copy and
     * toString ignore them.
     */
    var onPhoneFocusChanged: ((Boolean) -> Unit)? = null
    var onEmailFocusChanged: ((Boolean) -> Unit)? = null
    var onSecretFocusChanged: ((Boolean) -> Unit)? = null

    var onNonLetterTaps: (() -> Unit)? = null
    var onNonCyrillicLetterTaps: (() -> Unit)? = null

}
