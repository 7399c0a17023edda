/*
 * Builds the OTP screen's view model for the lifecycle library's provider. Each create call hands
 * the seven dependencies, in constructor order, to a new OTPFragmentViewModelImpl. Every other
 * requested class is rejected.
 */
package ru.telvolin.paysdk.presentation.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.OTPUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible

internal class OTPViewModelFactory(
    private val otpUseCase: OTPUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes when the requested class is a supertype of the impl, which
        // is what lets the unchecked cast to T below hold.
        if (modelClass.isAssignableFrom(OTPFragmentViewModelImpl::class.java)) {
            return OTPFragmentViewModelImpl(
                otpUseCase,
                successResultScreenVisible,
                resultMessageUseCase,
                analyticsUseCase,
                shareDataRepository,
                autoPaymentRegisterUseCase,
                metricPushEvent,
            ) as T
        }
        // Any other class ends here, so this factory can only serve the OTP view model.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
