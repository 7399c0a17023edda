/*
 * Builds the screen's view model factory from dependencies taken from the MTSPaySdk singleton.
 */
package ru.telvolin.paysdk.presentation.paymenttools

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl

internal object PaymentToolsViewModelInjection {

    /**
     * Each call creates fresh use case instances, all sharing the SDK's shareDateRepository.
     * Analytics and the metric pusher come straight from the SDK instance.
     */
    fun provideViewModelFactory(): PaymentToolsViewModelFactory {
        return PaymentToolsViewModelFactory(
            PaymentToolsUseCaseImpl(
                MTSPaySdk.instance.paySdkCoreApi,
                MTSPaySdk.instance.shareDateRepository
            ),
            MTSPaySdk.instance.analyticsUseCase,
            MTSPaySdk.instance.getMetricPushUseCase(),
            PaymentScenarioUseCaseImpl(MTSPaySdk.instance.shareDateRepository),
            ResultMessageUseCaseImpl(MTSPaySdk.instance.shareDateRepository)
        )
    }
}
