/*
 * Declares the one-time-code steps of two flows, the payment process and the auto-payment. Each
 * flow has three steps: resend the code, send the code the user typed as a Single, and store the
 * confirmation that comes back. The current OTP message can be read and replaced, for example with
 * a ResendSMS answer.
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

internal interface OTPUseCase {
    /**
     * Nullable, so a caller has to handle the case where no OTP message is held.
     */
    fun getOtpMessage(): ConfirmOTP?
    fun updateOtpMessage(resendSMS: ResendSMS)
    fun resendPaymentProcessCode(): Single<ResendSMS>
    fun sendPaymentProcessSMSCode(code: String): Single<PaymentConfirm>
    fun setConfirmPaymentProcess(confirm: PaymentConfirm)
    fun resendAutoPaymentCode(): Single<ResendSMS>
    fun sendAutoPaymentSMSCode(code: String): Single<AutoPaymentOtpConfirm>
    fun setConfirmAutoPayment(autoPaymentOtpConfirm: AutoPaymentOtpConfirm)
}
