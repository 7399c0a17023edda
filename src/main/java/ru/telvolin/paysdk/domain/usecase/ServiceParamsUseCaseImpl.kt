/*
 * Sends the currently selected service's parameters to the core repository and maps the response
 * to the SDK model. The session id, service id and amount are read from shared data at call time.
 * The extra parameters are built from the preset refill service in the init options.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal class ServiceParamsUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
    private val serviceParamsBuilderUseCase: ServiceParamsBuilderUseCase,
) : ServiceParamsUseCase {

    /**
     * Amount is sent as its toString form, and a missing service id becomes an empty string.
     */
    override fun sendServiceParams(): Single<Params> = paySdkCoreRepository
        .sendSimpleParams(
            shareDataRepository.getSessionId(),
            shareDataRepository.getSharedData().servicesParams?.id.orEmpty(),
            shareDataRepository.getSharedData().amount.toString(),
            serviceParamsBuilderUseCase.buildParams(shareDataRepository.getInitOptions().refillOptions?.service)
        ).map { it.toSDKModel() }
}
