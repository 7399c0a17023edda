/*
 * Turns a subscription and the charged amount into the localized description shown on the result
 * screen. The entry function dispatches on subscription type: trials and promo periods build
 * nested plural strings, while the plain, discounted and promo-date types share one template. Each
 * text is then placed into a string resource together with the payment tool name.
 */
package ru.telvolin.paysdk.presentation.result.usecase

import android.content.Context

import java.math.BigDecimal

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.getSubscriptionPeriodPromoPlurals
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.pay.usecase.getPlainSubscriptionText
import ru.telvolin.paysdk.presentation.pay.usecase.getSubscriptionText
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText

/**
 * Возвращаем подробное опсиание подписки
 *
 * @param subscriptionType - тип подписки
 * @param subscription - данные подписки
 * @param amount - сумма
 * @param toolsName - имя инструмента для адаптации текста
 */
@Suppress("NestedBlockDepth")
fun Context.getResultSubscriptionDescription(
    subscriptionType: SubscriptionType,
    subscription: PaymentInfoSubscription,
    amount: BigDecimal,
    toolsName: String
): String {
    // The when is exhaustive over SubscriptionType, so a new type fails to compile until it gets a
    // branch here.
    return when (subscriptionType) {
        SubscriptionType.TRIAL -> {
            getResultTrialDescription(subscription, amount, toolsName)
        }

        SubscriptionType.PROMO_PERIOD -> {
            getResultPromoPeriodDescription(subscription, amount, toolsName)
        }

        SubscriptionType.PLAIN,
        SubscriptionType.PLAIN_DISCOUNT,
        SubscriptionType.PROMO_DATE -> {
            getDefaultResultDescription(subscriptionType, subscription, amount, toolsName)
        }
    }
}

fun Context.getResultTrialDescription(
    subscription: PaymentInfoSubscription,
    amount: BigDecimal,
    toolsName: String
): String {
    // A missing trial length becomes 0, which both selects the plural form and is printed as the
    // count.
    val quantity = subscription.trialPeriod ?: 0
    // The plural is formatted with the count, the charged amount, the regular subscription amount
    // and the plain subscription text, then combined with the tool name in the outer template.
    return getString(
        R.string.pay_sdk_result_subscription_details_trial_promo_period,
        resources.getQuantityString(
            R.plurals.plurals_result_trial,
            quantity,
            quantity,
            extPaySdkGetAmountText(amount),
            extPaySdkGetAmountText(subscription.amount),
            getPlainSubscriptionText(subscription)
        ),
        toolsName
    )
}

fun Context.getResultPromoPeriodDescription(
    subscription: PaymentInfoSubscription,
    amount: BigDecimal,
    toolsName: String
): String {
    // Missing promo data counts as zero promo periods.
    val quantity = subscription.subscriptionPromo?.period ?: 0
    // Counts above one use a separate plural resource, while 0 and 1 share the other; for example,
    // a promo period of 3 selects the more_then_1 resource.
    val pluralRes = if (quantity > 1) {
        R.plurals.plurals_result_with_promo_period_quant_more_then_1
    } else {
        R.plurals.plurals_result_with_promo_period_quant
    }
    // Two levels of plurals are used. The inner one formats the promo count and charged amount,
    // and the outer one, chosen by subscription.period, combines that text with the regular amount
    // and the period.
    return getString(
        R.string.pay_sdk_result_subscription_details_trial_promo_period,
        resources.getQuantityString(
            getSubscriptionPeriodPromoPlurals(subscription),
            subscription.period,
            resources.getQuantityString(
                pluralRes,
                quantity,
                quantity,
                extPaySdkGetAmountText(amount)
            ),
            extPaySdkGetAmountText(subscription.amount),
            subscription.period
        ),
        toolsName
    )
}
fun Context.getDefaultResultDescription(
    subscriptionType: SubscriptionType,
    subscription: PaymentInfoSubscription,
    amount: BigDecimal,
    toolsName: String
): String {
    // The amount is formatted with the BigDecimal extension rather than the Context one used by
    // the other helpers.
    return getString(
        R.string.pay_sdk_mts_pay_result_subscription_details,
        amount.extPaySdkToAmountText(),
        getSubscriptionText(
            subscriptionType,
            subscription
        ),
        toolsName
    )
}
