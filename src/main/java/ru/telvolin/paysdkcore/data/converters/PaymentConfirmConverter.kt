/*
 * Translates payment confirmation data in both directions: the user's confirmation input is mapped
 * to a request body, and the confirm response is mapped back to a domain result. The request side
 * picks one request class per kind of input (amount, OTP, external auth, 3-D Secure, 3-D Secure
 * 2). The response side builds the same PaymentSuccessResult shape that the invoice status
 * conversion uses.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmAmountRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmCard3DS2Request
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmCard3DSRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmExternalAuthRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmInputRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmOTPRequest
import ru.telvolin.paysdkcore.data.model.confirm.PaymentConfirmResponse
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmAmountType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmExternalAuthType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmOTPType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DS2Type
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DSType

/**
 * The when is an expression with no else branch, so it compiles only while every subtype of the
 * input type has a branch, and adding a new kind of input requires a matching request class here.
 * Smart casts let each branch read the field that belongs to its own kind.
 */
internal fun PaymentConfirmInput.convertToMapRequest(): PaymentConfirmInputRequest =
    PaymentConfirmInputRequest(
        confirmInput = when (this.confirmInput) {
            is PaymentConfirmAmountType ->
                PaymentConfirmAmountRequest(amount = this.confirmInput.amount)
            is PaymentConfirmOTPType ->
                PaymentConfirmOTPRequest(otp = this.confirmInput.otp)
            is PaymentConfirmExternalAuthType ->
                PaymentConfirmExternalAuthRequest((this.confirmInput.authUrl))
            is PaymentConfirmSecure3DSType ->
                PaymentConfirmCard3DSRequest(secure3DS = this.confirmInput.secure3DS)
            is PaymentConfirmSecure3DS2Type ->
                PaymentConfirmCard3DS2Request(secure3DS2 = this.confirmInput.secure3DS2)
        }
    )

internal fun PaymentConfirmResponse.convertToDomain(): PaymentConfirm = with(this) {
    PaymentConfirm(
        result = result?.let {
            // A missing result yields a PaymentConfirm whose result is null, and the status is
            // resolved through getStatusType as in the invoice status conversion.
            PaymentSuccessResult(
                operationDate = it.operationDate,
                paymentId = it.paymentId,
                processingId = it.processingId,
                status = PaymentConfirmStatusType.getStatusType(it.status)
            )
        }
    )
}
