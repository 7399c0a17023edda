package ru.telvolin.paysdkcore.data.model.simple.auto.response

import ru.telvolin.paysdkcore.data.model.process.PaymentProcessResponse

class AutoPaymentOtpConfirmResponse(val isRegistered: Boolean?)

class AutoPaymentRegisterResponse(val confirm: PaymentProcessResponse.Confirm?, val isRegistered: Boolean?)
