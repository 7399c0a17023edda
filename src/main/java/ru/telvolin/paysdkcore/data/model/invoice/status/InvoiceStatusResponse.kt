/*
 * Answer of the invoice-status poll: the common result block, plus whether a recurrent payment
 * tool exists.
 */
package ru.telvolin.paysdkcore.data.model.invoice.status

import ru.telvolin.paysdkcore.data.model.PaymentResultResponse

class InvoiceStatusResponse(val result: PaymentResultResponse?, val execution: Execution?) {
    class Execution(val recurrentPaymentToolExist: Boolean?)
}
