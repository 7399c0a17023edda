/*
 * Builds the Lewis refill view model for ViewModelProvider from seven dependencies held since
 * construction. create checks the requested class and passes every dependency by name to
 * LewisRefillFragmentViewModelImpl. Any class that fails the check gets an
 * IllegalArgumentException, so this factory serves only that one view model.
 */
package ru.telvolin.paysdk.presentation.pay.lewis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisServiceParamsUseCase

internal class LewisRefillViewModelFactory(
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val serviceParamsUseCase: LewisServiceParamsUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent
) : ViewModelProvider.Factory {

    /**
     * The cast to T below cannot be checked at run time; the suppression covers it, and the
     * assignability check makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for the implementation itself or any supertype of it, such as
        // ViewModel, so asking for a supertype still yields this implementation.
        if (modelClass.isAssignableFrom(LewisRefillFragmentViewModelImpl::class.java)) {
            return LewisRefillFragmentViewModelImpl(
                paymentToolsUseCase = paymentToolsUseCase,
                serviceParamsUseCase = serviceParamsUseCase,
                shareDataRepository = shareDataRepository,
                resultMessageUseCase = resultMessageUseCase,
                paymentScenarioUseCase = paymentScenarioUseCase,
                analyticsUseCase = analyticsUseCase,
                metricPushEvent = metricPushEvent
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class")
        }
    }
}
