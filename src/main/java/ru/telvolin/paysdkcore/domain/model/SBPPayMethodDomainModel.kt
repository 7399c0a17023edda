/*
 * Carries the availability flags, a mutable display order, an optional invoice and optional
 * mandatory payment info for the SBP method. The token flag is nullable, so an unset value stays
 * distinct from false.
 */
package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreateInfo

class SBPPayMethodDomainModel(
    val isLoyaltyAvailable: Boolean,
    val isAutoPaymentAvailable: Boolean,
    val isFiscalDeliveryAvailable: Boolean,
    var order: Int,
    var invoiceCreate: InvoiceCreateInfo? = null,
    val paymentMandatoryInfo: PaymentMandatoryInfo? = null,
    val isSbpTokenAvailable: Boolean? = null
) : Serializable
