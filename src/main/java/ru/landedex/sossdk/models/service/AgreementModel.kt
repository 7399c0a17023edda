/*
 * Mutable holder for an agreement's code, number and booking order number, each null until set.
 */
package ru.landedex.sossdk.models.service

data class AgreementModel(
    var code: String? = null,
    var number: String? = null,
    var bookingOrderNumber: String? = null
)
