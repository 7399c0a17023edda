/*
 * Supplies PayFragmentViewModelImpl to a ViewModelProvider. The factory holds one instance of each
 * use case and of the shared-data repository, and passes those same instances to every view model
 * it creates. A request is accepted only for PayFragmentViewModelImpl or one of its supertypes;
 * any other requested class leads to an IllegalArgumentException.
 */
package ru.telvolin.paysdk.presentation.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.CardRegisterProcessUseCase
import ru.telvolin.paysdk.domain.usecase.EntryPointsUseCase
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCase
import ru.telvolin.paysdk.domain.usecase.LoyaltyInfoUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.PromoOfferUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.domain.usecase.TopUpLewisConfigUseCase
import ru.telvolin.paysdk.domain.usecase.TopUpLewisUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.CardInfoUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.CashBackUseCase

/**
 * The view model is built with positional arguments in this same order. A new dependency therefore
 * has to be added here, in the argument list below, and in the view model's constructor, all at
 * the matching position.
 */
internal class PayViewModelFactory(
    private val paymenttoolsUseCase: PaymentToolsUseCase,
    private val paymentProcessUseCase: PaymentProcessUseCase,
    private val serviceParamsUseCase: ServiceParamsUseCase,
    private val autoPaymentUseCase: AutoPaymentUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val cashBackUseCase: CashBackUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val fiscalDeliveryUseCase: FiscalDeliveryUseCase,
    private val cardInfoUseCase: CardInfoUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val topUpLewisUseCase: TopUpLewisUseCase,
    private val serviceAccountUseCase: ServiceAccountUseCase,
    private val topUpLewisConfigUseCase: TopUpLewisConfigUseCase,
    private val cardRegisterProcessUseCase: CardRegisterProcessUseCase,
    private val promoOfferUseCase: PromoOfferUseCase,
    private val entryPointsUseCase: EntryPointsUseCase,
    private val loyaltyInfoUseCase: LoyaltyInfoUseCase
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because the isAssignableFrom check guarantees that T is
     * PayFragmentViewModelImpl or one of its supertypes, such as ViewModel itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when PayFragmentViewModelImpl is a subtype of the requested class.
        // Asking for ViewModel::class.java therefore succeeds, while asking for an unrelated
        // ViewModel subclass fails.
        if (modelClass.isAssignableFrom(PayFragmentViewModelImpl::class.java)) {
            // ViewModelProvider calls create only when its store has no instance for the key. Each
            // call builds a fresh view model that shares the factory's dependency objects.
            return PayFragmentViewModelImpl(
                paymenttoolsUseCase,
                paymentProcessUseCase,
                serviceParamsUseCase,
                autoPaymentUseCase,
                autoPaymentRegisterUseCase,
                shareDataRepository,
                paymentScenarioUseCase,
                analyticsUseCase,
                cashBackUseCase,
                successResultScreenVisible,
                resultMessageUseCase,
                fiscalDeliveryUseCase,
                cardInfoUseCase,
                metricPushEvent,
                topUpLewisUseCase,
                serviceAccountUseCase,
                topUpLewisConfigUseCase,
                cardRegisterProcessUseCase,
                promoOfferUseCase,
                entryPointsUseCase,
                loyaltyInfoUseCase
            ) as T
        } else {
            // Thrown for every requested class that the check rejects. The message does not name
            // the rejected class.
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
