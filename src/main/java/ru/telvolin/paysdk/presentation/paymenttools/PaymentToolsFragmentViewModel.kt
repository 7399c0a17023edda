/*
 * Declares what the payment tools screen reads from its view model as LiveData streams and the
 * user events it sends back. The fragment observes paymentTools, scenarioType,
 * miniwidgetPaymentToolChanged and onClose, and calls all five event methods.
 */
package ru.telvolin.paysdk.presentation.paymenttools

import android.content.pm.ApplicationInfo
import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

interface PaymentToolsFragmentViewModel {
    val paymentTools: LiveData<SimplePaymentMethods?>
    val inProgress: LiveData<Boolean>
    val inProgressInvoiceCreate: LiveData<Boolean>
    val scenarioType: LiveData<PaymentScenarioType>
    val miniwidgetPaymentToolChanged: LiveData<Boolean>
    val toastError: LiveData<MTSPayError>
    /**
     * A null message is still passed on to the activity result.
     */
    val onClose: LiveData<MTSPayResultMessage?>
    val bankStartAction: LiveData<BankStartAction>
    val installedBanks: LiveData<List<ApplicationInfo>>
    val knownBanks: LiveData<List<String>>
    val repeatCallAction: LiveData<String>


    fun onButtonBackPressed()
    /**
     * The position is the index of the clicked adapter row.
     */
    fun setCurrentPaymentTool(position: Int)
    fun onBackPressed()
    fun onClosePressed()
    fun onStart()
}
