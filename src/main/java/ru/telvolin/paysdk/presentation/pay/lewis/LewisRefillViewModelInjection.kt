/*
 * Assembles the Lewis refill factory from the shared MTSPaySdk instance. The core API, share-data
 * repository, analytics use case and metric use case are read from that instance. The payment
 * tools, service params, result message and payment scenario use cases are built fresh on each
 * call around those shared parts.
 */
package ru.telvolin.paysdk.presentation.pay.lewis

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisServiceParamsUseCaseImpl

internal object LewisRefillViewModelInjection {
    /**
     * Reads MTSPaySdk.instance on every call, so the SDK instance must be available before a
     * factory is requested.
     */
    fun providePayViewModelFactory() = LewisRefillViewModelFactory(
        paymentToolsUseCase = PaymentToolsUseCaseImpl(
            paySdkCoreRepository = MTSPaySdk.instance.paySdkCoreApi,
            shareDataRepository = MTSPaySdk.instance.shareDateRepository
        ),
        serviceParamsUseCase = LewisServiceParamsUseCaseImpl(
            service = MTSPaySdk.instance.paySdkCoreApi,
            repository = MTSPaySdk.instance.shareDateRepository
        ),
        shareDataRepository = MTSPaySdk.instance.shareDateRepository,
        resultMessageUseCase = ResultMessageUseCaseImpl(
            repository = MTSPaySdk.instance.shareDateRepository
        ),
        paymentScenarioUseCase = PaymentScenarioUseCaseImpl(
            shareDataRepository = MTSPaySdk.instance.shareDateRepository
        ),
        analyticsUseCase = MTSPaySdk.instance.analyticsUseCase,
        metricPushEvent = MTSPaySdk.instance.getMetricPushUseCase()
    )
}
