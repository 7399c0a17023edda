package ru.telvolin.paysdk.presentation.status

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisibleImpl
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayScreenInfoUseCaseImpl
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayUseCaseImpl

/**
 * Each call builds fresh use case instances. The core API, share data repository, analytics and
 * metric objects are taken from MTSPaySdk.getInstance() at call time.
 */
internal object StatusPayViewModelInjection {

    fun provideStatusPayViewModelFactory() = StatusPayViewModelFactory(
        statusPayUseCase = StatusPayUseCaseImpl(
            paySdkApi = MTSPaySdk.getInstance().getPaySdkCoreApi(),
            shareDataRepository = MTSPaySdk.getInstance().getShareDateRepository()
        ),
        successResultScreenVisible = SuccessResultScreenVisibleImpl(
            shareDataRepository = MTSPaySdk.getInstance().getShareDateRepository()
        ),
        resultMessageUseCase = ResultMessageUseCaseImpl(
            shareDataRepository = MTSPaySdk.getInstance().getShareDateRepository()
        ),
        analyticsUseCase = MTSPaySdk.getInstance().getAnalyticsUseCase(),
        paymentToolsUseCase = PaymentToolsUseCaseImpl(
            paySdkApi = MTSPaySdk.getInstance().getPaySdkCoreApi(),
            shareDataRepository = MTSPaySdk.getInstance().getShareDateRepository()
        ),
        metricPushEvent = MTSPaySdk.getInstance().getMetricPushUseCase(),
        statusPayScreenInfoUseCase = StatusPayScreenInfoUseCaseImpl(
            shareDataRepository = MTSPaySdk.getInstance().getShareDateRepository()
        )
    )
}
