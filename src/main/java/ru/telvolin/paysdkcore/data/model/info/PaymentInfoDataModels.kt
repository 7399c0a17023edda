/*
 * Request and answer parts of the payment-info call. The request names the SSO token and the
 * chosen tool, and the answers carry amounts, loyalty and subscription data as text.
 */
package ru.telvolin.paysdkcore.data.model.info

class PaymentInfoRequest(
    val ssoTokenId: String?,
    val selectedPaymentToolType: String?,
    val selectedPaymentToolId: String?,
)

class PaymentInfoAmountInfoResponse(val currentAmount: String, val initialAmount: String?)

class PaymentInfoLoyaltyDataModel(val title: String?, val isUserRegistered: String?, val info: Info?) {
    class Info(val cashbackValue: String?, val repaymentRatio: String, val minPaymentAmount: String)
}

/**
 * amount and period are the only non-null fields here, and dates and counts stay text.
 */
class PaymentInfoSubscriptionResponse(
    val userMnemonic: String?,
    val amount: String,
    val startDate: String?,
    val nextPaymentDate: String?,
    val period: String,
    val periodType: String?,
    val merchantMnemonic: String?,
    val endDate: String?,
    val trialPeriod: String?,
    val retryAttemtpsQty: String?,
    val promo: PaymentInfoSubscriptionPromoResponse?,
)

class PaymentInfoSubscriptionPromoResponse(
    val amount: String,
    val durationType: String?,
    val period: String?,
    val endDate: String?,
)
