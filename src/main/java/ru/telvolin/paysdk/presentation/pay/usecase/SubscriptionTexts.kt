/*
 * Builds the amount and subscription texts of the pay screen, written in Russian, from amounts and
 * a PaymentInfoSubscription. The subscription line joins the regular charge with its period. The
 * offer type chooses a prefix for a trial, a promo period or a promo end date.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import java.math.BigDecimal

import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText

/** "199 ₽", as a Spanned for the amount line. */
internal fun Context.getSpannedAmount(amount: BigDecimal): Spanned = SpannableString(amount.extPaySdkToAmountText())

/** "99 ₽ 199 ₽" with the old amount struck through. */
internal fun Context.getStrikethroughAmount(amount: BigDecimal, oldAmount: BigDecimal): Spanned {
    val new = amount.extPaySdkToAmountText()
    val old = oldAmount.extPaySdkToAmountText()
    return SpannableString("$new $old").apply {
        // The span starts one character past the new amount to skip the space and covers only the
        // old amount. If the new text is 4 characters and the old one 5, the strike covers indexes
        // 5 to 10.
        setSpan(StrikethroughSpan(), new.length + 1, new.length + 1 + old.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * A period of 1 gives "в месяц", and 3 gives "за 3 мес.". UNKNOWN gives "", and the trim in
 * getPlainSubscriptionText then drops the trailing space.
 */
private fun PaymentInfoSubscription.periodText(): String = when (periodType) {
    PaymentInfoPeriodType.DAY -> if (period == 1) "в день" else "за $period дн."
    PaymentInfoPeriodType.WEEK -> if (period == 1) "в неделю" else "за $period нед."
    PaymentInfoPeriodType.MONTH -> if (period == 1) "в месяц" else "за $period мес."
    PaymentInfoPeriodType.YEAR -> if (period == 1) "в год" else "за $period г."
    PaymentInfoPeriodType.UNKNOWN -> ""
}

/** "199 ₽ в месяц": the regular charge of a subscription. */
internal fun Context.getPlainSubscriptionText(subscription: PaymentInfoSubscription): String =
    "${subscription.amount.extPaySdkToAmountText()} ${subscription.periodText()}".trim()

/** The line under the amount that tells what the subscription will cost after the offer. */
internal fun Context.getSubscriptionText(type: SubscriptionType, subscription: PaymentInfoSubscription): String {
    val plain = getPlainSubscriptionText(subscription)
    val promo = subscription.subscriptionPromo
    return when (type) {
        SubscriptionType.PLAIN, SubscriptionType.PLAIN_DISCOUNT -> plain
        // A missing trial period is shown as 0 days.
        SubscriptionType.TRIAL -> "Пробный период ${subscription.trialPeriod ?: 0} дн., затем $plain"
        // With no promo, the amount is left empty and the period count reads 0.
        SubscriptionType.PROMO_PERIOD ->
            "${promo?.amount?.extPaySdkToAmountText().orEmpty()} первые ${promo?.period ?: 0} периода, затем $plain"
        SubscriptionType.PROMO_DATE ->
            "${promo?.amount?.extPaySdkToAmountText().orEmpty()} до ${promo?.endDate.orEmpty()}, затем $plain"
    }
}

/**
 * The extension above compiles to a static method with the Context as its first parameter. Without
 * this JVM name, this overload would clash with it.
 */
@JvmName("getSubscriptionTextOf")
internal fun getSubscriptionText(context: Context, type: SubscriptionType, subscription: PaymentInfoSubscription): String =
    context.getSubscriptionText(type, subscription)

