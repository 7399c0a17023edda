/*
 * Holds the state of a passport-entry form in observable fields that a data-binding layout can
 * read and write. Each input field (full name, birth date, serial, issue date, issuer code) pairs
 * a text value with a bottom label and an InputState. The scan image has its own drawable, name
 * and progress flag. Handlers are set from outside: click handlers sit inside observable fields,
 * while focus handlers are plain nullable lambdas.
 */
package ru.landedex.sossdk.viewmodels

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import ru.telvolin.design.InputState

/**
 * As a data class, equals, hashCode and copy cover only the constructor properties, so the
 * handlers declared in the body are left out and start as null in a copy. A copy receives the same
 * ObservableField instances, so the original and the copy share their state. scanScaleType and
 * scanWithAnim are plain vars that raise no change notification. serialMaxLength starts at
 * Int.MAX_VALUE, so there is no practical limit until it is set.
 */
data class PassportViewModel(
    val title: ObservableField<String> = ObservableMutableField(""),

    var scanScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    var scanWithAnim: Boolean = true,
    val scan: ObservableField<Drawable?> = ObservableMutableField(null),
    val scanName: ObservableField<String> = ObservableMutableField(""),

    val fullName: ObservableField<String> = ObservableMutableField(""),
    val fullNameBottomLabel: ObservableField<String> = ObservableMutableField(""),
    val fullNameState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),

    val birthDate: ObservableField<String> = ObservableMutableField(""),
    val birthDateBottomLabel: ObservableField<String> = ObservableMutableField(""),
    val birthDateState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),

    val serial: ObservableField<String> = ObservableMutableField(""),
    val serialBottomLabel: ObservableField<String> = ObservableMutableField(""),
    val serialState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),
    val serialMaxLength: ObservableField<Int> = ObservableMutableField(Int.MAX_VALUE),

    val issuedBy: ObservableField<String> = ObservableMutableField(""),
    val issueDate: ObservableField<String> = ObservableMutableField(""),
    val issueDateBottomLabel: ObservableField<String> = ObservableMutableField(""),
    val issueDateState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),

    val issuerCode: ObservableField<String> = ObservableMutableField(""),
    val issuerCodeBottomLabel: ObservableField<String> = ObservableMutableField(""),
    val issuerCodeState: ObservableField<InputState> = ObservableMutableField(InputState.NONE),

    val hasScanProgress: ObservableField<Boolean> = ObservableMutableField(false)
) {
    // These are plain nullable vars and not observable, so assigning one raises no change
    // notification. Null means no focus handler.
    var onFullNameFocusChanged: ((Boolean) -> Unit)? = null
    var onSerialFocusChanged: ((Boolean) -> Unit)? = null
    var onIssuedByFocusChanged: ((Boolean) -> Unit)? = null
    var onBirthDateFocusChanged: ((Boolean) -> Unit)? = null
    var onIssueDateFocusChanged: ((Boolean) -> Unit)? = null
    var onIssuerCodeFocusChanged: ((Boolean) -> Unit)? = null

    // Each handler is wrapped in an observable field, so one set after binding still notifies the
    // binding. Null means no handler.
    val onCameraClick: ObservableField<((() -> Unit)?)> = ObservableMutableField(null)
    val onGalleryClick: ObservableField<((() -> Unit)?)> = ObservableMutableField(null)
    val onScanClick: ObservableField<((() -> Unit)?)> = ObservableMutableField(null)
    val onDeleteScanClick: ObservableField<((() -> Unit)?)> = ObservableMutableField(null)
    val onBirthDateActionClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
    val onIssueDateActionClick: ObservableField<(() -> Unit)?> = ObservableMutableField(null)
}
