/*
 * Wires the result-screen view model factory from state held by MTSPaySdk.instance. Each call
 * builds new use-case objects around the repository, core API, analytics use case and metric push
 * use case read from that instance, then passes them into a fresh ResultPayViewModelFactory.
 * Nothing is cached here, so every factory reflects the SDK state at the moment it is requested.
 */
package ru.telvolin.paysdk.presentation.result

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PromoOfferUseCase
import ru.telvolin.paysdk.domain.usecase.PromoOfferUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCaseImpl
import ru.telvolin.paysdk.presentation.result.usecase.ResultScreenConfigUseCase
import ru.telvolin.paysdk.presentation.result.usecase.ResultScreenConfigUseCaseImpl
import ru.telvolin.paysdk.presentation.result.usecase.TopUpRefillOptionsUseCase
import ru.telvolin.paysdk.presentation.result.usecase.TopUpRefillOptionsUseCaseImpl

/**
 * Класс для внедрения зависимостей во [ResultPayFragmentViewModelImpl]
 */
internal object ResultPayViewModelInjection {

    /**
     * Провайдер фабрики для создания [ResultPayFragmentViewModelImpl]
     */
    fun provideResultPayViewModelFactory(): ResultPayViewModelFactory {
        // PaymentToolsUseCaseImpl is only built as an inner dependency of the screen-config use
        // case and is not handed to the factory itself. The repository read from
        // shareDateRepository is passed to the config, payment-tools, message, promo,
        // session-scenario and top-up use cases and also directly to the factory, so all of them
        // work from that repository's data. The promo use case and payment-tools use case are the
        // only ones here that also receive paySdkCoreApi. Named arguments keep the mapping to the
        // factory parameters independent of the order they are written in.
        return ResultPayViewModelFactory(
            resultPaymentUseCase = ResultScreenConfigUseCaseImpl(
                MTSPaySdk.instance.shareDateRepository,
                PaymentToolsUseCaseImpl(
                    MTSPaySdk.instance.paySdkCoreApi,
                    MTSPaySdk.instance.shareDateRepository
                ) as PaymentToolsUseCase
            ) as ResultScreenConfigUseCase,
            resultMessageUseCase = ResultMessageUseCaseImpl(MTSPaySdk.instance.shareDateRepository) as ResultMessageUseCase,
            analyticsUseCase = MTSPaySdk.instance.analyticsUseCase,
            metricPushEvent = MTSPaySdk.instance.getMetricPushUseCase(),
            promoOfferUseCase = PromoOfferUseCaseImpl(
                MTSPaySdk.instance.shareDateRepository,
                MTSPaySdk.instance.paySdkCoreApi
            ) as PromoOfferUseCase,
            sessionScenarioUseCase = SessionScenarioUseCaseImpl(MTSPaySdk.instance.shareDateRepository) as SessionScenarioUseCase,
            topUpRefillOptionsUseCase = TopUpRefillOptionsUseCaseImpl(MTSPaySdk.instance.shareDateRepository) as TopUpRefillOptionsUseCase,
            shareDataRepository = MTSPaySdk.instance.shareDateRepository
        )
    }
}
