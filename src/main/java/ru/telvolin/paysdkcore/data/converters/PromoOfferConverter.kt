/*
 * Converts a gateway promo-offer response into the domain PromoOffer. The public convertToDomain
 * maps the outer offer data, then calls the private template converter of the same name, chosen by
 * its receiver type, for the nested template. The template converter copies every field across
 * under the same name, with no conversion or defaults. A field added to the response is therefore
 * not carried into the domain template unless it is also copied there.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.promo.PromoOfferResponse
import ru.telvolin.paysdkcore.data.model.promo.PromoOfferTemplateResponse
import ru.telvolin.paysdkcore.domain.model.promo.PromoOffer
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferTemplate

/**
 * Конвертация data-объекта ответа от шлюза в domain-объект для представления и дальнейшей работы
 * domain-модель данных промо-предложения
 * @return domain-модель промо предложения
 */
internal fun PromoOfferResponse.convertToDomain(): PromoOffer =
    PromoOffer(
        offerData = offerData?.let {
            // A response without offerData yields a PromoOffer whose offerData is null. When
            // present, the response's channel becomes deliveryChannel and the other fields keep
            // their names. template is read without a null check, so it is required.
            PromoOfferOfferData(
                offerId = it.offerId,
                patternNumber = it.patternNumber,
                deliveryChannel = it.channel,
                template = it.template.convertToDomain()
            )
        }
    )

/**
 * Конвертация data-объекта ответа от шлюза в domain-объект для представления и дальнейшей работы
 * domain-модель шаблона промо-предложения
 * @return domain-модель шаблона промо предложения
 */
private fun PromoOfferTemplateResponse.convertToDomain(): PromoOfferTemplate =
    PromoOfferTemplate(
        content = this.content,
        directLink = this.directLink,
        deeplink = this.deeplink,
        versionOfComponents = this.versionOfComponents,
        popUp = this.popUp,
        onboarding = this.onboarding,
        background = this.background,
        componentType = this.componentType,
        backgroundIcon = this.backgroundIcon,
        title = this.title,
        body = this.body,
        picture = this.picture,
        pictureBanner = this.pictureBanner,
        pictureSticker = this.pictureSticker,
        pictureOfferPage = this.pictureOfferPage,
        buttonText = this.buttonText,
        stickerWhere = this.stickerWhere,
        subtitle = this.subtitle,
        bulletsTitle = this.bulletsTitle,
        bullet1Title = this.bullet1Title,
        bullet1Body = this.bullet1Body,
        bullet1Icon = this.bullet1Icon,
        bullet2Title = this.bullet2Title,
        bullet2Body = this.bullet2Body,
        bullet2Icon = this.bullet2Icon,
        bullet3Title = this.bullet3Title,
        bullet3Body = this.bullet3Body,
        bullet3Icon = this.bullet3Icon,
        bullet4Title = this.bullet4Title,
        bullet4Body = this.bullet4Body,
        bullet4Icon = this.bullet4Icon,
        bullet5Title = this.bullet5Title,
        bullet5Body = this.bullet5Body,
        bullet5Icon = this.bullet5Icon,
        textLink = this.textLink,
        link = this.link
    )
