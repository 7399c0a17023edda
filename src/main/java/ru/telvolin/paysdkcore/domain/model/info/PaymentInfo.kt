/*
 * Carries the details of one payment, from merchant and amount to the payment methods on offer, as
 * a read-only value that can be serialized.
 */
package ru.telvolin.paysdkcore.domain.model.info

import java.io.Serializable
import java.math.BigDecimal

import ru.telvolin.paysdkcore.domain.model.profile.PayerData
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * Only conditions, subscription, loyalty and payerData may be null, so every other field must be
 * given.
 */
class PaymentInfo(
    val merchantName: String,
    val serviceName: String,
    val amount: BigDecimal,
    val scenarioType: PaymentScenarioType,
    val isVerifyPayment: Boolean,
    val currency: String,
    val conditions: String?,
    val amountInfo: PaymentInfoAmountInfo,
    val subscription: PaymentInfoSubscription?,
    val simplePaymentMethods: SimplePaymentMethods,
    val loyalty: PaymentInfoLoyalty?,
    val payerData: PayerData?
) : Serializable
