/*
 * Polls the payment status. The interval ticks at once and then every POLL_SECONDS; each tick
 * makes one status request with the session id read at that moment, and concatMap runs the
 * requests one after another. Answers carrying a result are copied into shared data before they
 * reach the subscriber. Polling ends on dispose or on a failed request.
 */
package ru.telvolin.paysdk.presentation.status.usecase

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirm
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/** Asks for the payment status every few seconds until the screen stops listening. */
internal interface StatusPayUseCase {
    fun statusPay(): Observable<PaymentConfirm>
}

internal class StatusPayUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : StatusPayUseCase {
    override fun statusPay(): Observable<PaymentConfirm> =
        Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
            .concatMap { paySdkApi.statusPay(shareDataRepository.getSessionId()).take(1) }
            .doOnNext { confirm -> confirm.result?.let { shareDataRepository.getSharedData().paymentSuccessResult = it } }

    private companion object {
        const val POLL_SECONDS = 3L
    }
}
