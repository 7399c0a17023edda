/*
 * Bodies for registering an auto-payment and for confirming it by OTP; amounts travel as plain
 * text.
 */
package ru.telvolin.paysdkcore.data.model.simple.auto.request

class AutoPaymentOtpConfirmRequest(val otp: String)

class AutoPaymentRegisterRequest(
    val isSbpToken: Boolean,
    val amount: String?,
    val threshold: String?,
    val type: String?,
)
