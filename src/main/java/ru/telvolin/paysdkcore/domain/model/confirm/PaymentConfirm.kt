/*
 * Models payment confirmation: PaymentConfirm carries the gateway's result, and
 * PaymentConfirmInput wraps what the user supplies as one PaymentConfirmInputType subclass.
 * Because the base is sealed, a when over the input type needs no else branch once it lists every
 * subclass.
 */
package ru.telvolin.paysdkcore.domain.model.confirm

import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

class PaymentConfirm(val result: PaymentSuccessResult?) : Serializable

/** A confirmation the user gives for a payment step. */
class PaymentConfirmInput(val confirmInput: PaymentConfirmInputType)

sealed class PaymentConfirmInputType

class PaymentConfirmAmountType(val amount: BigDecimal?) : PaymentConfirmInputType()

class PaymentConfirmOTPType(val otp: String) : PaymentConfirmInputType()

class PaymentConfirmExternalAuthType(val authUrl: String?) : PaymentConfirmInputType()

class PaymentConfirmSecure3DSType(val secure3DS: String?) : PaymentConfirmInputType()

class PaymentConfirmSecure3DS2Type(val secure3DS2: String?) : PaymentConfirmInputType()
