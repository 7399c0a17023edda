package ru.telvolin.paysdkcore.domain.model.invoice.create

import java.io.Serializable

/** Asks the gateway for an SBP invoice; [isSbpTokenCreate] also binds the payer's SBP account. */
class InvoiceCreate(val isSbpTokenCreate: Boolean? = null, val bankId: String? = null) : Serializable

class InvoiceCreateInfo(val invoiceId: String?, val url: String?) : Serializable
