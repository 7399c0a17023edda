/*
 * Drives the one-time-code screen of a payment flow, in one of two modes: code confirmation for an
 * ordinary payment or for an auto-payment. onStart picks the mode from shared data, so it must run
 * before confirmOtp or resendCode, which both branch on that flag. Every request runs on the io
 * scheduler and is observed on the main thread. Its progress, errors and countdown reach the
 * fragment through SingleLiveEvent fields. Its results end in navigation through the SDK router.
 * The resend countdown is rebuilt from stored timestamps on each onStart and after each resend,
 * and cancelled in onPause.
 */
package ru.telvolin.paysdk.presentation.otp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.OTPUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.data.contracts.ErrorType
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.utils.PaySdkCountDownTimer

internal class OTPFragmentViewModelImpl(
    private val otpUseCase: OTPUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val sharedDataRepository: ShareDataRepository,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val metricPushEvent: MetricPushEvent,
) : PaySdkBaseViewModel(), OTPFragmentViewModel {

    /**
     * Set only in onStart; a null availableAutoPayments leaves it false, so that case takes the
     * ordinary payment path.
     */
    private var autoPaymentOtp = false
    /**
     * Null whenever no countdown is running; cancelOTPTimer resets it so a stale timer is never
     * restarted.
     */
    private var otpTimer: PaySdkCountDownTimer? = null

    override val inProgress = SingleLiveEvent<Boolean>()
    override val isShowKeyboard = SingleLiveEvent<Boolean>()
    /**
     * Holds the ResendSMS returned by a successful resend, set before the stored OTP message is
     * updated.
     */
    override val isOtpResendInProgress: SingleLiveEvent<ResendSMS> = SingleLiveEvent()
    override val otpTimeLeft = SingleLiveEvent<Int>()
    override val otpErrorMessage = SingleLiveEvent<MTSPayError>()
    override val toastErrorMessage = SingleLiveEvent<MTSPayError>()
    override val phoneText = SingleLiveEvent<String>()
    /**
     * Receives the code extracted by parseCode so the fragment can fill the input.
     */
    override val smsRetrieverCode = SingleLiveEvent<String>()
    /**
     * Emitted only by successClose, carrying the result message used to close the SDK.
     */
    override val onClosePressed = SingleLiveEvent<MTSPayResultMessage>()

    /**
     * Remaining time is the acceptance timestamp plus the resend delay in seconds minus now. For
     * example, 1,000,000 ms + 60 × 1000 − 1,030,500 gives 29,500 ms, so 29 is shown and a timer
     * starts. With no stored message nothing changes, including phoneText.
     */
    private fun configTimer() {
        otpUseCase.getOtpMessage()?.also { message ->
            phoneText.value = message.phone
            val endTimeLeft =
                message.otpTimeAcceptedResponse + (message.leftUntilResendAttempt * 1000L) - System.currentTimeMillis()
            // Integer division truncates, so under one second left counts as expired, shows 0 and
            // starts no timer.
            if (endTimeLeft / 1000 > 0) {
                otpTimeLeft.value = (endTimeLeft / 1000).toInt()
                // Cancelling first keeps a resend from leaving two timers writing to otpTimeLeft.
                cancelOTPTimer()
                startOTPTime()
            } else {
                otpTimeLeft.value = 0
            }
        }
    }

    private fun startOTPTime() {
        // Precondition: otpTimeLeft must already hold a value, as configTimer sets it just before
        // this call; a null value would throw here.
        val ttl = otpTimeLeft.value!! * 1000L
        otpTimer = PaySdkCountDownTimer(ttl).also {
            // Each value the timer reports is pushed straight into otpTimeLeft for the fragment.
            it.setCountDownTime { ttl -> otpTimeLeft.value = ttl }
            it.start()
        }
    }

    private fun cancelOTPTimer() {
        // Stops the countdown and drops the reference, so the next start always builds a fresh
        // timer.
        otpTimer?.cancelWithOutNotify()
        otpTimer = null
    }

    override fun onStart() {
        val avaliableAutoPayments = sharedDataRepository.getSharedData().availableAutoPayments
        // Auto-payment mode is on only when the shared status is OTP_CONFIRM.
        autoPaymentOtp =
            (avaliableAutoPayments?.autoPaymentStatus == AutoPaymentStatusType.OTP_CONFIRM)
        metricPushEvent.pushOtpShow()
        // Recomputing from timestamps lets the countdown resume correctly after onPause cancelled
        // it.
        configTimer()
    }

    override fun onPause() {
        cancelOTPTimer()
    }

    override fun onBackPressed() {
        // Returns to the auto-payment screen when the flow came from there, otherwise to the
        // payment screen.
        if (sharedDataRepository.getSharedData().resultFromAutoPayment) {
            MTSPaySdk.instance.navigationRouter.showAutoPaymentFragment()
        } else {
            MTSPaySdk.instance.navigationRouter.showPayFragment()
        }
    }

    /**
     * Only records which close metric applies; the screen's close result is emitted elsewhere, by
     * successClose.
     */
    override fun onClosePressed() {
        if (autoPaymentOtp) {
            metricPushEvent.pushUserCloseAutoPaymentOtpScreen()
        } else {
            metricPushEvent.pushUserCloseOtpScreen()
        }
    }

    override fun resendCode() {
        if (autoPaymentOtp) {
            resendCodeAutoPaymentOTP()
        } else {
            resendCodeOTP()
        }
        // The metric is sent as soon as the request is started, whatever its outcome.
        metricPushEvent.pushOtpOnTapResendCodeButton()
    }

    /**
     * On success the new ResendSMS is stored before configTimer runs, so the countdown reads the
     * fresh timing. Fatal errors go to the result screen; others show a toast and keep the user
     * here.
     */
    private fun resendCodeOTP() {
        otpUseCase.resendPaymentProcessCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Keyboard is hidden during the request; doFinally restores both flags on success
                // and on error.
                inProgress.value = true
                isShowKeyboard.value = false
            }
            .doFinally {
                inProgress.value = false
                isShowKeyboard.value = true
            }.paySdkSubscribeEx(
                onSuccess = {
                    isOtpResendInProgress.value = it
                    otpUseCase.updateOtpMessage(it)
                    configTimer()
                },
                onError = {
                    sendMetrics(it)
                    if (it.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        toastErrorMessage.value = it.payError
                    }
                }
            ).also { untilCleared(it) }
    }

    /**
     * Unlike the payment resend, any error here marks the auto-payment as REGISTER_ERROR and
     * leaves for the result screen.
     */
    private fun resendCodeAutoPaymentOTP() {
        otpUseCase.resendAutoPaymentCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = true
                isShowKeyboard.value = false
            }
            .doFinally {
                inProgress.value = false
                isShowKeyboard.value = true
            }.paySdkSubscribeEx(
                onSuccess = {
                    isOtpResendInProgress.value = it
                    otpUseCase.updateOtpMessage(it)
                    configTimer()
                },
                onError = {
                    sendMetrics(it)
                    sharedDataRepository.getSharedData().availableAutoPayments
                        ?.autoPaymentStatus = AutoPaymentStatusType.REGISTER_ERROR
                    MTSPaySdk.instance.navigationRouter.showResultPayScreen()
                }
            ).also { untilCleared(it) }
    }

    override fun confirmOtp(code: String) {
        if (autoPaymentOtp) {
            confirmAutoPaymentOTP(code)
        } else {
            confirmOTP(code)
        }
    }

    /**
     * On success the confirmation is stored, then either auto-payment registration follows or the
     * success path runs directly.
     */
    private fun confirmOTP(code: String) {
        otpUseCase.sendPaymentProcessSMSCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = true
                isShowKeyboard.value = false
            }
            .doFinally {
                // When registration follows, the spinner is left on so it stays visible into
                // registerAutoPayment, whose doFinally clears it.
                if (!autoPaymentRegisterUseCase.isShouldRegisterAutoPayment()) {
                    inProgress.value = false
                }
            }
            .paySdkSubscribeEx(
                onSuccess = {
                    otpUseCase.setConfirmPaymentProcess(it)
                    if (autoPaymentRegisterUseCase.isShouldRegisterAutoPayment()) {
                        registerAutoPayment()
                    } else {
                        showSuccess()
                    }
                },
                onError = {
                    sendMetrics(it)
                    if (it.payError.errorIsFatal) {
                        showFatalError()
                    } else {
                        when (it.payError.errorType) {
                            // A wrong code keeps the user on the screen with the keyboard back and
                            // the error shown at the input.
                            ErrorType.ERROR_INVALID_CONFIRMATION_CODE -> {
                                inProgress.value = false
                                isShowKeyboard.value = true
                                otpErrorMessage.value = it.payError
                            }

                            else -> {
                                // Other non-fatal errors are reported as a toast and to analytics,
                                // and the user is sent back to the payment screen.
                                toastErrorMessage.value = it.payError
                                analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                                MTSPaySdk.instance.navigationRouter.showPayFragment()
                            }
                        }
                    }
                }
            ).also { untilCleared(it) }
    }

    /**
     * There is no fatal check here; only an invalid OTP keeps the user on this screen.
     */
    private fun confirmAutoPaymentOTP(code: String) {
        otpUseCase.sendAutoPaymentSMSCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = true
                isShowKeyboard.value = false
            }
            .doFinally {
                inProgress.value = false
            }
            .paySdkSubscribeEx(
                onSuccess = {
                    otpUseCase.setConfirmAutoPayment(it)
                    MTSPaySdk.instance.navigationRouter.showResultPayScreen()
                },
                onError = {
                    sendMetrics(it)
                    when (it.payError.errorType) {
                        ErrorType.ERROR_AUTOPAYMENT_INVALID_CONFIRMATION_OTP -> {
                            inProgress.value = false
                            isShowKeyboard.value = true
                            otpErrorMessage.value = it.payError
                        }

                        else -> {
                            // Any other error is recorded as a failed registration in shared data
                            // before navigating.
                            sharedDataRepository.getSharedData().availableAutoPayments
                                ?.autoPaymentStatus = AutoPaymentStatusType.REGISTER_ERROR
                            MTSPaySdk.instance.navigationRouter.showResultPayScreen()
                        }
                    }
                }
            ).also { untilCleared(it) }
    }

    /**
     * Finds the first standalone run of exactly five digits. "Code 12345 now" yields "12345",
     * while "123456" has no word boundary after the fifth digit and yields nothing. With no match
     * no event is emitted.
     */
    override fun parseCode(code: String) {
        Pattern.compile("\\b\\d{$DEFAULT_SMS_CODE_LENGTH}\\b").matcher(code).let { matcher ->
            if (matcher.find()) {
                smsRetrieverCode.value = matcher.group(0)
            }
        }
    }

    /**
     * The outcome is recorded as REGISTER_SUCCESS or REGISTER_ERROR. Because doFinally calls
     * showSuccess either way, the payment's success path continues even when registration fails.
     */
    private fun registerAutoPayment() {
        autoPaymentRegisterUseCase.registerAutoPayment(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                inProgress.value = true
            }
            .doFinally {
                inProgress.value = false
                showSuccess()
            }.paySdkSubscribeEx(
                onSuccess = {
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_SUCCESS)
                },
                onError = {
                    sendMetrics(it)
                    autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_ERROR)
                }
            ).also { untilCleared(it) }
    }

    /**
     * The use case decides whether a result screen is shown or the SDK closes straight away with
     * its result message.
     */
    private fun showSuccess() {
        if (successResultScreenVisible.isNeedShowSuccessScreen()) {
            MTSPaySdk.instance.navigationRouter.showResultPayScreen()
        } else {
            successClose()
        }
    }

    private fun showFatalError() {
        MTSPaySdk.instance.navigationRouter.showResultPayScreen()
    }

    /**
     * Success metrics and analytics are sent first, then the result message is emitted for the
     * fragment to close with.
     */
    private fun successClose() {
        metricPushEvent.pushSuccessPay(sharedDataRepository.getSharedData().payWithTopUpLewis)
        analyticsUseCase.onPaySuccess()
        analyticsUseCase.onButtonCloseSDKStep1()
        onClosePressed.value =
            resultMessageUseCase.getResultMessage()
    }

    companion object {
        /**
         * Digit count built into the parseCode pattern; codes of any other length are not
         * extracted.
         */
        private const val DEFAULT_SMS_CODE_LENGTH = 5
    }
}
