/*
 * Declares an internal contract for payment tools: an RxJava Observable of simple payment methods,
 * a nullable flow of available tools with a current selection, balance updates, and scanned card
 * data and card info that can be read and cleared. Callers must handle null from the nullable
 * getters.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Observable
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdk.presentation.model.internal.screens.PaymentToolsFlowData
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

internal interface PaymentToolsUseCase {
    fun getPaymentTools(): Observable<SimplePaymentMethods>

    fun getAvailablePaymentTools(): PaymentToolsFlowData?
    fun updatePaymentTools(paymentToolsFlow: PaymentToolsFlowData?)

    /**
     * The current tool can be chosen by list position here or by tool value on the next line.
     */
    fun updateCurrentPaymentToolByIndex(index: Int)
    fun updateCurrentPaymentToolByTool(paymentMethodTool: PaymentMethodTool)

    fun getCurrentPaymentTool(): PaymentMethodTool?

    fun updateCurrentToolBalance(newBalance: PaymentToolBalance)

    fun removeExtMobileCommerce()

    fun setCurrentPaymentTool(paymentMethodTool: PaymentMethodTool)

    fun cleanScanCardData()

    fun isNoHaveMorePaymentTools(): Boolean

    fun isPromisedPaymentExternal(): Boolean

    /**
     * Takes a nullable argument, so implementations must handle a missing set of tools.
     */
    fun addNewPaymentTools(tools: SimplePaymentMethods?)

    fun getCardInfo(): CardInfo?

    fun getListOfPaymentTools(): MutableList<PaymentMethodTool>?

    fun getScanCardData(): ScanCardData?

    fun cleanCardInfo()

    /**
     * Takes the old and new tool and returns a Boolean; what counts as a match is left to each
     * implementation.
     */
    fun comparePaymentTools(old: PaymentMethodTool, new: PaymentMethodTool): Boolean

    fun toolTipShowed()
}
