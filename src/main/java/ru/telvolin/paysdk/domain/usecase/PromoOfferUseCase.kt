/*
 * Contract for loading a promotional offer for a given SDK screen and checking whether offer data
 * carries one particular template deeplink.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.SDKScreens
import ru.telvolin.paysdkcore.domain.model.promo.PromoOffer
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData

interface PromoOfferUseCase {

    fun getPromoOffer(screen: SDKScreens): Single<PromoOffer>

    fun isLewisOffer(offerData: PromoOfferOfferData): Boolean
}
