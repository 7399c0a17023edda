/*
 * Builds the payment process request from the chosen method, optional receipt data and a cashback
 * direction. It holds no state. The receipt part and the loyalty part are each derived on their
 * own and come out null when they are not requested.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.FiscalType
import ru.telvolin.paysdkcore.domain.model.CashbackDirection
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.process.PaymentAdditionalProcess
import ru.telvolin.paysdkcore.domain.model.process.PaymentFiscalizationProcess
import ru.telvolin.paysdkcore.domain.model.process.PaymentLoyaltyProcess
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel

internal class PaymentProcessBuilderUseCaseImpl : PaymentProcessBuilderUseCase {

    override fun buildParams(
        method: PaymentMethodTool,
        fiscalData: FiscalData?,
        cashbackAmount: Int?,
        direction: CashbackDirection
    ): PaymentProcessDomainModel {
        // No receipt part is built when fiscal data is missing or marked unavailable.
        val fiscalProcess = if (fiscalData == null || fiscalData.isAvailable.not()) {
            null
        } else {
            // Only the contact that matches the fiscal type is set. Any other type yields no
            // receipt part, even when data is available.
            when (fiscalData.fiscalType) {
                FiscalType.PHONE -> PaymentFiscalizationProcess(phone = fiscalData.phone)
                FiscalType.EMAIL -> PaymentFiscalizationProcess(email = fiscalData.email)
                else -> null
            }
        }

        // The additional process exists only to carry a receipt part. Without one it is null.
        val process = fiscalProcess?.let { PaymentAdditionalProcess(it) }

        // The cashback amount is sent only for WITHDRAWAL. With CHARGING and an amount of 50, the
        // request still carries a null amount.
        val loyaltyProcess = when (direction) {
            CashbackDirection.NONE -> null
            CashbackDirection.WITHDRAWAL -> PaymentLoyaltyProcess(cashbackAmount, direction)
            CashbackDirection.CHARGING -> PaymentLoyaltyProcess(null, direction)
        }

        return PaymentProcessDomainModel(method, process, loyaltyProcess)
    }


}
