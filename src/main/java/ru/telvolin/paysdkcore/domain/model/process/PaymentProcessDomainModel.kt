/*
 * Describes one payment request: the tool to pay with, plus optional additional and loyalty steps
 * that default to null.
 */
package ru.telvolin.paysdkcore.domain.model.process

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

class PaymentProcessDomainModel(
    val paymentTool: PaymentMethodTool,
    val additionalProcess: PaymentAdditionalProcess? = null,
    val loyalty: PaymentLoyaltyProcess? = null,
)
