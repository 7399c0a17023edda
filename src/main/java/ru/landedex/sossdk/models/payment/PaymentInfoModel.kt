/*
 * Mutable payment record: order number, payment type and redirect URL, all nullable.
 */
package ru.landedex.sossdk.models.payment

data class PaymentInfoModel(
        var orderNumber: String? = null,
        var via: PaymentType? = null,
        var redirectUrl: String? = null
)
