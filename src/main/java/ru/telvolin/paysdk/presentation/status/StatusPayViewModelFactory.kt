/*
 * Builds the status-screen view model for the payment result fragment from seven use cases passed
 * in by the caller. The factory keeps those use cases and hands each one, unchanged, to every
 * StatusPayFragmentViewModelImpl it creates. It supports only that one view model class.
 */
package ru.telvolin.paysdk.presentation.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayScreenInfoUseCase
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayUseCase

/**
 * Фабрика для создания ViewModel для фрагмента с результатом платежа
 */
internal class StatusPayViewModelFactory(
    private val statusPayUseCase: StatusPayUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val statusPayScreenInfoUseCase: StatusPayScreenInfoUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom matches when the requested class is StatusPayFragmentViewModelImpl or
        // any supertype of it, such as ViewModel itself. That check guarantees the unchecked cast
        // to T holds.
        if (modelClass.isAssignableFrom(StatusPayFragmentViewModelImpl::class.java)) {
            return StatusPayFragmentViewModelImpl(
                statusPayUseCase = statusPayUseCase,
                successResultScreenVisible = successResultScreenVisible,
                resultMessageUseCase = resultMessageUseCase,
                analyticsUseCase = analyticsUseCase,
                paymentToolsUseCase = paymentToolsUseCase,
                metricPushEvent = metricPushEvent,
                statusPayScreenInfoUseCase = statusPayScreenInfoUseCase
            ) as T
        }

        // Any class outside that hierarchy, including an unrelated ViewModel subclass, ends here
        // instead of getting a wrong instance.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
