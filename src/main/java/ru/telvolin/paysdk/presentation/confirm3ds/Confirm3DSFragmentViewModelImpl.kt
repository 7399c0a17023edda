/*
 * Drives the 3DS confirmation screen. It sends the confirm and 3DS2 proceed calls to the
 * card-registration use case in the CARD_REGISTER scenario and to the payment use case in any
 * other scenario, runs them on an IO thread and reports spinners, results and errors to the view
 * through single-shot live events. A successful payment may first register an autopayment, then
 * either opens the result screen or closes the SDK. A registered card closes the SDK with its
 * masked PAN. A countdown timer runs alongside each confirm request and raises longTimeProgress if
 * the request takes too long.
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

/**
 * Реализация вью модели с полями и методами для view фрагмента подтверждения 3DS.
 *
 * @param paymentConfirmUseCase юзкейс подтверждения оплаты
 * @param analyticsUseCase юзкейс аналитики
 * @param successResultScreenVisible юзкейс показа экрана результата оплаты
 * @property resultMessageUseCase юзкейс получения кода закрытия SDK + экран закрыть
 * @property autoPaymentRegisterUseCase юзкейс отвечающий за регистрацию автоплатежей
 */
internal class Confirm3DSFragmentViewModelImpl(
    private val paymentConfirmUseCase: PaymentConfirmUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val cardRegisterConfirmUseCase: CardRegisterConfirmUseCase,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val shareDataRepository: ShareDataRepository
) : PaySdkBaseViewModel(), Confirm3DSFragmentViewModel {

    companion object {
        /**
         * Delay in milliseconds before longTimeProgress turns true: 5000 ms, so a confirm request
         * still pending after five seconds shows the long-wait state.
         */
        private const val DEFAULT_REQUEST_WAITING_TIME = 5000L

        /**
         * Error codes for on3DSWebViewError, picked by the type of the message currently loaded in
         * the web view.
         */
        private const val ERROR_MESSAGE_3DS = "WebView 3DS Error"
        private const val ERROR_MESSAGE_3DS2 = "WebView 3DS2 Error"
        private const val ERROR_MESSAGE_EXT_AUTH = "WebView ExtAuth Error"
        private const val ERROR_MESSAGE_UNKNOWN = "Unknown"
    }

    /**
     * Keeps the last confirm info handed to the web view; onResume compares it with the use case's
     * current info to decide whether the 3DS flow must start again.
     */
    override val paymentWebView3DSMessage: SingleLiveEvent<PaymentProcessConfirmInfo> = SingleLiveEvent()
    override val payment3DS2SFinishConfirm: SingleLiveEvent<PaymentProceedThreeDS2Confirm> = SingleLiveEvent()
    override val paymentWebViewClean: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val start3DSFlow: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Main spinner flag, written by both confirm flows, by registerAutoPayment when is3DS is true
     * and by isWebViewLoading.
     */
    override val inProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Spinner for the 3DS2 proceed path, set on subscribe and cleared only when a 3DS2 confirm
     * step comes back or registerAutoPayment(…, false) finishes.
     */
    override val inProgress3DS2Proceed: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val onClosePressed: SingleLiveEvent<MTSPayResultMessage> = SingleLiveEvent()
    override val toastErrorMessage: SingleLiveEvent<MTSPayError> = SingleLiveEvent()
    override val longTimeProgress = SingleLiveEvent<Boolean>()

    /**
     * Null while no confirm request is timed; start3DSTimer assigns it and cancel3DSTimer clears
     * it.
     */
    private var timer3DS: PaySdkCountDownTimer? = null

    override fun setConfirmInput(inputType: PaymentConfirmInputType) {
        paymentConfirmUseCase.setConfirmInput(inputType)
    }

    override fun paymentConfirm() {
        // CARD_REGISTER runs card registration; every other scenario value runs payment
        // confirmation.
        when (paymentScenarioUseCase.getScenarioType()) {
            PaymentScenarioType.CARD_REGISTER -> startCardRegisterConfirm()
            else -> startPayConfirm()
        }
    }

    private fun startPayConfirm() {
        // Runs only when the use case returns a confirm id; with null nothing is subscribed, so
        // neither the spinner nor the timer starts.
        paymentConfirmUseCase.isConfirmedStarted()?.also { confirmId ->
            var autoPaymentStarted = false

            paymentConfirmUseCase.startConfirm(confirmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    inProgress.value = true
                    start3DSTimer()
                }
                .doFinally {
                    cancel3DSTimer()
                    // Left on when an autopayment registration has been started, so the spinner
                    // carries over into registerAutoPayment, which switches it off in its own
                    // doFinally.
                    // doFinally runs after onSuccess here, so that call has already been
                    // subscribed.
                    if (!autoPaymentStarted) {
                        inProgress.value = false
                    }
                }
                .paySdkSubscribeEx(
                    onSuccess = { result ->
                        result.result?.let {
                            if (autoPaymentRegisterUseCase.isShouldRegisterAutoPayment()) {
                                autoPaymentStarted = true
                                // is3DS true makes registerAutoPayment keep using inProgress, the
                                // same flag this flow left on.
                                registerAutoPayment(it, true)
                            } else {
                                showSuccessPaymentResultView(it)
                            }
                        }
                    },
                    onError = {
                        analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                        showError(it)
                    }
                )
                .untilCleared()
        }
    }

    private fun startCardRegisterConfirm() {
        // Only the presence of a confirm id is checked; the card-register startConfirm takes no
        // id.
        paymentConfirmUseCase.isConfirmedStarted()?.also {

            cardRegisterConfirmUseCase.startConfirm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    inProgress.value = true
                    start3DSTimer()
                }
                .doFinally {
                    cancel3DSTimer()
                    inProgress.value = false
                }
                .paySdkSubscribeEx(
                    onSuccess = { successCloseCardRegister(it) },
                    onError = {
                        showError(it)
                    }
                )
                .untilCleared()
        }
    }

    /**
     * Called after a successful payment. is3DS picks which spinner flag to drive: inProgress for
     * the confirm flow, inProgress3DS2Proceed for the 3DS2 proceed flow.
     */
    private fun registerAutoPayment(result: PaymentSuccessResult, is3DS: Boolean) {
        autoPaymentRegisterUseCase
            .registerAutoPayment(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (is3DS) {
                    inProgress.value = true
                } else {
                    inProgress3DS2Proceed.value = true
                }
            }
            .doFinally {
                // Shown in doFinally, so the payment result screen appears whether registration
                // succeeded or failed; the REGISTER_SUCCESS or REGISTER_ERROR status is already
                // stored, because onSuccess and onError run before doFinally.
                showSuccessPaymentResultView(result)
                // On the 3DS2 path no timer was started, so this only resets longTimeProgress.
                cancel3DSTimer()
                if (is3DS) {
                    inProgress.value = false
                } else {
                    inProgress3DS2Proceed.value = false
                }
            }
            .paySdkSubscribeEx(
                onSuccess = {
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_SUCCESS)
                },
                onError = {
                    sendMetrics(it)
                    analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_ERROR)
                }
            )
            .untilCleared()
    }

    private fun isNewCard(): Boolean {
        // True only when the current payment tool is a NEW_CARD; missing payment tools or a
        // missing current tool give false.
        return shareDataRepository.getPaymentTools()?.currentPaymentTool?.cardType == PaymentMethodType.NEW_CARD
    }

    private fun showError(paySdkException: PaySdkException) {
        sendMetrics(paySdkException)
        // Non-fatal errors return to the pay screen with a toast, except in MINI_WIDGET with a
        // saved card. Example: a fatal error in any scenario opens the result screen, and a
        // non-fatal error in MINI_WIDGET with a NEW_CARD opens the pay fragment plus a toast.
        if (paySdkException.payError.errorIsFatal.not() &&
            (paymentScenarioUseCase.getScenarioType() != PaymentScenarioType.MINI_WIDGET || isNewCard())
        ) {
            MTSPaySdk.instance.navigationRouter.showPayFragment()
            toastErrorMessage.value = paySdkException.payError
        } else {
            MTSPaySdk.instance.navigationRouter.showResultPayScreen()
        }
    }

    private fun showSuccessPaymentResultView(paymentResult: PaymentSuccessResult) {
        // The result is stored before navigating, so the result screen and the close message that
        // follow can read it.
        paymentConfirmUseCase.setPaymentResult(paymentResult)

        if (successResultScreenVisible.isNeedShowSuccessScreen()) {
            MTSPaySdk.instance.navigationRouter.showResultPayScreen()
        } else {
            successClose()
        }
    }

    override fun proceed3DS2(params: String) {
        when (paymentScenarioUseCase.getScenarioType()) {
            PaymentScenarioType.CARD_REGISTER -> registerCardProceed3DS2(params)
            else -> payProceed3DS2(params)
        }
    }

    private fun payProceed3DS2(params: String) {
        // Unlike the confirm flows, this chain has no doFinally and no timer;
        // inProgress3DS2Proceed is cleared only in the confirm branch below or inside
        // registerAutoPayment.
        paymentConfirmUseCase.proceed3DS2(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress3DS2Proceed.value = true
            }
            .paySdkSubscribeEx(
                onSuccess = { result ->
                    result.result?.let { paymentResult ->
                        if (autoPaymentRegisterUseCase.isShouldRegisterAutoPayment()) {
                            registerAutoPayment(paymentResult, false)
                        } else {
                            showSuccessPaymentResultView(paymentResult)
                        }
                    }
                    result.confirm?.also { threeDsConfirm ->
                        inProgress3DS2Proceed.value = false
                        payment3DS2SFinishConfirm.value = threeDsConfirm
                    }
                },
                onError = {
                    analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                    showError(it)
                }
            )
            .untilCleared()
    }

    private fun registerCardProceed3DS2(params: String) {
        cardRegisterConfirmUseCase.proceed3DS2(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress3DS2Proceed.value = true
            }
            .paySdkSubscribeEx(
                onSuccess = { info ->
                    info.binding?.also { successCloseCardRegister(it) }
                    info.finish3ds2?.also { threeDsConfirm ->
                        inProgress3DS2Proceed.value = false
                        payment3DS2SFinishConfirm.value = threeDsConfirm
                    }
                },
                onError = {
                    analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                    showError(it)
                }
            )
            .untilCleared()
    }

    override fun isWebViewLoading(isLoading: Boolean) {
        // Web view page loading reuses the main spinner flag, so a confirm request and page loads
        // share one indicator.
        inProgress.value = isLoading
    }

    override fun onResume() {
        // A confirmation that has already started is resumed by running paymentConfirm again.
        // Otherwise, a missing or changed confirm message is stored and start3DSFlow fires. If the
        // message is unchanged, it is only re-posted without restarting the flow.
        if (paymentConfirmUseCase.isConfirmedStarted() != null) {
            paymentConfirm()
        } else if (paymentWebView3DSMessage.value == null ||
            paymentWebView3DSMessage.value != paymentConfirmUseCase.getPaymentProcessConfirmInfo()
        ) {
            paymentWebView3DSMessage.value = paymentConfirmUseCase.getPaymentProcessConfirmInfo()
            start3DSFlow.value = true
        } else {
            paymentWebView3DSMessage.value = paymentConfirmUseCase.getPaymentProcessConfirmInfo()
        }
    }

    override fun onBack() {
        // In MINI_WIDGET with a saved card, back closes the SDK with the default result message;
        // in any other case it returns to the pay fragment.
        if (
            (paymentScenarioUseCase.getScenarioType() == PaymentScenarioType.MINI_WIDGET && isNewCard().not())
        ) {
            onClosePressed.value = resultMessageUseCase.getResultMessage()
        } else {
            MTSPaySdk.instance.navigationRouter.showPayFragment()
        }
    }

    /**
     * Records analytics and metrics only; the close itself is emitted through the onClosePressed
     * event elsewhere.
     */
    override fun onClosePressed() {
        analyticsUseCase.onButtonCloseSDKStep1()
        metricPushEvent.pushUserClose3dsScreen()
    }

    override fun onAcsUrlSend() {
        metricPushEvent.pushDirectToBankPage()
    }

    override fun on3DSWebViewError(errorMessage: Map<String, String?>) {
        // Nothing is reported while no confirm message has been given to the web view.
        paymentWebView3DSMessage.value?.let {
            val errorCode = when (it) {
                is PaymentProcessCard3DS -> ERROR_MESSAGE_3DS
                is PaymentProcessCard3DS2 -> ERROR_MESSAGE_3DS2
                is PaymentProcessExtAuth -> ERROR_MESSAGE_EXT_AUTH
                else -> ERROR_MESSAGE_UNKNOWN
            }

            metricPushEvent.pushInternalCustomError(
                errorCode,
                errorMessage
            )
        }
    }

    override fun pushStartLoadUrl(message: Map<String, String?>) {
        metricPushEvent.pushStartLoad3DSUrl(message)
    }

    override fun pushFinishLoadUrl(message: Map<String, String?>) {
        metricPushEvent.pushFinishLoad3DSUrl(message)
    }

    override fun pushStartFingerPrint(message: Map<String, String?>) {
        metricPushEvent.pushStart3DSFingerPrint(message)
    }

    override fun pushFinishFingerPrint(message: Map<String, String?>) {
        metricPushEvent.pushFinish3DSFingerPrint(message)
    }

    private fun successCloseCardRegister(registerBinding: RegisterBinding) {
        // Marks the shared payment result as EXECUTED before emitting the close message. When card
        // info is missing, the masked PAN is sent as an empty string.
        shareDataRepository.getSharedData().paymentSuccessResult = PaymentSuccessResult(
            status = PaymentConfirmStatusType.EXECUTED
        )
        onClosePressed.value = resultMessageUseCase.getResultMessage(
            MTSPayActionMessage(
                cardRegisterMessage = MTSPayCardRegisterMessage(
                    maskedPan = registerBinding.cardInfo?.maskedPan ?: ""
                )
            )
        )
    }

    /**
     * Used when the success screen is not needed: it logs success and close analytics, then closes
     * the SDK with the default result message.
     */
    private fun successClose() {
        analyticsUseCase.onPaySuccess()
        analyticsUseCase.onButtonCloseSDKStep1()
        onClosePressed.value = resultMessageUseCase.getResultMessage()
    }

    private fun start3DSTimer() {
        // Resets the flag so a timeout left over from an earlier request is not shown for the new
        // one.
        longTimeProgress.value = false
        timer3DS = PaySdkCountDownTimer(DEFAULT_REQUEST_WAITING_TIME).apply {
            // Fires once after DEFAULT_REQUEST_WAITING_TIME unless cancel3DSTimer cancels the
            // timer first.
            setCountDownTimerFinished { longTimeProgress.value = true }
        }
        timer3DS?.start()
    }

    private fun cancel3DSTimer() {
        // Resetting the flag here hides the long-wait state as soon as the request ends, whichever
        // way it ends.
        longTimeProgress.value = false
        timer3DS?.cancelWithOutNotify()
        timer3DS = null
    }
}
