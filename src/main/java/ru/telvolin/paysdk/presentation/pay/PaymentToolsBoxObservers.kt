/*
 * Each class is a plain (T) -> Unit function that applies one observed value to the payment tools
 * box, so it can be passed anywhere a function is expected. The visibility and checked observers
 * pass both true and false through. The scroll, clean and keyboard observers act only on true and
 * ignore false. Two observers also check the fragment's state first, so a late value does not
 * touch a view that is gone or not in front.
 */
package ru.telvolin.paysdk.presentation.pay

import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdkuikit.paymenttoolsbox.MtsPaySdkUiKitPaymentToolsBox

// The pay screen's observers that apply one view-model value to the payment tools box.

internal class ShowButtonChangeObserver(private val box: MtsPaySdkUiKitPaymentToolsBox) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) = box.setChangeButtonVisibility(isVisible)
}

internal class CarouselScrollObserver(
    private val box: MtsPaySdkUiKitPaymentToolsBox,
    private val payFragment: PayFragment,
) : (Boolean) -> Unit {
    override fun invoke(scroll: Boolean) {
        // Fragment.view is null before onCreateView and after onDestroyView, and in those cases
        // the scroll is skipped.
        if (scroll && payFragment.view != null) box.carouselScrollToStart()
    }
}

/** Shows or hides the new-card form; a shown form takes the focus. */
internal class InputNewCardObserver(
    private val box: MtsPaySdkUiKitPaymentToolsBox,
    private val payFragment: PayFragment,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        box.setNewCardInputVisibility(isVisible)
        // Focus is requested only while the fragment is resumed. The form is still shown in any
        // state.
        if (isVisible && payFragment.isResumed) box.requestNewCardInputFocus()
    }
}


/** A scanned card fills the form's number and expiry ("MM/YY"). */
internal class ScanCardObserver(private val box: MtsPaySdkUiKitPaymentToolsBox) : (ScanCardData) -> Unit {
    override fun invoke(data: ScanCardData) {
        val month = data.expiryMonth.orEmpty()
        val year = data.expiryYear.orEmpty().takeLast(2)
        // For example, month "03" and year "2027" fill the expiry as "03/27", because only the
        // last two digits of the year are kept. If either part is null or empty, the expiry is "",
        // and a null number becomes "".
        box.setNewCardInputScanData(data.number.orEmpty(), if (month.isEmpty() || year.isEmpty()) "" else "$month/$year")
    }
}

internal class CleanInputCardFieldsObserver(private val box: MtsPaySdkUiKitPaymentToolsBox) : (Boolean) -> Unit {
    /**
     * A false value leaves the fields as they are, so nothing is restored.
     */
    override fun invoke(clean: Boolean) {
        if (clean) box.cleanNewCardInputFields()
    }
}

internal class ShowKeyboardObserver(private val box: MtsPaySdkUiKitPaymentToolsBox) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) box.showKeyboard()
    }
}


internal class ShowSbpTokenCheckBoxObserver(private val box: MtsPaySdkUiKitPaymentToolsBox) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        box.setSbpTokenVisibility(isVisible)
    }
}

internal class CheckedSbpTokenCheckBoxObserver(private val box: MtsPaySdkUiKitPaymentToolsBox) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) = box.setSbpTokenChecked(isChecked)
}
