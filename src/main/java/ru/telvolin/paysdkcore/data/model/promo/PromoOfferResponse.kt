/*
 * Answer of the promo-offer call: an optional offer whose template carries every display field as
 * nullable text or flag.
 */
package ru.telvolin.paysdkcore.data.model.promo

class PromoOfferResponse(val offerData: OfferData?) {
    /**
     * Unlike the template, the offer's id, pattern number, channel and template are all non-null.
     */
    class OfferData(
        val offerId: String,
        val patternNumber: String,
        val channel: String,
        val template: PromoOfferTemplateResponse,
    )
}

/**
 * Flat template with fixed slots for five bullets, each with a title, body and icon; unused slots
 * stay null.
 */
class PromoOfferTemplateResponse(
    val content: String?,
    val directLink: Boolean?,
    val deeplink: String?,
    val versionOfComponents: String?,
    val popUp: Boolean?,
    val onboarding: Boolean?,
    val background: String?,
    val componentType: String?,
    val backgroundIcon: String?,
    val title: String?,
    val body: String?,
    val picture: String?,
    val pictureBanner: String?,
    val pictureSticker: String?,
    val pictureOfferPage: String?,
    val buttonText: String?,
    val stickerWhere: String?,
    val subtitle: String?,
    val bulletsTitle: String?,
    val bullet1Title: String?,
    val bullet1Body: String?,
    val bullet1Icon: String?,
    val bullet2Title: String?,
    val bullet2Body: String?,
    val bullet2Icon: String?,
    val bullet3Title: String?,
    val bullet3Body: String?,
    val bullet3Icon: String?,
    val bullet4Title: String?,
    val bullet4Body: String?,
    val bullet4Icon: String?,
    val bullet5Title: String?,
    val bullet5Body: String?,
    val bullet5Icon: String?,
    val textLink: String?,
    val link: String?,
)
