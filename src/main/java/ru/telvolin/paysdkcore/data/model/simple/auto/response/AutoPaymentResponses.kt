/*
 * Answers of auto-payment register and OTP confirm; registration may return a challenge shaped
 * like the process Confirm.
 */
package ru.telvolin.paysdkcore.data.model.simple.auto.response

import ru.telvolin.paysdkcore.data.model.process.PaymentProcessResponse

class AutoPaymentOtpConfirmResponse(val autoPaymentId: String?)

class AutoPaymentRegisterResponse(val confirm: PaymentProcessResponse.Confirm?, val isRegistered: Boolean?)
