/*
 * The two outcomes that initPayment forwards to ChangePaymentMethodViewModel.
 */
package ru.dortavo.smarthome.features.enablementplatform.pay

enum class PaymentResult {
    SUCCESS, OPEN_HELP
}
