/*
 * Drives the payment result screen by turning a screen config and user taps into one-shot events
 * the fragment observes. onStart reads the config, publishes it, and branches on success, pay
 * error or critical error to send metrics and analytics, show the autopayment result and load or
 * re-emit a promo offer. Button, close and promo handlers later read the stored config to choose
 * which event to emit. Private flags keep the show analytics and promo show metric to one send
 * each, and clearFlags resets them when a new or repeat payment starts.
 */
package ru.telvolin.paysdk.presentation.result

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.contracts.MTSPayActionMessage
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PromoOfferUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SessionScenarioUseCase
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultScreenAction
import ru.telvolin.paysdk.presentation.result.model.ResultScreenActionType
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdk.presentation.result.usecase.ResultScreenConfigUseCase
import ru.telvolin.paysdk.presentation.result.usecase.TopUpRefillOptionsUseCase
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.SDKScreens
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.extPaySdkNotifyObserver
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

/**
 * Реализация вью модели
 *
 * @property resultPaymentUseCase UseCase для работы с данными
 * @property resultMessageUseCase UseCase для формирования и получения данных о результале работы фичи
 * @property analyticsUseCase UseCase отправки аналитики
 */
internal class ResultPayFragmentViewModelImpl constructor(
    private val resultPaymentUseCase: ResultScreenConfigUseCase,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val promoOfferUseCase: PromoOfferUseCase,
    private val sessionScenarioUseCase: SessionScenarioUseCase,
    private val topUpRefillOptionsUseCase: TopUpRefillOptionsUseCase,
    private val shareDataRepository: ShareDataRepository,
) : PaySdkBaseViewModel(), ResultPayFragmentViewModel {

    /**
     * Later handlers branch on resultConfig.value, so onStart must run first; until then the value
     * is null, the safe casts yield null and those branches do nothing.
     */
    override val resultConfig = SingleLiveEvent<ResultScreenConfig>()
    override val resultPay: SingleLiveEvent<MTSPayResultMessage> = SingleLiveEvent()
    override val resultButtonAction: SingleLiveEvent<ResultScreenAction> = SingleLiveEvent()
    override val newPayAction: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val repeatPayAction: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val newRefillAfterTopUpLewis: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val copyError: SingleLiveEvent<List<DescriptionVHData>> = SingleLiveEvent()
    override val autoPaymentResult: SingleLiveEvent<AutoPaymentResult> = SingleLiveEvent()
    override val promoData: SingleLiveEvent<PromoOfferOfferData> = SingleLiveEvent()
    /**
     * Reset to null on every onStart and set only when a non-Lewis offer has a non-empty link.
     */
    override val openBannerLink: SingleLiveEvent<String?> = SingleLiveEvent()

    /**
     * Set once the show-screen analytics has been sent and cleared by clearFlags, so a repeated
     * onStart does not resend it.
     */
    private var isSentAnalyticsShowScreen: Boolean = false
    private var isSentEventShowPromo: Boolean = false
    private var isHidePromo: Boolean = false
    /**
     * Starts true so the first successful onStart shows the autopayment result. It is then set
     * false, and any button tap sets it true again, so the result is shown once per visit.
     */
    private var autoPaymentToastShow: Boolean = true

    override fun onStart() {
        openBannerLink.value = null
        with(resultPaymentUseCase.getResultScreenConfig()) {
            resultConfig.value = this
            when (this) {
                is PaySuccess -> {
                    // Sent on every successful onStart with no flag guarding it, unlike the show
                    // analytics below.
                    metricPushEvent.pushSuccessPay(this.payWithTopUpLewis)
                    sendAPEvent(this.autoPaymentData)
                    // Payment success analytics is only sent for EXECUTED and IN_PROGRESS; any
                    // other confirm status skips both calls.
                    when (this.paymentStatusType) {
                        PaymentConfirmStatusType.EXECUTED,
                        PaymentConfirmStatusType.IN_PROGRESS -> {
                            analyticsUseCase.onPaySuccess()
                            sendShowAnalytics()
                        }
                        else -> { /* do nothing */ }
                    }
                    autoPaymentData?.let {
                        if (autoPaymentToastShow) {
                            autoPaymentResult.value = it
                            autoPaymentToastShow = false
                        }
                    }
                    // An already loaded promo that the user has not hidden is re-emitted without a
                    // new request. If none is loaded, or it was hidden, getPromoOffer fetches a
                    // fresh one.
                    if (promoData.value != null && !isHidePromo) promoData.extPaySdkNotifyObserver() else getPromoOffer()
                }
                is PayError -> {
                    sendAPEvent(this.autoPaymentData)
                    analyticsUseCase.onPayError()
                }
                is CriticalError -> { /* do nothing */ }
            }
        }
        // Emitted after the config branch for all three config kinds, using the default message.
        resultPay.value = resultMessageUseCase.getResultMessage()
    }

    override fun onAPParamsResultClicked() {
        analyticsUseCase.onTapParamsAPResult()
    }

    override fun onShowPromo(offerData: PromoOfferOfferData) {
        // Sent only once until clearFlags runs, even if the fragment reports the promo shown many
        // times.
        if (!isSentEventShowPromo) {
            metricPushEvent.pushShowPromo(
                offerData,
                SDKScreens.RESULT,
                shareDataRepository.getSharedData().simpleRefillInit?.payerData?.profile?.phone ?: "",
                shareDataRepository.getSharedData().servicesParams?.name ?: ""
            )
            isSentEventShowPromo = true
        }
    }

    override fun onClickPromo(offerData: PromoOfferOfferData) {
        metricPushEvent.pushClickPromo(
            offerData,
            SDKScreens.RESULT,
            shareDataRepository.getSharedData().simpleRefillInit?.payerData?.profile?.phone ?: "",
            shareDataRepository.getSharedData().servicesParams?.name ?: ""
        )

        // Lewis offers close the screen with action message code 3. Other offers only open a link
        // when it is non-empty, so an offer without a link records the click metric and does
        // nothing else.
        if (promoOfferUseCase.isLewisOffer(offerData)) {
            resultButtonAction.value = ResultScreenAction(
                ResultScreenActionType.CLOSE,
                resultMessageUseCase.getResultMessage(MTSPayActionMessage(3))
            )
        } else {
            if (!offerData.template.link.isNullOrEmpty()) openBannerLink.value = offerData.template.link
        }
    }

    override fun onHidePromo(offerData: PromoOfferOfferData) {
        metricPushEvent.pushHidePromo(
            offerData,
            SDKScreens.RESULT,
            shareDataRepository.getSharedData().simpleRefillInit?.payerData?.profile?.phone ?: "",
            shareDataRepository.getSharedData().servicesParams?.name ?: ""
        )
        // Makes the next onStart fetch a promo instead of re-emitting the hidden one.
        isHidePromo = true
    }

    override fun actionButtonClicked(buttonType: ButtonType) {
        analyticsUseCase.onTapResultButton(buttonType)
        // Re-arms the autopayment result so it shows again on the next onStart.
        autoPaymentToastShow = true

        when (buttonType) {
            ButtonType.AUTO_PAY_OPEN_ACTION -> {
                (resultConfig.value as? PaySuccess)?.autoPaymentData?.let {
                    // The analytics argument is the inverse of resultFromAutoPayment: true sends
                    // false, and false sends true. With no PaySuccess or no autopayment data the
                    // analytics call is skipped, but the close action with code 1 is still
                    // emitted.
                    if (it.resultFromAutoPayment) {
                        analyticsUseCase.onTapOpenAPResult(false)
                    } else {
                        analyticsUseCase.onTapOpenAPResult(true)
                    }
                }
                resultButtonAction.value = ResultScreenAction(
                    ResultScreenActionType.CLOSE,
                    resultMessageUseCase.getResultMessage(MTSPayActionMessage(1))
                )
            }
            ButtonType.AUTO_PAY_CONNECT -> {
                (resultConfig.value as? PaySuccess)?.autoPaymentData?.let {
                    // Same inversion as the open action above. Navigation here goes straight
                    // through the SDK router rather than through an event.
                    if (it.resultFromAutoPayment) {
                        analyticsUseCase.onButtonAPResultSettings(false)
                    } else {
                        analyticsUseCase.onButtonAPResultSettings(true)
                    }
                }
                metricPushEvent.pushAutoPaymentConnectAfter()
                MTSPaySdk.instance.navigationRouter.showAutoPaymentFragment()
            }
            ButtonType.NEW_PAY -> {
                // Clearing the flags first lets the next result screen resend show analytics and
                // the promo metric and fetch a promo again.
                clearFlags()
                newPayAction.value = true
            }
            ButtonType.REPEAT -> {
                clearFlags()
                repeatPayAction.value = true
            }
            // Closes with action message code 2.
            ButtonType.CALL_SUPPORT -> resultButtonAction.value =
                ResultScreenAction(
                    ResultScreenActionType.CLOSE,
                    resultMessageUseCase.getResultMessage(MTSPayActionMessage(2)),
                )
            // Emits the error rows only when the config is a PayError; any other config does
            // nothing.
            ButtonType.COPY_ERROR -> {
                (resultConfig.value as? PayError)?.let { copyError.value = it.errorVHData }
            }
            ButtonType.CHECK -> { /* do nothing */ }
        }
    }

    override fun onCloseClicked() {
        analyticsUseCase.onButtonCloseSDKStep1()
        if (resultConfig.value !is PaySuccess) {
            analyticsUseCase.sdkLewisOnTapCloseResultFailureScreen()
        } else {
            analyticsUseCase.sdkLewisOnTapCloseResultSuccessScreen()
        }
        // The refill scenario needs a success plus both use case checks. When it opens, no close
        // action and no close metrics are sent.
        if (
            resultConfig.value is PaySuccess
            && sessionScenarioUseCase.isOutsideTopUpLewis()
            && topUpRefillOptionsUseCase.isNeedOpenRefillScenario()
        ) {
            newRefillAfterTopUpLewis.value = true
        } else {
            // используем обычную логику
            resultButtonAction.value =
                ResultScreenAction(
                    ResultScreenActionType.CLOSE,
                    resultMessageUseCase.getResultMessage()
                )

            // Failure metrics are sent only when the error config carries an error; a null config
            // sends nothing.
            when (val screenConfig = resultConfig.value) {
                is CriticalError -> screenConfig.error?.let { sendFailureMetrics(it) }
                is PayError -> screenConfig.error?.let { sendFailureMetrics(it) }
                is PaySuccess -> metricPushEvent.pushUserCloseSuccessScreen()
                null -> { /* do nothing */ }
            }
        }
    }

    /**
     * Only REGISTER_SUCCESS and REGISTER_ERROR send events, and null data sends nothing. Success
     * sends both a metric and analytics, while error sends analytics only.
     */
    private fun sendAPEvent(autoPaymentData: AutoPaymentResult?) {
        autoPaymentData?.let {
            when (it.autoPaymentStatusType) {
                AutoPaymentStatusType.REGISTER_SUCCESS -> {
                    metricPushEvent.pushAutoPaymentConnectSuccess()
                    analyticsUseCase.onAPSuccess(it.resultFromAutoPayment)
                }
                AutoPaymentStatusType.REGISTER_ERROR -> analyticsUseCase.onAPError(it.resultFromAutoPayment)
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * An empty error code sends the failure-screen metric. A non-empty code sends the error-screen
     * metric only when the error is fatal, and a non-fatal error with a code sends nothing.
     */
    private fun sendFailureMetrics(error: MTSPayError) {
        if (error.errorCode.isEmpty()) {
            metricPushEvent.pushUserCloseFailureScreen()
        } else if (error.errorIsFatal) {
            metricPushEvent.pushUserCloseErrorScreen()
        }
    }

    private fun sendShowAnalytics() {
        if (!isSentAnalyticsShowScreen) {
            analyticsUseCase.sdkLewisOnShowResultScreen()
            isSentAnalyticsShowScreen = true
        }
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread. The subscription is
     * registered with untilCleared.
     */
    private fun getPromoOffer() {
        this.promoOfferUseCase
            .getPromoOffer(SDKScreens.RESULT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .paySdkSubscribeEx(
                { it.offerData?.let { promo -> promoData.value = promo } },
                { promoData.value = null },
            )
            .untilCleared()
    }

    /**
     * autoPaymentToastShow is not reset here, because actionButtonClicked already sets it before
     * calling this.
     */
    private fun clearFlags() {
        isSentAnalyticsShowScreen = false
        isSentEventShowPromo = false
        isHidePromo = false
    }
}
