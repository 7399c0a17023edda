/*
 * Answer of the simple payment-methods call; the repository turns a null tool list into an empty
 * one.
 */
package ru.telvolin.paysdkcore.data.model.simple.methods.response

import ru.telvolin.paysdkcore.data.model.PaymentMethodsDataModel
import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel

class SimplePaymentMethodsResponse(
    val paymentTools: List<PaymentToolDataModel>?,
    val paymentMethods: PaymentMethodsDataModel?,
)
