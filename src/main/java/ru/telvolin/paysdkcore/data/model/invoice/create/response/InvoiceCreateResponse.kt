/*
 * Answer of the invoice-create call: the new invoice id and a URL.
 */
package ru.telvolin.paysdkcore.data.model.invoice.create.response

class InvoiceCreateResponse(val invoiceId: String?, val url: String?)
