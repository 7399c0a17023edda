/*
 * Contract for the status screen: the fragment calls the action methods and observes merchant
 * name, error toasts and the closing result.
 */
package ru.telvolin.paysdk.presentation.status

import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdkcore.data.contracts.MTSPayError

internal interface StatusPayFragmentViewModel {
    val onClosePressed: LiveData<MTSPayResultMessage>
    fun onClosePressed()
    fun onStart()
    fun changePaymentMethod()
    fun showIncomingSMS()
    val merchantName: LiveData<String>
    val toastError: LiveData<MTSPayError>
    fun onBackPressed()
}
