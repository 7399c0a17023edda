/*
 * Wires the status-screen factory by hand, without a DI framework. The core API, shared-data
 * repository, analytics and metric objects come from the SDK singleton's instance. The result is
 * passed to StatusPayViewModelFactory. The SDK instance must be set up before this is called,
 * because every argument is read from it.
 */
package ru.telvolin.paysdk.presentation.status

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisibleImpl
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayScreenInfoUseCaseImpl
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayUseCaseImpl

/**
 * Each call builds fresh use case instances. The core API, share data repository, analytics and
 * metric objects are taken from MTSPaySdk.instance at call time.
 */
internal object StatusPayViewModelInjection {

    /**
     * Four use cases wrap the same shareDateRepository property, so they read and write the
     * payment data through whatever repository the SDK holds. StatusPayUseCase and
     * PaymentToolsUseCase are paired with the core API. The analytics use case is passed through
     * as it is.
     */
    fun provideStatusPayViewModelFactory() = StatusPayViewModelFactory(
        statusPayUseCase = StatusPayUseCaseImpl(
            paySdkApi = MTSPaySdk.instance.paySdkCoreApi,
            shareDataRepository = MTSPaySdk.instance.shareDateRepository
        ),
        successResultScreenVisible = SuccessResultScreenVisibleImpl(
            shareDataRepository = MTSPaySdk.instance.shareDateRepository
        ),
        resultMessageUseCase = ResultMessageUseCaseImpl(
            repository = MTSPaySdk.instance.shareDateRepository
        ),
        analyticsUseCase = MTSPaySdk.instance.analyticsUseCase,
        paymentToolsUseCase = PaymentToolsUseCaseImpl(
            paySdkCoreRepository = MTSPaySdk.instance.paySdkCoreApi,
            shareDataRepository = MTSPaySdk.instance.shareDateRepository
        ),
        metricPushEvent = MTSPaySdk.instance.getMetricPushUseCase(),
        statusPayScreenInfoUseCase = StatusPayScreenInfoUseCaseImpl(
            shareDataRepository = MTSPaySdk.instance.shareDateRepository
        )
    )
}
