/*
 * Stateless single entry point that wraps the seven OTP dependencies into an OTPViewModelFactory,
 * creating a fresh factory on every call.
 */
package ru.telvolin.paysdk.presentation.otp

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.OTPUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible

internal object OTPViewModelInjection {

    fun provideOTPViewModelFactory(
        otpUseCase: OTPUseCase,
        successResultScreenVisible: SuccessResultScreenVisible,
        resultMessageUseCase: ResultMessageUseCase,
        analyticsUseCase: AnalyticsUseCase,
        shareDataRepository: ShareDataRepository,
        autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
        metricPushEvent: MetricPushEvent
    ): OTPViewModelFactory {
        // Each argument has its own type, so passing them out of order fails to compile; a new
        // dependency has to be added both here and in the factory constructor.
        return OTPViewModelFactory(
            otpUseCase,
            successResultScreenVisible,
            resultMessageUseCase,
            analyticsUseCase,
            shareDataRepository,
            autoPaymentRegisterUseCase,
            metricPushEvent
        )
    }
}
