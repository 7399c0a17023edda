/*
 * Screen name strings for analytics, held as compile-time constants so that every caller sends the
 * same spelling for each screen.
 */
package ru.telvolin.paysdk.domain.analytics

object MTSPayMetricScreens {
    const val SCREEN_INIT = "init"
    const val SCREEN_PAYMENT_TOOLS = "paymentTools"
    const val SCREEN_SBP = "sbp"
    const val SCREEN_3DS = "3ds"
    const val SCREEN_PAYMENT = "payment"
    const val SCREEN_OTP = "otp"
    const val SCREEN_AUTO_PAYMENT = "autoPayment"
    const val SCREEN_AUTO_PAYMENT_OTP = "autoPaymentOtp"
    const val SCREEN_FAILURE = "failure"
    const val SCREEN_MOBILE_COMMERCE = "extMobCommerce"
    const val SCREEN_SUCCESS = "success"
    /**
     * The value sent is cheque, not fiscal, so search logs by the string rather than by the
     * constant name.
     */
    const val SCREEN_FISCAL = "cheque"
    const val SCREEN_ERROR = "error"
    const val SCREEN_SERVICE_SELECTION = "serviceSelection"
    const val SCREEN_REQUISITE_SELECTION = "requisiteSelection"

    /**
     * Экран списка способов оплаты в новом дизайне SDK.
     */
    const val SCREEN_PAYMENT_V2 = "payment_screen"

    /**
     * Шторка пополнения Lewis.
     */
    const val SCREEN_LEWIS_PAYMENT = "refillCard"
    /**
     * Uses a snake_case value like SCREEN_PAYMENT_V2, while the older screens use camelCase
     * values.
     */
    const val SCREEN_RESULT = "result_screen"
}
