/*
 * Answers of card registration: a session, a challenge shaped like the process Confirm, and the
 * resulting binding with its masked PAN.
 */
package ru.telvolin.paysdkcore.data.model.service.ewallet.register.response

import ru.telvolin.paysdkcore.data.model.process.PaymentProcessResponse

class RegisterInfoData(
    val sessionId: String?,
    val confirm: PaymentProcessResponse.Confirm?,
    val binding: RegisterBindingData?,
)

class RegisterBindingData(val bindingId: String?, val maskedPan: String?)
