/*
 * Helpers that turn payment data into analytics labels: a tool name chosen by card type, then
 * complex type, plus a stack-trace length cap and a bank-name fallback.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType

private const val STACKTRACE_SYMBOLS_MAX_COUNT = 2500

/**
 * A null receiver skips the let block and gets the fixed fallback string; the four listed card
 * types win over complexType.
 */
fun PaymentMethodTool?.getPaymentToolName(): String {
    this?.let {
        return when (it.cardType) {
            PaymentMethodType.NEW_CARD -> "newCard"

            PaymentMethodType.GOOGLE_PAY -> "googlePay"

            PaymentMethodType.SAMSUNG_PAY -> "samsungPay"

            PaymentMethodType.SBP -> "sbp"

            else -> when (it.complexType) {
                // UNKNOWN reports the raw complexTypeStr instead of the enum's type.
                PaymentToolComplexType.UNKNOWN -> it.complexTypeStr
                PaymentToolComplexType.MTS_DENGI_BANK_CARD -> "mts_dengi"
                else -> it.complexType.type
            }
        }
    }

    return "неизвестный тип инструмента"
}

/**
 * Keeps at most the first 2500 characters; shorter strings come back whole.
 */
fun String.trimStackTrace(): String = take(STACKTRACE_SYMBOLS_MAX_COUNT)

fun getBankName(bankName: String?): String = bankName ?: "неизвестный банк"
