/*
 * Creates PaymentToolsFragmentViewModelImpl for ViewModelProvider from five use cases supplied at
 * construction, refusing any requested class the implementation cannot stand in for.
 */
package ru.telvolin.paysdk.presentation.paymenttools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase

internal class PaymentToolsViewModelFactory(
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val resultMessageUseCase: ResultMessageUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the implementation class itself or any supertype, such as
        // ViewModel or PaymentToolsFragmentViewModel. An unrelated class fails the check and
        // throws, so the unchecked cast to T below cannot be reached with the wrong type.
        val isTargetClass = modelClass.isAssignableFrom(PaymentToolsFragmentViewModelImpl::class.java)
        if (!isTargetClass) throw IllegalArgumentException("Unknown ViewModel Class")

        return PaymentToolsFragmentViewModelImpl(
            paymentToolsUseCase,
            analyticsUseCase,
            metricPushEvent,
            paymentScenarioUseCase,
            resultMessageUseCase
        ) as T
    }
}
