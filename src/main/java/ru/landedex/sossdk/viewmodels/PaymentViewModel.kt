/*
 * Holds the payment screen's price, the checked state of three payment options and one activity
 * flag, plus a callback for each option.
 */
package ru.landedex.sossdk.viewmodels

import androidx.databinding.ObservableField
import com.briletec.databinding.observable.ObservableMutableField
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import kotlin.Unit
import ru.landedex.sossdk.R

data class PaymentViewModel(
    var cost: ObservableField<Float> = ObservableMutableField(450f),
    var payByBankCardChecked: ObservableMutableField<Boolean> = ObservableMutableField(true),
    var payBySberpayChecked: ObservableMutableField<Boolean> = ObservableMutableField(false),
    var payBySbpChecked: ObservableMutableField<Boolean> = ObservableMutableField(false),
    var payBySberpayIsActive: ObservableMutableField<Boolean> = ObservableMutableField(false)
) {
    /**
     * toInt truncates toward zero, so 450.9f gives "450", which is then filled into the
     * sos_sdk_cost_for_month string resource.
     */
    fun getCostFormatted(): String =
        string(R.string.sos_sdk_cost_for_month, cost.value.toInt().toString())

    /**
     * Unlike the fields above, these callbacks are plain nullable properties, not observable
     * fields, so reassigning them notifies nothing.
     */
    var onPayByBankClick: (() -> Unit)? = null
    var onPayBySberpayClick: (() -> Unit)? = null
    var onPayBySbpClick: (() -> Unit)? = null
}
