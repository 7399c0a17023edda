/*
 * Maps an invoice status response onto the domain InvoiceStatus by turning its optional result
 * into a PaymentSuccessResult and its optional execution block into an InvoiceStatusExecution.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.invoice.status.InvoiceStatusResponse
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.invoice.status.InvoiceStatus
import ru.telvolin.paysdkcore.domain.model.invoice.status.InvoiceStatusExecution

internal fun InvoiceStatusResponse.convertToDomain(): InvoiceStatus {
    // A missing result or execution stays null in the domain model. Only the status value goes
    // through PaymentConfirmStatusType.getStatusType; the other fields are copied as is.
    val result = result?.run {
        PaymentSuccessResult(
            operationDate = operationDate,
            paymentId = paymentId,
            processingId = processingId,
            status = PaymentConfirmStatusType.getStatusType(status)
        )
    }
    val execution = execution?.run {
        InvoiceStatusExecution(isRecurrentPaymentToolExist = recurrentPaymentToolExist)
    }
    return InvoiceStatus(
        result = result,
        execution = execution
    )
}
