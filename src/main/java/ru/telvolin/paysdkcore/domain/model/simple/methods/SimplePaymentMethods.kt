/*
 * Offered payment tools as a MutableList that holders can edit in place, plus optional payment
 * method details.
 */
package ru.telvolin.paysdkcore.domain.model.simple.methods

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodsDomainModel

class SimplePaymentMethods(
    val paymentTools: MutableList<PaymentMethodTool>,
    val paymentMethods: PaymentMethodsDomainModel?,
) : Serializable
