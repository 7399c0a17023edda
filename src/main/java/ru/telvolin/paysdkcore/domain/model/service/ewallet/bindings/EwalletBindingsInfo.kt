/*
 * Wraps the payment tools bound to the user's e-wallet as a read-only list.
 */
package ru.telvolin.paysdkcore.domain.model.service.ewallet.bindings

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

class EwalletBindingsInfo(val bindings: List<PaymentMethodTool>)
