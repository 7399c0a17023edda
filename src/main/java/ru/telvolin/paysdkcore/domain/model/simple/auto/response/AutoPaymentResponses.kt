package ru.telvolin.paysdkcore.domain.model.simple.auto.response

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirm

/** A confirmed auto-payment: its id, empty when the registration failed. */
class AutoPaymentOtpConfirm(val autoPaymentId: String) : Serializable

class AutoPaymentRegister(val confirm: PaymentProcessConfirm?, val isRegistered: Boolean) : Serializable
