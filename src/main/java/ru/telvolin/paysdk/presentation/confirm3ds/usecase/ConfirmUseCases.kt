/*
 * Two use cases over the core repository and the shared data. For a payment, the confirm input is
 * kept in the shared data, while the request id is kept in the use case itself. setConfirmInput
 * stores the input and drops the id, isConfirmedStarted creates one id per input on first call,
 * and startConfirm sends the input with an id. setPaymentResult clears the input and stores the
 * result. A card registration confirm sends a fresh id on every call.
 */
package ru.telvolin.paysdk.presentation.confirm3ds.usecase

import io.reactivex.Single
import java.util.UUID
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInput
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmInputType
import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Result
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.domain.model.service.ewallet.proceed.RegisterProceedInfo
import ru.telvolin.paysdkcore.domain.model.service.ewallet.register.RegisterBinding
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/**
 * The confirmation of a payment: the 3DS page's answer (or the outside page's) is sent once; the
 * request id of that answer stays the same when the call is repeated.
 */
internal interface PaymentConfirmUseCase {
    fun getPaymentProcessConfirmInfo(): PaymentProcessConfirmInfo?
    /** The request id of the answer waiting to be sent, or null when there is none. */
    fun isConfirmedStarted(): String?
    fun setConfirmInput(inputType: PaymentConfirmInputType)
    fun startConfirm(confirmId: String): Single<PaymentConfirm>
    fun proceed3DS2(params: String): Single<PaymentProceedThreeDS2Result>
    fun setPaymentResult(paymentResult: PaymentSuccessResult)
}

internal class PaymentConfirmUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : PaymentConfirmUseCase {

    /**
     * Held only in this instance, so a new use case instance creates a new id even for the same
     * stored input.
     */
    private var confirmId: String? = null

    override fun getPaymentProcessConfirmInfo(): PaymentProcessConfirmInfo? =
        shareDataRepository.getSharedData().paymentProcessConfirmInfo

    /**
     * For example, once an input is set, the first call creates id A and later calls return A;
     * setConfirmInput resets it, so the next call creates B. With no input it returns null and
     * creates no id.
     */
    override fun isConfirmedStarted(): String? =
        shareDataRepository.getSharedData().confirmInputType?.let { confirmId ?: UUID.randomUUID().toString().also { id -> confirmId = id } }

    override fun setConfirmInput(inputType: PaymentConfirmInputType) {
        shareDataRepository.getSharedData().confirmInputType = inputType
        confirmId = null
    }

    /**
     * Deferred so the input is read at subscription time; a missing input makes requireNotNull
     * throw inside the Single, which reaches the subscriber as an error.
     */
    override fun startConfirm(confirmId: String): Single<PaymentConfirm> = Single.defer {
        paySdkApi.paymentConfirm(
            shareDataRepository.getSessionId(),
            confirmId,
            PaymentConfirmInput(requireNotNull(shareDataRepository.getSharedData().confirmInputType)),
        )
    }

    /**
     * The session id is read when this method is called, not when the Single is subscribed.
     */
    override fun proceed3DS2(params: String): Single<PaymentProceedThreeDS2Result> =
        paySdkApi.proceed3DS2(shareDataRepository.getSessionId(), params)

    override fun setPaymentResult(paymentResult: PaymentSuccessResult) {
        // Clearing the input makes isConfirmedStarted return null from then on.
        shareDataRepository.getSharedData().confirmInputType = null
        shareDataRepository.getSharedData().paymentSuccessResult = paymentResult
    }
}

/** The confirmation of a card registration (3DS of the card being saved). */
internal interface CardRegisterConfirmUseCase {
    fun startConfirm(): Single<RegisterBinding>
    fun proceed3DS2(params: String): Single<RegisterProceedInfo>
}

internal class CardRegisterConfirmUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : CardRegisterConfirmUseCase {
    /**
     * A new random id on every call, so a repeated call is sent as a new request.
     */
    override fun startConfirm(): Single<RegisterBinding> =
        paySdkApi.addNewCardEwalletConfirm(shareDataRepository.getSessionId(), UUID.randomUUID().toString())

    override fun proceed3DS2(params: String): Single<RegisterProceedInfo> =
        paySdkApi.addNewCardEwalletProceed3DS2(shareDataRepository.getSessionId(), params)
}
