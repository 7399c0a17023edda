/*
 * Declares the contract for a store that holds one session's purchase data: several kinds of init
 * options, shared data, the last error and payment tools. Setters replace values, getters read
 * them back, and there are two reset methods of different scope.
 */
package ru.telvolin.paysdk.domain.repository

import ru.telvolin.paysdk.contracts.MTSPayInitOptions
import ru.telvolin.paysdk.contracts.MTSPayMiniWidgetInitOptions
import ru.telvolin.paysdk.contracts.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.presentation.model.internal.InternalInitOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdk.presentation.model.internal.screens.PaymentToolsFlowData
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.profile.PayerData

interface ShareDataRepository {

    fun addSharedData(sharedData: SharedData)

    fun addInitOptions(initOptions: MTSPayInitOptions)

    fun addInternalInitOptions(initOptions: InternalInitOptions)

    fun addMiniWidgetInitOptions(initOptions: MTSPayMiniWidgetInitOptions)

    fun setError(mtsPayError: MTSPayError)

    fun setRefillServiceOptions(refillServiceOptions: MTSPayRefillServiceOptions)

    fun getError(): MTSPayError?

    fun cleanError()

    /**
     * Resets everything, unlike cleanResults, which in the implementation drops only the error and
     * the payment success result.
     */
    fun clear()

    fun cleanResults()

    /**
     * Must return a non-null string; the implementation falls back through several sources to an
     * empty string.
     */
    fun getSessionId(): String

    fun getPayerData(): PayerData?

    fun getSharedData(): SharedData

    fun getInitOptions(): MTSPayInitOptions

    fun getInternalInitOptions(): InternalInitOptions

    fun getMiniWidgetInitOptions(): MTSPayMiniWidgetInitOptions

    fun getPaymentTools(): PaymentToolsFlowData?

    fun addPaymentTools(paymentToolsFlowData: PaymentToolsFlowData?)
}
