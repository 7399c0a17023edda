package ru.telvolin.paysdkcore.domain.model.simple.auto.response

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirm

class AutoPaymentOtpConfirm(val isRegistered: Boolean) : Serializable

class AutoPaymentRegister(val confirm: PaymentProcessConfirm?, val isRegistered: Boolean) : Serializable
