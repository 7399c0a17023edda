/*
 * Body of the invoice-create call, built from the domain InvoiceCreate.
 */
package ru.telvolin.paysdkcore.data.model.invoice.create.request

class InvoiceCreateRequest(val isSbpTokenCreate: Boolean?, val bankId: String?)
