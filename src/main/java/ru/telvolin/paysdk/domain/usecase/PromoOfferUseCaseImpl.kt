/*
 * Implements the promo offer contract by reading session and service identifiers from the shared
 * data repository and passing them to the core repository's promo request. It also classifies
 * offer data by comparing its template deeplink against a fixed constant.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.SDKScreens
import ru.telvolin.paysdkcore.domain.model.promo.PromoOffer
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal class PromoOfferUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
    private val paySdkCoreRepository: PaySdkCoreRepository
) : PromoOfferUseCase {

    /**
     * The service id falls back to an empty string when no service params have been chosen yet, so
     * the request is still sent.
     */
    override fun getPromoOffer(screen: SDKScreens): Single<PromoOffer> = paySdkCoreRepository.getPromoOffer(
        shareDataRepository.getSessionId(),
        shareDataRepository.getSharedData().servicesParams?.id.orEmpty(),
        screen
    )

    /**
     * Exact, case-sensitive string comparison against the constant below.
     */
    override fun isLewisOffer(offerData: PromoOfferOfferData): Boolean = offerData.template.deeplink == LEWIS_DEEPLINK

    private companion object {
        @Deprecated("Will be deactivated on backend")
        const val LEWIS_DEEPLINK = "ISSUE_LEWIS"
    }
}
