/*
 * Declares the contract the OTP screen's fragment uses. It exposes event streams for progress,
 * keyboard focus, the countdown, errors, the phone text, a code read from SMS, and the close
 * result. It also takes calls for lifecycle, back and close presses, resend, confirmation and code
 * parsing.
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

internal interface OTPFragmentViewModel {
    val inProgress: SingleLiveEvent<Boolean>
    val isShowKeyboard: SingleLiveEvent<Boolean>
    val isOtpResendInProgress: SingleLiveEvent<ResendSMS>
    /**
     * The fragment treats any value above zero as seconds still to wait, and zero or less as
     * resend allowed.
     */
    val otpTimeLeft: SingleLiveEvent<Int>
    val otpErrorMessage: SingleLiveEvent<MTSPayError>
    val toastErrorMessage: SingleLiveEvent<MTSPayError>
    val phoneText: SingleLiveEvent<String>
    val smsRetrieverCode: SingleLiveEvent<String>
    /**
     * The fragment stores this message in the activity result with code 399 and then finishes.
     */
    val onClosePressed: SingleLiveEvent<MTSPayResultMessage>
    fun onStart()
    fun onPause()
    fun onBackPressed()
    fun onClosePressed()
    fun resendCode()
    /**
     * The fragment calls this only once the input holds exactly five characters.
     */
    fun confirmOtp(code: String)
    fun parseCode(code: String)
}
