/*
 * Four payment states; the resolver maps each payment-related screen result onto one.
 */
package ru.dortavo.smarthome.features.sos.ui

enum class SosPaymentState {
    FREE,
    PAYMENT_REQUIRED,
    PAYMENT_WAITING,
    PAYMENT_COMPLETED,
}
