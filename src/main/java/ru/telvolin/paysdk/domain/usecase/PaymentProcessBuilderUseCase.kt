/*
 * Describes how a payment method, optional receipt data and a cashback choice become one
 * PaymentProcessDomainModel. fiscalData defaults to null, meaning no receipt details.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdkcore.domain.model.CashbackDirection
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel

internal interface PaymentProcessBuilderUseCase {
    fun buildParams(
        method: PaymentMethodTool,
        fiscalData: FiscalData? = null,
        cashbackAmount: Int?,
        direction: CashbackDirection
    ): PaymentProcessDomainModel
}
