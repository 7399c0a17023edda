/*
 * Turns the gateway's payment-info response into the domain PaymentInfo used for display and
 * further work. Money values become BigDecimal, and raw type codes become domain enums through
 * their lookup functions. The top-level converter builds the whole object and passes the optional
 * subscription to convertSubscriptionToDomain, which in turn passes an optional promo to
 * convertSubscriptionPromoToDomain. Nested blocks that are null in the response stay null in the
 * domain model, except the payment-tool list, which becomes empty. A subscription trialPeriod that
 * does not parse as an integer becomes null.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.info.PaymentInfoResponse
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoSubscriptionPromoResponse
import ru.telvolin.paysdkcore.data.model.info.PaymentInfoSubscriptionResponse
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoAmountInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoLoyalty
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoLoyaltyInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscriptionPromo
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscriptionPromoPeriodType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/**
 * Конвертер моделей данных шлюза по операции платежа
 */

/**
 * Конвертация data-объекта ответа от шлюза в domain-объект для представления и дальнейшей работы
 * @return domain-модель информации о транзакции
 */
internal fun PaymentInfoResponse.convertToDomain(): PaymentInfo {
    // Missing paymentTools gives an empty mutable list rather than null, while missing
    // paymentMethods stays null, so SimplePaymentMethods always has a list to read. Loyalty's
    // isUserRegistered is parsed with toBoolean, so only "true" in any letter case gives true, and
    // any other text gives false.
    return PaymentInfo(
        merchantName = merchantName,
        serviceName = serviceName,
        amount = amount.toBigDecimal(),
        scenarioType = PaymentScenarioType.getScenarioType(scenarioType),
        conditions = conditions,
        amountInfo = amountInfo.let {
            // amountInfo is read without a null check, so it is required, and let only scopes it.
            // currentAmount is always converted, while a missing initialAmount stays null.
            PaymentInfoAmountInfo(
                currentAmount = it.currentAmount.toBigDecimal(),
                initialAmount = it.initialAmount?.toBigDecimal()
            )
        },
        isVerifyPayment = isVerifyPayment,
        currency = currency,
        subscription = subscription?.convertSubscriptionToDomain(),
        simplePaymentMethods = SimplePaymentMethods(
            paymentTools = paymentTools?.map { it.convertPaymentToolsToDomain() }?.toMutableList()
                ?: mutableListOf(),
            paymentMethods = paymentMethods?.convertPaymentMethodToDomain()
        ),
        loyalty = loyalty?.let {
            // When info is present, repaymentRatio and minPaymentAmount are converted without a
            // null check and must be set; only cashbackValue may be missing, and then it stays
            // null. A loyalty block without info keeps its title and registration flag, with info
            // null.
            PaymentInfoLoyalty(
                title = it.title,
                isUserRegistered = it.isUserRegistered.toBoolean(),
                info = it.info?.let { info ->
                    PaymentInfoLoyaltyInfo(
                        cashbackValue = info.cashbackValue?.toBigDecimal(),
                        repaymentRatio = info.repaymentRatio.toBigDecimal(),
                        minPaymentAmount = info.minPaymentAmount.toBigDecimal()
                    )
                }
            )
        },
        payerData = payerData?.convertToDomain()
    )
}

/**
 * Конвертация data-объекта данных по подписке
 * @return domain-модель данных подписки
 */
internal fun PaymentInfoSubscriptionResponse.convertSubscriptionToDomain(): PaymentInfoSubscription =
    PaymentInfoSubscription(
        userMnemonic = userMnemonic,
        amount = amount.toBigDecimal(),
        startDate = startDate,
        nextPaymentDate = nextPaymentDate,
        period = period.toInt(),
        periodType = PaymentInfoPeriodType.getPeriodType(periodType),
        merchantMnemonic = merchantMnemonic,
        endDate = endDate,
        trialPeriod = trialPeriod?.toIntOrNull(),
        retryAttemptsQty = retryAttemtpsQty,
        subscriptionPromo = promo?.convertSubscriptionPromoToDomain()
    )

/**
 * Конвертация data-объекта промо данных по подписке
 * @return domain-модель промо данных подписки
 */
internal fun PaymentInfoSubscriptionPromoResponse.convertSubscriptionPromoToDomain(): PaymentInfoSubscriptionPromo =
    PaymentInfoSubscriptionPromo(
        amount = amount.toBigDecimal(),
        durationType = PaymentInfoSubscriptionPromoPeriodType.getPromoPeriodType(durationType),
        period = period?.toInt(),
        endDate = endDate
    )
