package ru.telvolin.paysdk.presentation.result.model

import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription

/**
 * Модель с информацией о подписке
 *
 * @property subscriptionType тип подписки [SubscriptionType]
 * @property subscription информация о подписке
 */
internal class SubscriptionInfo(
    val subscriptionType: SubscriptionType,
    val subscription: PaymentInfoSubscription
)
