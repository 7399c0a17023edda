/*
 * Names the SDK's two screens, each paired with a string key.
 */
package ru.telvolin.paysdkcore.domain.model

enum class SDKScreens(val key: String) {
    PAYMENT("paymentMethods"),
    RESULT("resultScreen")
}
