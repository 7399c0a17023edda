/*
 * Backs the mini widget's first screen. onStart passes straight on to the payment tools screen.
 * onClosedPressed sends the close metric and then posts the current result message on
 * onSuccessClosed for the view.
 */
package ru.telvolin.paysdk.presentation.widget.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/** First screen of the mini widget: it leads on to the choice of a payment tool; closing ends the widget with its result. */
internal interface WidgetInitFragmentViewModel {
    val onSuccessClosed: SingleLiveEvent<MTSPayResultMessage>
    fun onStart()
    fun onClosedPressed()
}

internal class WidgetInitFragmentViewModelImpl(
    private val resultMessageUseCase: ResultMessageUseCase,
    private val metricPushEvent: MetricPushEvent,
) : PaySdkBaseViewModel(), WidgetInitFragmentViewModel {

    override val onSuccessClosed = SingleLiveEvent<MTSPayResultMessage>()

    /**
     * Has no once-only guard: every call opens the payment tools screen again.
     */
    override fun onStart() {
        MTSPaySdk.instance.navigationRouter.showPaymentToolsFragment()
    }

    override fun onClosedPressed() {
        metricPushEvent.pushUserCloseInitScreen()
        // The result message is built at the moment of closing, after the metric is sent.
        onSuccessClosed.value = resultMessageUseCase.getResultMessage()
    }
}

internal class WidgetInitViewModelFactory(
    private val resultMessageUseCase: ResultMessageUseCase,
    private val metricPushEvent: MetricPushEvent,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for this implementation and its supertypes; anything else throws.
        if (modelClass.isAssignableFrom(WidgetInitFragmentViewModelImpl::class.java)) {
            return WidgetInitFragmentViewModelImpl(resultMessageUseCase, metricPushEvent) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}

internal object WidgetInitViewModelInjection {
    /**
     * Builds a new result message use case from the SDK instance's repository on each call.
     */
    fun provideWidgetInitViewModelFactory() = WidgetInitViewModelFactory(
        resultMessageUseCase = ResultMessageUseCaseImpl(MTSPaySdk.instance.shareDateRepository),
        metricPushEvent = MTSPaySdk.instance.getMetricPushUseCase(),
    )
}
