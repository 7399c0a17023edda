package ru.telvolin.paysdk.presentation.pay.model

import java.math.BigDecimal

import ru.telvolin.paysdkcore.domain.model.info.PaymentInfoSubscription
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServicesRecommendation

/**
 * Класс-конфиг для разных сценариев проведения платежа.
 */
sealed class PayFragmentConfig private constructor(
    /**
     * Конфиг для котроллера работы с выбором и обработкой суммы.
     */
    val amountConfig: PayAmountConfig,
    /**
     * Наименование фрагмента, которое показывается в заголовке.
     */
    val title: String,
    /**
     * Признак необходимости проведения верификации перед платежом.
     */
    val isVerifyPayment: Boolean = false,
) {

    /**
     * Конфиг фрагмента оплаты при сценарии "Рекуррентная форма одобрения счета с созданием токена".
     * @param amountConfig конфиг для котроллера работы с выбором и обработкой суммы.
     * @param isVerifyPayment признак необходимости проведения проверки перед платежом.
     * @param title наименование фрагмента, которое показывается в заголовке.
     */
    class CreateToken(
        amountConfig: PayAmountConfig,
        isVerifyPayment: Boolean = false,
        title: String,
    ) : PayFragmentConfig(
        amountConfig = amountConfig,
        isVerifyPayment = isVerifyPayment,
        title = title,
    )

    /**
     * Конфиг фрагмента оплаты при сценарии "Рекуррентная форма одобрения счета с созданием токена для MiniWidget".
     * @param amountConfig конфиг для котроллера работы с выбором и обработкой суммы.
     * @param isVerifyPayment признак необходимости проведения проверки перед платежом.
     * @param title наименование фрагмента, которое показывается в заголовке.
     */
    class MiniWidgetCreateToken(
        amountConfig: PayAmountConfig,
        isVerifyPayment: Boolean = true,
        title: String,
    ) : PayFragmentConfig(
        amountConfig = amountConfig,
        isVerifyPayment = isVerifyPayment,
        title = title,
    )

    /**
     * Конфиг фрагмента оплаты при сценарии "Создание челленджа реквизиотов для регистрации карты".
     * @param amountConfig конфиг для котроллера работы с выбором и обработкой суммы.
     * @param title наименование фрагмента, которое показывается в заголовке.
     */
    class CardRegister(
        amountConfig: PayAmountConfig,
        title: String,
    ) : PayFragmentConfig(
        amountConfig = amountConfig,
        title = title,
    )

    /**
     * Конфиг фрагмента оплаты при сценарии "Подтверждение на списание средств с использованием сессии".
     * @param amountConfig конфиг для котроллера работы с выбором и обработкой суммы.
     * @param isVerifyPayment признак необходимости проведения проверки перед платежом.
     * @param title наименование фрагмента, которое показывается в заголовке.
     */
    class Session(
        amountConfig: PayAmountConfig,
        isVerifyPayment: Boolean = false,
        title: String,
    ) : PayFragmentConfig(
        amountConfig = amountConfig,
        isVerifyPayment = isVerifyPayment,
        title = title,
    )

    /**
     * Конфиг фрагмента оплаты при сценарии "Подтверждение/Отказ от возобновления подписки с использованием
     * рекуррентной формы одобрения счета с созданием токена".
     * @param subscriptionType сценарий создания подписки.
     * @param amountConfig конфиг для котроллера работы с выбором и обработкой суммы.
     * @param subscription информация о подписке.
     * @param isVerifyPayment признак необходимости проведения проверки перед платежом - по умолчанию не проверяем.
     * @param title наименование фрагмента, которое показывается в заголовке.
     */
    class SubscriptionCreate(
        val subscriptionType: SubscriptionType,
        val subscription: PaymentInfoSubscription?,
        amountConfig: PayAmountConfig,
        isVerifyPayment: Boolean = false,
        title: String,
    ) : PayFragmentConfig(
        amountConfig = amountConfig,
        isVerifyPayment = isVerifyPayment,
        title = title,
    )

    /**
     * Конфиг фрагмента оплаты при сценарии "Восстановление подписки с использованием рекуррентной формы одобрения счета
     * с созданием токена".
     * @param amountConfig конфиг для котроллера работы с выбором и обработкой суммы.
     * @param subscription информация о подписке, которую нужно восстановить.
     * @param isVerifyPayment признак необходимости проведения проверки перед платежом - по умолчанию не проверяем.
     * @param title наименование фрагмента, которое показывается в заголовке.
     */
    class SubscriptionRecovery(
        amountConfig: PayAmountConfig,
        val subscription: PaymentInfoSubscription?,
        isVerifyPayment: Boolean = false,
        title: String,
    ) : PayFragmentConfig(
        amountConfig = amountConfig,
        isVerifyPayment = isVerifyPayment,
        title = title,
    )

    /**
     * Конфиг фрагмента оплаты при сценарии "Подтверждение обновления сервиса перед оплатой с использованием рекуррентной
     * формы одобрения счета с созданием токена".
     * @param amountConfig конфиг для котроллера работы с выбором и обработкой суммы.
     * @param subscription информация о подписке, которую нужно восстановить.
     * @param isVerifyPayment признак необходимости проведения проверки перед платежом - по умолчанию не проверяем.
     * @param title наименование фрагмента, которое показывается в заголовке.
     */
    class SubscriptionToolUpdate(
        amountConfig: PayAmountConfig,
        val subscription: PaymentInfoSubscription?,
        isVerifyPayment: Boolean = false,
        title: String,
    ) : PayFragmentConfig(
        amountConfig = amountConfig,
        isVerifyPayment = isVerifyPayment,
        title = title,
    )

    /**
     * Конфиг фрагмента оплаты при сценарии "Пополнение".
     * @param serviceDescriptionInfo информация о выбранном сервисе.
     * @param serviceRecommendation информация о рекомендации для автоматического пополнения.
     * @param isPresettedService признак услуги, предустановленной для платежа.
     * @param amountType тип выбора и отображения суммы.
     * @param isAutoPaymentOn признак наличия успешно созданной подписки на автоматическое пополнение.
     * @param minLimits минимальная сумма платежа.
     * @param maxLimits максимальная сумма платежа.
     * @param amountConfig конфиг для котроллера работы с выбором и обработкой суммы.
     * @param isVerifyPayment признак необходимости проведения проверки перед платежом - по умолчанию не проверяем.
     * @param title наименование фрагмента, которое показывается в заголовке.
     */
    class Refill(
        val minLimits: BigDecimal? = null,
        val maxLimits: BigDecimal? = null,
        val isPresettedService: Boolean,
        val isAutoPaymentOn: Boolean,
        val amountType: AmountType,
        val serviceDescriptionInfo: RefillServiceDescriptionInfo? = null,
        val serviceRecommendation: SimpleServicesRecommendation? = null,
        amountConfig: PayAmountConfig,
        isVerifyPayment: Boolean = false,
        title: String,
    ) : PayFragmentConfig(
        amountConfig = amountConfig,
        isVerifyPayment = isVerifyPayment,
        title = title,
    )

    /**
     * Конфиг фрагмента оплаты при сценарии "Пополнение (сессия) для Lewis".
     * @param minLimits минимальная сумма платежа.
     * @param maxLimits максимальная сумма платежа.
     * @param amountType тип выбора и отображения суммы.
     * @param amountConfig конфиг для котроллера работы с выбором и обработкой суммы.
     * @param title наименование фрагмента, которое показывается в заголовке.
     */
    class RefillLewis(
        val minLimits: BigDecimal? = null,
        val maxLimits: BigDecimal? = null,
        val amountType: AmountType,
        amountConfig: PayAmountConfig,
        title: String,
    ) : PayFragmentConfig(
        amountConfig = amountConfig,
        title = title,
    )
}
