/*
 * Posts the session's service id, the amount and the init options' lewisOptions phone as the
 * service's params. The returned Params are then stored in shared data, where later steps can read
 * them.
 */
package ru.telvolin.paysdk.presentation.pay.lewis.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/** Sends the virtual card top-up's service and amount; the card's phone is the service. */
internal interface LewisServiceParamsUseCase {
    fun sendServiceParams(): Single<Params>
}

internal class LewisServiceParamsUseCaseImpl(
    private val service: PaySdkCoreRepository,
    private val repository: ShareDataRepository,
) : LewisServiceParamsUseCase {
    /**
     * Because of defer, the session, amount and phone are read at subscription time, and each
     * resubscription reads them again. A missing service id is sent as "". toPlainString keeps the
     * amount free of an exponent, so 100 is never sent as 1E+2.
     */
    override fun sendServiceParams(): Single<Params> = Single.defer {
        service.sendSimpleParams(
            repository.getSessionId(),
            repository.getSharedData().servicesParams?.id.orEmpty(),
            repository.getSharedData().amount?.toPlainString(),
            mapOf("phone" to repository.getInitOptions().lewisOptions?.phone),
        )
    }.doOnSuccess { repository.getSharedData().params = it }
}
