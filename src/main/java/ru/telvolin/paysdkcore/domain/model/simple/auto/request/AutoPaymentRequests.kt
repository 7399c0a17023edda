/*
 * Request inputs for confirming an auto-payment by OTP and for registering one.
 */
package ru.telvolin.paysdkcore.domain.model.simple.auto.request

import java.math.BigDecimal

class AutoPaymentOtpConfirmDomain(val otp: String)

class AutoPaymentRegisterDomain(
    val isSbpToken: Boolean,
    val amount: BigDecimal?,
    val threshold: BigDecimal?,
    val type: String?,
)
