/*
 * Holds observable state for a camera capture screen: flags choosing which control group and which
 * progress indicator show, a confirmation image, the flash button's style and tint, and click
 * handlers that the owner assigns from outside.
 */
package ru.landedex.sossdk.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import kotlin.Unit
import ru.telvolin.design.IconButtonType

/**
 * Defaults start in capture mode: photo controls on; confirm controls, both progress flags and the
 * image off; flash styled SECONDARY with tint 0.
 */
class PassportScanViewModel(
    val hasPhotoControls: ObservableField<Boolean> = ObservableMutableField(true),
    val hasConfirmControls: ObservableField<Boolean> = ObservableMutableField(false),
    val confirmationImage: ObservableField<Drawable?> = ObservableMutableField<Drawable?>(null),
    val flashType: ObservableField<IconButtonType> = ObservableMutableField(IconButtonType.SECONDARY),
    val flashTint: ObservableField<Int> = ObservableMutableField(0),
    val hasConfirmProgress: ObservableField<Boolean> = ObservableMutableField(false),
    val hasProgress: ObservableField<Boolean> = ObservableMutableField(false)
) {
    /**
     * Every handler starts null, and the owner must store a lambda before a click can run it.
     */
    val onCloseClick: ObservableField<(() -> Unit)?> = ObservableMutableField<(() -> Unit)?>(null)
    val onGalleryClick: ObservableField<(() -> Unit)?> = ObservableMutableField<(() -> Unit)?>(null)

    val onFlashClick: ObservableField<(() -> Unit)?> = ObservableMutableField<(() -> Unit)?>(null)
    val onTakeClick: ObservableField<(() -> Unit)?> = ObservableMutableField<(() -> Unit)?>(null)

    /**
     * Confirm and retake handlers go with the confirm controls, while the ones above go with the
     * photo controls.
     */
    val onConfirmClick: ObservableField<(() -> Unit)?> = ObservableMutableField<(() -> Unit)?>(null)
    val onRetakeClick: ObservableField<(() -> Unit)?> = ObservableMutableField<(() -> Unit)?>(null)
}
