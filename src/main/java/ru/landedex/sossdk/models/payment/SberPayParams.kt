package ru.landedex.sossdk.models.payment

/**
 * Параметры для SberPay
 */
data class SberPayParams(
        val platform: String,
        val deepLink: String
)
