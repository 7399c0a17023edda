package ru.telvolin.paysdk.presentation.result.model

import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/**
 * Модель конфигурации для успешного результата оплаты
 *
 * @property buttons доступные кнопки
 * @property scenarioType тип сценария
 * @property serviceName наименование услуги
 * @property payDetails детали платежа
 * @property profilePhone телефон профиля
 * @property amount сумма платежа
 * @property resultCashbackInfo информация о БЛ на текущей оплате
 * @property paymentToolsName наименование платежного средства
 * @property subscriptionInfo информация о подписке
 * @property isVerifyPayment тип платежа
 * @property autoPaymentData информация об автоплатеже [AutoPaymentResult]
 * @property paymentStatusType статус оплаты
 * @property payWithTopUpLewis текущая оплата проведена cо счёта пополнения Льюис
 */
@Suppress("LongParameterList")
internal class PaySuccess(
    buttons: List<ButtonType>? = null,
    val scenarioType: PaymentScenarioType,
    val serviceName: String? = null,
    val payDetails: String? = null,
    val profilePhone: String? = null,
    val amount: BigDecimal? = null,
    val resultCashbackInfo: ResultCashbackInfo,
    val paymentToolsName: String? = null,
    val subscriptionInfo: SubscriptionInfo? = null,
    val isVerifyPayment: Boolean? = null,
    val autoPaymentData: AutoPaymentResult? = null,
    val paymentStatusType: PaymentConfirmStatusType,
    val payWithTopUpLewis: Boolean
) : ResultScreenConfig(buttons)
