/*
 * Supplies the Android ViewModelProvider with the result-screen view model, built from the eight
 * dependencies this factory was constructed with, so every view model it creates gets those same
 * dependency objects.
 */
package ru.telvolin.paysdk.presentation.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PromoOfferUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCase
import ru.telvolin.paysdk.presentation.result.usecase.ResultScreenConfigUseCase
import ru.telvolin.paysdk.presentation.result.usecase.TopUpRefillOptionsUseCase

/**
 * Фабрика для создания необходимого экземпляра [ResultPayFragmentViewModelImpl]
 */
internal class ResultPayViewModelFactory(
    private val resultPaymentUseCase: ResultScreenConfigUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val promoOfferUseCase: PromoOfferUseCase,
    private val sessionScenarioUseCase: SessionScenarioUseCase,
    private val topUpRefillOptionsUseCase: TopUpRefillOptionsUseCase,
    private val shareDataRepository: ShareDataRepository
) : ViewModelProvider.Factory {

    /**
     * Called by the ViewModelProvider with the class it was asked for; the built object is cast to
     * T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This holds when modelClass is ResultPayFragmentViewModelImpl or one of its supertypes,
        // so a request for plain ViewModel also matches, while a subclass of the implementation
        // does not.
        if (modelClass.isAssignableFrom(ResultPayFragmentViewModelImpl::class.java)) {
            // The arguments are positional, so their order must keep matching the view model
            // constructor's parameter order.
            return ResultPayFragmentViewModelImpl(
                resultPaymentUseCase,
                resultMessageUseCase,
                analyticsUseCase,
                metricPushEvent,
                promoOfferUseCase,
                sessionScenarioUseCase,
                topUpRefillOptionsUseCase,
                shareDataRepository
            ) as T
        }

        // Any other requested class fails here instead of getting a default view model.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
