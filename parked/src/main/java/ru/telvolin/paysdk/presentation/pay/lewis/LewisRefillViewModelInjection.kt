package ru.telvolin.paysdk.presentation.pay.lewis

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisServiceParamsUseCaseImpl

internal object LewisRefillViewModelInjection {
    /**
     * MTSPaySdk.instance is read on each call, not when the object loads. Each call returns a new
     * factory with new use case instances, and every consumer gets its own getShareDateRepository
     * result.
     */
    fun providePayViewModelFactory() = LewisRefillViewModelFactory(
        paymentToolsUseCase = PaymentToolsUseCaseImpl(
            service = MTSPaySdk.instance.getPaySdkCoreApi(),
            repository = MTSPaySdk.instance.getShareDateRepository()
        ),
        serviceParamsUseCase = LewisServiceParamsUseCaseImpl(
            service = MTSPaySdk.instance.getPaySdkCoreApi(),
            repository = MTSPaySdk.instance.getShareDateRepository()
        ),
        shareDataRepository = MTSPaySdk.instance.getShareDateRepository(),
        resultMessageUseCase = ResultMessageUseCaseImpl(
            repository = MTSPaySdk.instance.getShareDateRepository()
        ),
        paymentScenarioUseCase = PaymentScenarioUseCaseImpl(
            repository = MTSPaySdk.instance.getShareDateRepository()
        ),
        analyticsUseCase = MTSPaySdk.instance.getAnalyticsUseCase(),
        metricPushEvent = MTSPaySdk.instance.getMetricPushUseCase()
    )
}
