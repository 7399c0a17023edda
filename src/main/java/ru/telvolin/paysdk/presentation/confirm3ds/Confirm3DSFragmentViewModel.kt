/*
 * Declares what Confirm3DSFragment and its view model exchange: events the fragment observes to
 * load, clear and close the bank page, and calls the fragment makes from its UI and WebView
 * callbacks. The fragment expects the confirm info event before the start event, and it sets the
 * confirm input before each page kind is loaded.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.contracts.MTSPayActionMessage
import ru.telvolin.paysdk.contracts.MTSPayCardRegisterMessage
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.confirm3ds.usecase.CardRegisterConfirmUseCase
import ru.telvolin.paysdk.presentation.confirm3ds.usecase.PaymentConfirmUseCase
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Confirm
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS2
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessExtAuth
import ru.telvolin.paysdkcore.domain.model.service.ewallet.register.RegisterBinding
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.utils.PaySdkCountDownTimer

internal interface Confirm3DSFragmentViewModel {
    /**
     * The fragment stores this info and uses it only when start3DSFlow later posts true.
     */
    val paymentWebView3DSMessage: SingleLiveEvent<PaymentProcessConfirmInfo>
    /**
     * The fragment posts its creq to acsUrl and ignores it when acsUrl is null.
     */
    val payment3DS2SFinishConfirm: SingleLiveEvent<PaymentProceedThreeDS2Confirm>
    /**
     * True makes the fragment load about:blank.
     */
    val paymentWebViewClean: SingleLiveEvent<Boolean>
    val start3DSFlow: SingleLiveEvent<Boolean>
    val inProgress: SingleLiveEvent<Boolean>
    val inProgress3DS2Proceed: SingleLiveEvent<Boolean>
    /**
     * The fragment finishes the activity with code 399 and this message.
     */
    val onClosePressed: SingleLiveEvent<MTSPayResultMessage>
    val toastErrorMessage: SingleLiveEvent<MTSPayError>
    val longTimeProgress: SingleLiveEvent<Boolean>
    /**
     * Called by the fragment before it loads the page for each confirmation kind.
     */
    fun setConfirmInput(inputType: PaymentConfirmInputType)
    /**
     * Called once the WebView starts loading the return URL.
     */
    fun paymentConfirm()
    /**
     * The argument is the 3DS server transaction id, or "" when it is null.
     */
    fun proceed3DS2(params: String)
    fun isWebViewLoading(isLoading: Boolean)
    fun onResume()
    fun onBack()
    fun onClosePressed()
    /**
     * Called after the 3DS POST or the external-auth load, even when there was no URL to open.
     */
    fun onAcsUrlSend()
    /**
     * Main-frame failures only, with the keys "url" and "error".
     */
    fun on3DSWebViewError(errorMessage: Map<String, String?>)
    /**
     * The metric calls below each get the page URL under the key "url".
     */
    fun pushStartLoadUrl(message: Map<String, String?>)
    fun pushFinishLoadUrl(message: Map<String, String?>)
    fun pushStartFingerPrint(message: Map<String, String?>)
    fun pushFinishFingerPrint(message: Map<String, String?>)
}
