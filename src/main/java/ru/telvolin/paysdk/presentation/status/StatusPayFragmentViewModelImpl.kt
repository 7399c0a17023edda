/*
 * Drives the payment status screen. onStart publishes the merchant name, subscribes to the payment
 * status on an IO thread and handles the results on the main thread. A final status either opens
 * the result screen or closes the screen with a result message. A non-fatal error sends the user
 * back to payment with a toast, and a fatal one opens the result screen. Navigation goes through
 * the SDK-wide router, and the subscription is tied to the view model's clear through
 * untilCleared.
 */
package ru.telvolin.paysdk.presentation.status

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayScreenInfoUseCase
import ru.telvolin.paysdk.presentation.status.usecase.StatusPayUseCase
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeObsEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class StatusPayFragmentViewModelImpl(
    private val statusPayUseCase: StatusPayUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val statusPayScreenInfoUseCase: StatusPayScreenInfoUseCase,
) : PaySdkBaseViewModel(), StatusPayFragmentViewModel {

    override val onClosePressed = SingleLiveEvent<MTSPayResultMessage>()
    override val merchantName = SingleLiveEvent<String>()
    override val toastError = SingleLiveEvent<MTSPayError>()

    override fun onBackPressed() {
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }

    override fun onClosePressed() {
        metricPushEvent.pushUserCloseMobileCommerceScreen()
    }

    override fun onStart() {
        // Published again on every call, so each fragment resume refreshes the merchant title.
        merchantName.value = statusPayScreenInfoUseCase.getPayDetails()
        statusPayUseCase.statusPay()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .paySdkSubscribeObsEx({
                // Only a non-null result whose status is not IN_PROGRESS counts as final; other
                // emissions are ignored and the subscription keeps waiting.
                if (it.result != null && it.result?.status != PaymentConfirmStatusType.IN_PROGRESS) {
                    // Called directly once a final status arrives, before choosing where to
                    // navigate.
                    onCleared()
                    if (successResultScreenVisible.isNeedShowSuccessScreen()) {
                        MTSPaySdk.instance.navigationRouter.showResultPayScreen()
                    } else {
                        successClose()
                    }
                }
            }, {
                sendMetrics(it)
                // Worked cases: a non-fatal error with a code drops the mobile-commerce tool,
                // shows a toast and returns to payment; a fatal error opens the result screen; a
                // non-fatal error with an empty code is only sent to metrics.
                when {
                    it.payError.errorCode.isNotEmpty() && !it.payError.errorIsFatal -> {
                        paymentToolsUseCase.removeExtMobileCommerce()
                        toastError.value = it.payError
                        MTSPaySdk.instance.navigationRouter.showPayFragment()
                    }
                    it.payError.errorIsFatal -> {
                        MTSPaySdk.instance.navigationRouter.showResultPayScreen()
                    }
                }
            })
            .untilCleared()
    }

    private fun successClose() {
        analyticsUseCase.onPaySuccess()
        analyticsUseCase.onButtonCloseSDKStep1()
        // The fragment's observer puts this message into the activity result and finishes the
        // activity.
        onClosePressed.value = resultMessageUseCase.getResultMessage()
    }

    override fun changePaymentMethod() {
        MTSPaySdk.instance.navigationRouter.showPaymentToolsFragment()
    }

    override fun showIncomingSMS() {
    }
}
