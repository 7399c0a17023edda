package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2ConfirmResponse
import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2ResultResponse
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Confirm
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result

/**
 * Конвертер моделей данных операции проведения платежа
 */

/**
 * Конвертация data-объекта ответа от шлюза в domain-объект для представления и дальнейшей работы
 * Общая domain-модель успешного результата платежа
 * domain-модель параметров 3DS2 подтверждения
 * @return domain-модель результата оплаты
 */
internal fun PaymentProceedThreeDS2ResultResponse.convertToDomain(): PaymentProceedThreeDS2Result =
    PaymentProceedThreeDS2Result(
        result = result?.let {
            // result and confirm are mapped on their own, so either, both or neither may be set.
            // The status goes through the same getStatusType mapping used for the process
            // response, so keep the two in step.
            PaymentSuccessResult(
                operationDate = it.operationDate,
                paymentId = it.paymentId,
                processingId = it.processingId,
                status = PaymentConfirmStatusType.getStatusType(it.status)
            )
        },
        confirm = confirm?.convertToDomain()
    )

/**
 * Конвертация data-объекта ответа от шлюза в domain-объект для представления и дальнейшей работы
 * domain-модель параметров 3DS2 подтверждения
 * @return domain-модель данных 3DS2 подтверждения
 */
internal fun PaymentProceedThreeDS2ConfirmResponse.convertToDomain(): PaymentProceedThreeDS2Confirm =
    PaymentProceedThreeDS2Confirm(
        acsUrl = acsUrl,
        creq = cReq
    )
