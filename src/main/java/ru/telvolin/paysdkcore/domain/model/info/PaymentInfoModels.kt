/*
 * Serializable models of a payment's amount, loyalty terms, subscription and subscription promo,
 * with enums that map the gateway's strings to cases. Each enum's companion lookup compares its
 * value ignoring case and falls back to UNKNOWN, so an unknown or null string never throws and
 * always yields a case.
 */
package ru.telvolin.paysdkcore.domain.model.info

import java.io.Serializable
import java.math.BigDecimal

class PaymentInfoAmountInfo(val currentAmount: BigDecimal, val initialAmount: BigDecimal?) : Serializable

class PaymentInfoLoyalty(
    val title: String?,
    val isUserRegistered: Boolean,
    val info: PaymentInfoLoyaltyInfo?,
) : Serializable

class PaymentInfoLoyaltyInfo(
    val cashbackValue: BigDecimal?,
    val repaymentRatio: BigDecimal,
    val minPaymentAmount: BigDecimal,
) : Serializable

enum class PaymentInfoPeriodType(val value: String) {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year"),
    UNKNOWN("");

    companion object {
        /**
         * "Month" and "MONTH" both give MONTH, while "fortnight" or null give UNKNOWN.
         */
        @JvmStatic
        fun getPeriodType(type: String?): PaymentInfoPeriodType =
            entries.find { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}

/**
 * Start, next payment and end dates stay raw strings; nothing here parses them.
 */
class PaymentInfoSubscription(
    val userMnemonic: String?,
    val amount: BigDecimal,
    val startDate: String?,
    val nextPaymentDate: String?,
    val period: Int,
    val periodType: PaymentInfoPeriodType,
    val merchantMnemonic: String?,
    val endDate: String?,
    val trialPeriod: Int?,
    val retryAttemptsQty: String?,
    val subscriptionPromo: PaymentInfoSubscriptionPromo?,
) : Serializable

class PaymentInfoSubscriptionPromo(
    val amount: BigDecimal,
    val durationType: PaymentInfoSubscriptionPromoPeriodType,
    val period: Int?,
    val endDate: String?,
) : Serializable

enum class PaymentInfoSubscriptionPromoPeriodType(val value: String) {
    PERIOD("period"),
    DATE("date"),
    UNKNOWN("");

    companion object {
        /**
         * Same lookup as the period one: "Date" gives DATE, and anything unmatched gives UNKNOWN.
         */
        @JvmStatic
        fun getPromoPeriodType(type: String?): PaymentInfoSubscriptionPromoPeriodType =
            entries.find { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}

/** What a payment session is for; [value] is the gateway's name of it. */
enum class PaymentScenarioType(val value: String) {
    PAYMENT("payment"),
    SUBSCRIPTION_CREATE("subscriptionCreate"),
    SUBSCRIPTION_PAYMENT_TOOL_UPDATE("subscriptionPaymentToolUpdate"),
    SUBSCRIPTION_CREATE_DELAYED("subscriptionCreateDelayed"),
    SUBSCRIPTION_RECOVERY("subscriptionRecovery"),
    PAYMENT_TOKEN_CREATE("paymentTokenCreate"),
    CARD_TOKEN_CREATE("cardTokenCreate"),
    CARD_REGISTER("cardRegister"),
    REFILL("refill"),
    REFILL_LEWIS("refillLewis"),
    MINI_WIDGET("miniWidget"),
    UNKNOWN("");

    companion object {
        /**
         * Matching ignores case, so "subscriptioncreate" gives SUBSCRIPTION_CREATE, while an
         * unlisted name or null gives UNKNOWN.
         */
        @JvmStatic
        fun getScenarioType(type: String?): PaymentScenarioType =
            entries.find { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}
