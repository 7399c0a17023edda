/*
 * Promo offer wrapper: the offer data may be absent, but once present all its fields are required.
 */
package ru.telvolin.paysdkcore.domain.model.promo

import java.io.Serializable

class PromoOffer(val offerData: PromoOfferOfferData?) : Serializable

class PromoOfferOfferData(
    val offerId: String,
    val patternNumber: String,
    val deliveryChannel: String,
    val template: PromoOfferTemplate,
) : Serializable
