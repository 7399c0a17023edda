/*
 * Result of a 3DS2 proceed step: a payment result and the ACS URL and creq for a further
 * confirmation, each nullable.
 */
package ru.telvolin.paysdkcore.domain.model.proceed

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

class PaymentProceedThreeDS2Result(
    val result: PaymentSuccessResult?,
    val confirm: PaymentProceedThreeDS2Confirm?,
) : Serializable

class PaymentProceedThreeDS2Confirm(val acsUrl: String?, val creq: String?) : Serializable
