/*
 * Maps between the gateway's payment-processing models and domain models in both directions.
 * convertToDomain reads a process response into PaymentProcessInfo. In it, a confirm block
 * describes the next confirmation step (3DS, 3DS2, OTP or external authentication) and a result
 * block describes the finished payment. convertToMapRequest goes the other way: it builds the
 * process request from the domain model, calls convertPaymentToolToRequest for the tool, then adds
 * the optional fiscalization and loyalty parts. Response type codes are resolved through the
 * domain enums' lookup functions.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.CardDataModel
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessRequest
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessResponse
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessSBPPayRequest
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessToolRequest
import ru.telvolin.paysdkcore.data.model.process.request.AdditionalProcessRequest
import ru.telvolin.paysdkcore.data.model.process.request.FiscalizationProcessData
import ru.telvolin.paysdkcore.data.model.process.request.LoyaltyProcessRequest
import ru.telvolin.paysdkcore.domain.model.CashbackDirection
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.process.ConfirmOTP
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS2
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirm
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessDomainModel
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessExtAuth
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessTool
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessToolType

/**
 * The response can carry a confirm step, a result, both or neither; each is converted only when
 * present and is otherwise left null.
 */
internal fun PaymentProcessResponse.convertToDomain(): PaymentProcessInfo {
    return PaymentProcessInfo(
        confirm = confirm?.let {
            // Inside confirm, tool is read without a null check, so a confirm block must include
            // it. Its four variants are each converted on their own when present, so more than one
            // may be filled if the response sends them. The OTP value leftUntilResendAttempt is
            // converted with toInt and stored as codeLifetimeInSeconds.
            PaymentProcessConfirm(
                entity = PaymentProcessConfirmType.getConfirmType(it.entity),
                tool = PaymentProcessTool(
                    type = PaymentProcessToolType.getToolType(it.tool.type),
                    card3ds = it.tool.card3ds?.let { card3ds ->
                        PaymentProcessCard3DS(
                            acsUrl = card3ds.acsUrl,
                            paReq = card3ds.paReq,
                            termUrl = card3ds.termUrl
                        )
                    },
                    card3ds2 = it.tool.card3ds2?.let { card3ds2 ->
                        PaymentProcessCard3DS2(
                            threeDSServerTransId = card3ds2.threeDsServerTransId,
                            threeDSMethodData = card3ds2.threeDsMethodData,
                            threeDSMethodURL = card3ds2.threeDsMethodUrl
                        )
                    },
                    otp = it.tool.otp?.let { otp ->
                        ConfirmOTP(
                            phone = otp.phone,
                            codeLifetimeInSeconds = otp.leftUntilResendAttempt.toInt()
                        )
                    },
                    extAuth = it.tool.extAuth?.let { extAuth ->
                        PaymentProcessExtAuth(authUrl = extAuth.authUrl)
                    }
                                                     )
            )
        },
        result = result?.let {
            // Same result mapping as in the 3DS2 proceed converter, with the status resolved by
            // PaymentConfirmStatusType.getStatusType.
            PaymentSuccessResult(
                operationDate = it.operationDate,
                paymentId = it.paymentId,
                processingId = it.processingId,
                status = PaymentConfirmStatusType.getStatusType(it.status)
            )
        }
    )
}

/**
 * Конвертация domain-модели данных о транзакции в data-объект запроса для передачи в шлюз
 *
 * @return параметры оплаты для шлюза
 */
internal fun PaymentProcessDomainModel.convertToMapRequest(): PaymentProcessRequest {
    // The tool is converted first and is always required, unlike the additional-process and
    // loyalty parts, which may be null.
    val paymentTool = paymentTool.convertPaymentToolToRequest()
    // An additional process without fiscalization still produces an AdditionalProcessRequest, with
    // fiscalization null, rather than no additional-process part at all.
    val addProcess = additionalProcess?.let { addProcess ->
        AdditionalProcessRequest(
            fiscalization = addProcess.fiscalization?.let {
                FiscalizationProcessData(
                    phone = it.phone,
                    email = it.email
                )
            }
        )
    }
    val loyaltyProcess = loyalty?.let {
        // NONE leaves cashback null; any other direction is sent as its enum name in lower case,
        // so a constant named ABC would be sent as "abc". lowercase() does not depend on the
        // device locale. A missing amount is sent as null.
        LoyaltyProcessRequest(
            amount = it.amount?.toString(),
            cashback = if (it.direction == CashbackDirection.NONE) null else it.direction.name.lowercase()
        )
    }
    return PaymentProcessRequest(
        paymentTool = paymentTool,
        additionalProcess = addProcess,
        loyalty = loyaltyProcess
    )
}

/**
 * Конвертация domain-модели инструмента оплаты в data-объект запроса для передачи в шлюз
 *
 * @return параметры инструмента оплаты для шлюза
 */
internal fun PaymentMethodTool.convertPaymentToolToRequest(): PaymentProcessToolRequest {
    // This local cardType shadows the tool's property of the same name. Inside the condition it
    // still reads the property, and from here on type uses the local. UNKNOWN maps to null, so no
    // type value is sent for it.
    val cardType = if (cardType != PaymentMethodType.UNKNOWN) {
        cardType.value
    } else {
        null
    }
    // id is sent as toolId. card and sbp are filled independently; for sbp only its presence
    // matters, and an empty PaymentProcessSBPPayRequest is sent whatever it contains.
    return PaymentProcessToolRequest(
        type = cardType,
        toolId = id,
        card = card?.let {
            // isNeedSaveCard is sent in the isDefault field as its string form, e.g. true becomes
            // "true".
            CardDataModel(
                number = it.number,
                expiryMonth = it.expiryMonth,
                expiryYear = it.expiryYear,
                cvc = it.cvc,
                ownerName = it.ownerName,
                isDefault = it.isNeedSaveCard.toString()
            )
        },
        sbp = sbp?.let { PaymentProcessSBPPayRequest() }
    )
}
