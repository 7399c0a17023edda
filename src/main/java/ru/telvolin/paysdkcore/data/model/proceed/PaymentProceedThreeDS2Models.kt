package ru.telvolin.paysdkcore.data.model.proceed

import ru.telvolin.paysdkcore.data.model.PaymentResultResponse

/** Body of a 3DS2 proceed call: the parameters the 3DS2 page handed back. */
class PaymentProceedThreeDS2Request(val params: String?)

class PaymentProceedThreeDS2ResultResponse(
    val result: PaymentResultResponse?,
    val confirm: PaymentProceedThreeDS2ConfirmResponse?,
)

class PaymentProceedThreeDS2ConfirmResponse(val acsUrl: String?, val cReq: String?)
