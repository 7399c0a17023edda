/*
 * Holds an invoice's payment result and whether a recurrent payment tool already exists, both
 * nullable.
 */
package ru.telvolin.paysdkcore.domain.model.invoice.status

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult

class InvoiceStatus(val result: PaymentSuccessResult?, val execution: InvoiceStatusExecution?) : Serializable

class InvoiceStatusExecution(val isRecurrentPaymentToolExist: Boolean?) : Serializable
