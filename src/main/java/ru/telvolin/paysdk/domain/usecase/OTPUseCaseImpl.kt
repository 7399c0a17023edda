/*
 * Confirms a payment or an autopayment registration with a one-time SMS code and keeps the result
 * in the state held by shareDataRepository. Each of the four network calls takes the session id
 * from shareDataRepository, clears the stored error when it is subscribed, and stores the
 * failure's payError through paySdkDoOnErrorEx. updateOtpMessage, setConfirmPaymentProcess and
 * setConfirmAutoPayment take a server response and write it into the shared data. getOtpMessage
 * reads that confirmation info back.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmOTPType
import ru.telvolin.paysdkcore.domain.model.process.ConfirmOTP
import ru.telvolin.paysdkcore.domain.model.simple.auto.request.AutoPaymentOtpConfirmDomain
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentOtpConfirm
import ru.telvolin.paysdkcore.domain.model.sms.ResendSMS
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx

internal class OTPUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : OTPUseCase {

    /**
     * Returns null whenever the stored confirmation info is not a ConfirmOTP, including when it is
     * null.
     */
    override fun getOtpMessage(): ConfirmOTP? {
        if (shareDataRepository.getSharedData().paymentProcessConfirmInfo is ConfirmOTP) {
            // A Kotlin smart cast does not work on this mutable property, so the value is read
            // again and cast explicitly.
            return shareDataRepository.getSharedData().paymentProcessConfirmInfo as ConfirmOTP
        }
        return null
    }

    override fun updateOtpMessage(resendSMS: ResendSMS) {
        val data = shareDataRepository.getSharedData()
        val confirmInfo = data.paymentProcessConfirmInfo

        // Does nothing unless an OTP confirmation is already stored.
        if (confirmInfo is ConfirmOTP) {
            // Builds a new ConfirmOTP that keeps the old phone and takes the new resend counter
            // from the resend response.
            data.paymentProcessConfirmInfo = ConfirmOTP(
                confirmInfo.phone,
                resendSMS.leftUntilResendAttempt
            )
        }
    }

    override fun resendPaymentProcessCode(): Single<ResendSMS> {
        return paySdkCoreRepository.resendSMS(sessionId = shareDataRepository.getSessionId())
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map { it }
    }

    override fun sendPaymentProcessSMSCode(code: String): Single<PaymentConfirm> {
        return paySdkCoreRepository.paymentConfirm(
            sessionId = shareDataRepository.getSessionId(),
            paymentConfirmInput = PaymentConfirmInput(PaymentConfirmOTPType(code))
        )
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map { it }
    }

    override fun setConfirmPaymentProcess(confirm: PaymentConfirm) {
        // Overwrites any earlier success result with the result of this confirmation.
        shareDataRepository.getSharedData().paymentSuccessResult = confirm.result
    }

    override fun resendAutoPaymentCode(): Single<ResendSMS> {
        return paySdkCoreRepository.resendAutoPaymentSMS(sessionId = shareDataRepository.getSessionId())
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map { it }
    }

    override fun sendAutoPaymentSMSCode(code: String): Single<AutoPaymentOtpConfirm> {
        return paySdkCoreRepository.confirmAutoPaymentWithOtp(
            sessionId = shareDataRepository.getSessionId(),
            autoPaymentOtpConfirmDomain = AutoPaymentOtpConfirmDomain(code)
        )
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map { it }
    }

    override fun setConfirmAutoPayment(autoPaymentOtpConfirm: AutoPaymentOtpConfirm) {
        // Returns without any change when no autopayment data is stored.
        val savedMethod = shareDataRepository.getSharedData().availableAutoPayments ?: return
        // A non-empty autoPaymentId counts as a successful registration. An empty id sets
        // REGISTER_ERROR.
        savedMethod.autoPaymentStatus = if (autoPaymentOtpConfirm.autoPaymentId.isNotEmpty()) {
            AutoPaymentStatusType.REGISTER_SUCCESS
        } else {
            AutoPaymentStatusType.REGISTER_ERROR
        }
    }

}
