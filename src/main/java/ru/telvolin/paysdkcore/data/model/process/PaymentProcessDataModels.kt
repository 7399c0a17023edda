/*
 * Request and answer of the payment-process call. A request names one payment tool, by toolId,
 * card data or an SBP marker, and can add optional fiscal and loyalty parts. The answer holds a
 * result and/or a Confirm. In a Confirm, the Tool type says which challenge block is filled: 3DS,
 * 3DS2, OTP or external auth.
 */
package ru.telvolin.paysdkcore.data.model.process

import ru.telvolin.paysdkcore.data.model.CardDataModel
import ru.telvolin.paysdkcore.data.model.PaymentResultResponse
import ru.telvolin.paysdkcore.data.model.process.request.AdditionalProcessRequest
import ru.telvolin.paysdkcore.data.model.process.request.LoyaltyProcessRequest

class PaymentProcessRequest(
    val paymentTool: PaymentProcessToolRequest,
    val additionalProcess: AdditionalProcessRequest?,
    val loyalty: LoyaltyProcessRequest?,
)

class PaymentProcessToolRequest(
    val type: String?,
    val toolId: String?,
    val card: CardDataModel?,
    val sbp: PaymentProcessSBPPayRequest?,
)

/**
 * Has no fields, so Gson writes it as an empty JSON object.
 */
class PaymentProcessSBPPayRequest

class PaymentProcessResponse(val confirm: Confirm?, val result: PaymentResultResponse?) {
    class Confirm(val entity: String?, val tool: Tool)

    class Tool(
        val type: String?,
        val card3ds: Card3ds?,
        val card3ds2: Card3ds2?,
        val otp: Otp?,
        val extAuth: ExtAuth?,
    )

    class Card3ds(val acsUrl: String?, val paReq: String?, val termUrl: String?)

    class Card3ds2(val threeDsServerTransId: String?, val threeDsMethodData: String?, val threeDsMethodUrl: String?)

    /**
     * leftUntilResendAttempt is non-null text, unlike the same count in ResendSMSResponse.
     */
    class Otp(val phone: String?, val leftUntilResendAttempt: String)

    class ExtAuth(val authUrl: String?)
}
