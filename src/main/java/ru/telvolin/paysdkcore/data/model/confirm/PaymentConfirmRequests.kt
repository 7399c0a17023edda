package ru.telvolin.paysdkcore.data.model.confirm

import ru.telvolin.paysdkcore.data.model.PaymentResultResponse

/** Body of a confirm call: one of the requests below, serialized as it is. */
class PaymentConfirmInputRequest(val confirmInput: Any)

class PaymentConfirmAmountRequest(val amount: String?) {
    constructor(amount: java.math.BigDecimal?) : this(amount?.toPlainString())
}

class PaymentConfirmOTPRequest(val otp: String)

class PaymentConfirmExternalAuthRequest(val authUrl: String?)

class PaymentConfirmCard3DSRequest(val secure3DS: String?)

class PaymentConfirmCard3DS2Request(val secure3DS2: String?)

class PaymentConfirmResponse(val result: PaymentResultResponse?)
