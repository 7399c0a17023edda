/*
 * Runs the top-up step before an SBP payment. onStart reads the top-up info from shared data.
 * Without it, the screen is closed with the current result message. Otherwise the top-up session
 * starts on the io scheduler, with inProgressPay raised while it runs. Success writes the
 * session's answer back into shared data and opens the SBP screen. Failure records the error in
 * shared data, shows it as a toast and returns to the payment screen. Back returns to the payment
 * screen, and onClosePressed() only sends a metric.
 */
package ru.telvolin.paysdk.presentation.topup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.TopUpLewisUseCase
import ru.telvolin.paysdk.domain.usecase.TopUpLewisUseCaseImpl
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/** Tops the virtual card's balance up before the payment: opens the top-up session, then hands over to SBP. */
internal interface TopUpLewisStatusPayFragmentViewModel {
    val toastError: SingleLiveEvent<MTSPayError>
    val inProgressPay: SingleLiveEvent<Boolean>
    val onClosePressed: SingleLiveEvent<MTSPayResultMessage>
    fun onStart()
    fun onBackPressed()
    fun onClosePressed()
}

internal class TopUpLewisStatusPayFragmentViewModelImpl(
    private val topUpLewisUseCase: TopUpLewisUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val metricPushEvent: MetricPushEvent,
) : PaySdkBaseViewModel(), TopUpLewisStatusPayFragmentViewModel {

    override val toastError = SingleLiveEvent<MTSPayError>()
    override val inProgressPay = SingleLiveEvent<Boolean>()
    /**
     * Shares its name with the onClosePressed() method: this property carries the result message
     * that closes the screen, while the method only sends a metric.
     */
    override val onClosePressed = SingleLiveEvent<MTSPayResultMessage>()
    /**
     * Keeps a repeated onStart, such as after the view is recreated, from starting a second
     * session for this view-model.
     */
    private var isStarted = false

    /** Starts once; without top-up data there is nothing to do here and the screen closes. */
    override fun onStart() {
        if (isStarted) return
        isStarted = true
        val info = shareDataRepository.getSharedData().topUpLewisInfo
        if (info == null) {
            onClosePressed.value = resultMessageUseCase.getResultMessage()
            return
        }
        topUpLewisUseCase.startTopUpLewisSession(info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgressPay.value = true }
            .doFinally { inProgressPay.value = false }
            .paySdkSubscribeEx(
                {
                    // The started session's answer replaces the info read above before the SBP
                    // screen is opened.
                    shareDataRepository.getSharedData().topUpLewisInfo = it
                    MTSPaySdk.instance.navigationRouter.showSBPPayFragment()
                },
                {
                    // The error is kept in shared data as well as shown, and then the flow falls
                    // back to the payment screen.
                    shareDataRepository.setError(it.payError)
                    toastError.value = it.payError
                    MTSPaySdk.instance.navigationRouter.showPayFragment()
                },
            )
            .untilCleared()
    }

    override fun onBackPressed() {
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }

    override fun onClosePressed() {
        metricPushEvent.pushUserClosePaymentScreen()
    }
}

internal class TopUpLewisStatusPayViewModelFactory(
    private val topUpLewisUseCase: TopUpLewisUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val metricPushEvent: MetricPushEvent,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts this implementation or any of its supertypes; any other class throws.
        if (modelClass.isAssignableFrom(TopUpLewisStatusPayFragmentViewModelImpl::class.java)) {
            return TopUpLewisStatusPayFragmentViewModelImpl(topUpLewisUseCase, shareDataRepository, resultMessageUseCase, metricPushEvent) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}

/** Use cases from MTSPaySdk.instance, taken at call time. */
internal object TopUpLewisStatusPayViewModelInjection {
    /**
     * Builds new use case objects on each call, with the repository and metric use case read from
     * the SDK instance at that moment.
     */
    fun provideStatusPayViewModelFactory() = TopUpLewisStatusPayViewModelFactory(
        topUpLewisUseCase = TopUpLewisUseCaseImpl(MTSPaySdk.instance.paySdkCoreApi, MTSPaySdk.instance.shareDateRepository),
        shareDataRepository = MTSPaySdk.instance.shareDateRepository,
        resultMessageUseCase = ResultMessageUseCaseImpl(MTSPaySdk.instance.shareDateRepository),
        metricPushEvent = MTSPaySdk.instance.getMetricPushUseCase(),
    )
}
