/*
 * Declares the contract between the Lewis refill screen and its view model. The screen observes
 * read-only LiveData for configuration, loading flags, amounts, payment tool, errors, button text
 * and link state, and reports user actions (amount edits, taps, close and back) through the
 * methods. Because every property is exposed as LiveData rather than a mutable type, the interface
 * gives observers no way to change state except through these method calls.
 */
package ru.telvolin.paysdk.presentation.pay.lewis

import androidx.lifecycle.LiveData
import java.math.BigDecimal
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentPaymentToolConfig
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.data.contracts.MTSPayError

interface LewisRefillFragmentViewModel {
    fun onStart()

    val fragmentConfig: LiveData<PayFragmentConfig.RefillLewis>
    val onClosePressed: LiveData<MTSPayResultMessage>
    /**
     * Loading payment methods and running the payment each have their own flag, so each can be
     * shown separately.
     */
    val inProgressMethods: LiveData<Boolean>
    val inProgressPay: LiveData<Boolean>

    /**
     * Nullable because a preset amount may be absent, while currentAmount below never is.
     */
    val presettedAmount: LiveData<BigDecimal?>
    val currentAmount: LiveData<BigDecimal>
    val isAmountChanged: LiveData<Boolean>
    val paymentToolDestinationTitle: LiveData<String?>
    val payAvailable: LiveData<Boolean>

    val errorParams: LiveData<MTSPayError>
    val errorPay: LiveData<MTSPayError>
    val titleDescription: LiveData<String?>

    val buttonPayText: LiveData<Int>
    val paymentToolFrom: LiveData<PayFragmentPaymentToolConfig?>
    val preparedAmount: LiveData<String?>
    val bankStartAction: LiveData<BankStartAction?>

    val textLinkState: LiveData<PayTextLinksState>

    fun getPaymentMethods()
    fun onAmountChanged(amount: BigDecimal)
    fun onAmountChangedEvent()

    fun updateButtonText(textRes: Int)
    fun setAmount(amount: BigDecimal)
    fun onExceededMaxLimit(isMaxLimit: Boolean, isExceeded: Boolean)
    fun onPreparedAmountClicked(amount: String)
    fun onAgreementLinkClick()
    fun buttonPayClicked()
    fun onClosePressed()
    fun onBackPressed(): Boolean
}
