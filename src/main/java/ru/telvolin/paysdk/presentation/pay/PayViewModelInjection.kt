/*
 * Builds the pay screen's view-model factory by constructing each use-case implementation by hand
 * and giving it the two shared dependencies taken from MTSPaySdk.instance: the core API and the
 * shared data repository. Control runs one way: a caller asks for the factory, this code builds a
 * fresh object graph for it, and the factory passes those objects on. The analytics and
 * metric-push use cases are not built here but taken ready-made from the SDK instance.
 */
package ru.telvolin.paysdk.presentation.pay

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.CardRegisterProcessUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.EntryPointsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.LoyaltyInfoUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentProcessBuilderUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PromoOfferUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceParamsBuilderUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisibleImpl
import ru.telvolin.paysdk.domain.usecase.TopUpLewisConfigUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.TopUpLewisUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.usecase.CardInfoUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.usecase.CashBackUseCaseImpl

/**
 * Holds no fields, so nothing built here is cached between calls, and two calls yield two
 * independent factories with separate use-case objects.
 */
internal object PayViewModelInjection {

    /**
     * MTSPaySdk.instance is read again for each argument at call time, so the use cases from one
     * call see whatever core API and repository the SDK holds at that moment. Argument order
     * matters where names are omitted: PromoOfferUseCaseImpl and LoyaltyInfoUseCaseImpl take the
     * repository first and the API second, while CardInfoUseCaseImpl, TopUpLewisUseCaseImpl,
     * TopUpLewisConfigUseCaseImpl, CardRegisterProcessUseCaseImpl and EntryPointsUseCaseImpl take
     * the API first.
     */
    fun providePayViewModelFactory(): PayViewModelFactory {
        // The cash-back use case gets its own PaymentToolsUseCaseImpl and
        // PaymentScenarioUseCaseImpl, separate objects from the ones passed as paymenttoolsUseCase
        // and paymentScenarioUseCase. Any state held inside those instances is therefore not
        // shared, although all of them read the same shared data repository. The two builder use
        // cases are created without arguments and exist only inside the process and service-params
        // use cases.
        return PayViewModelFactory(
            paymenttoolsUseCase = PaymentToolsUseCaseImpl(
                paySdkCoreRepository = MTSPaySdk.instance.paySdkCoreApi,
                shareDataRepository = MTSPaySdk.instance.shareDateRepository
            ),
            paymentProcessUseCase = PaymentProcessUseCaseImpl(
                paySdkApi = MTSPaySdk.instance.paySdkCoreApi,
                sharedRepository = MTSPaySdk.instance.shareDateRepository,
                paymentProcessBuilderUseCase = PaymentProcessBuilderUseCaseImpl()
            ),
            serviceParamsUseCase = ServiceParamsUseCaseImpl(
                paySdkCoreRepository = MTSPaySdk.instance.paySdkCoreApi,
                shareDataRepository = MTSPaySdk.instance.shareDateRepository,
                serviceParamsBuilderUseCase = ServiceParamsBuilderUseCaseImpl()
            ),
            autoPaymentUseCase = AutoPaymentUseCaseImpl(
                sharedData = MTSPaySdk.instance.shareDateRepository
            ),
            autoPaymentRegisterUseCase = AutoPaymentRegisterUseCaseImpl(
                paySdkApi = MTSPaySdk.instance.paySdkCoreApi,
                shareDateRepository = MTSPaySdk.instance.shareDateRepository
            ),
            shareDataRepository = MTSPaySdk.instance.shareDateRepository,
            paymentScenarioUseCase = PaymentScenarioUseCaseImpl(MTSPaySdk.instance.shareDateRepository),
            analyticsUseCase = MTSPaySdk.instance.analyticsUseCase,
            cashBackUseCase = CashBackUseCaseImpl(
                paymentToolsUseCase = PaymentToolsUseCaseImpl(
                    paySdkCoreRepository = MTSPaySdk.instance.paySdkCoreApi,
                    shareDataRepository = MTSPaySdk.instance.shareDateRepository
                ),
                paymentScenarioUseCase = PaymentScenarioUseCaseImpl(MTSPaySdk.instance.shareDateRepository),
                shareDataRepository = MTSPaySdk.instance.shareDateRepository
            ),
            successResultScreenVisible = SuccessResultScreenVisibleImpl(MTSPaySdk.instance.shareDateRepository),
            resultMessageUseCase = ResultMessageUseCaseImpl(MTSPaySdk.instance.shareDateRepository),
            fiscalDeliveryUseCase = FiscalDeliveryUseCaseImpl(MTSPaySdk.instance.shareDateRepository),
            cardInfoUseCase = CardInfoUseCaseImpl(MTSPaySdk.instance.paySdkCoreApi, MTSPaySdk.instance.shareDateRepository),
            metricPushEvent = MTSPaySdk.instance.getMetricPushUseCase(),
            topUpLewisUseCase = TopUpLewisUseCaseImpl(MTSPaySdk.instance.paySdkCoreApi,
                MTSPaySdk.instance.shareDateRepository
            ),
            serviceAccountUseCase = ServiceAccountUseCaseImpl(MTSPaySdk.instance.shareDateRepository),
            topUpLewisConfigUseCase = TopUpLewisConfigUseCaseImpl(MTSPaySdk.instance.paySdkCoreApi,
                MTSPaySdk.instance.shareDateRepository
            ),
            cardRegisterProcessUseCase = CardRegisterProcessUseCaseImpl(MTSPaySdk.instance.paySdkCoreApi,
                MTSPaySdk.instance.shareDateRepository
            ),
            promoOfferUseCase = PromoOfferUseCaseImpl(MTSPaySdk.instance.shareDateRepository,
                MTSPaySdk.instance.paySdkCoreApi
            ),
            entryPointsUseCase = EntryPointsUseCaseImpl(
                MTSPaySdk.instance.paySdkCoreApi,
                MTSPaySdk.instance.shareDateRepository
            ),
            loyaltyInfoUseCase = LoyaltyInfoUseCaseImpl(MTSPaySdk.instance.shareDateRepository,
                MTSPaySdk.instance.paySdkCoreApi
            )

        )
    }

}
