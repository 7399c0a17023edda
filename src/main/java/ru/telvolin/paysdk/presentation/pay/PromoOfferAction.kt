/*
 * Callable that, for each promo offer passed in, binds the tools box's promo click and
 * banner-close handlers to that offer, then renders it and reports the display to the fragment's
 * view model. Only a shown sticker or banner triggers onShowPromo.
 */
package ru.telvolin.paysdk.presentation.pay

import ru.telvolin.paysdk.ext.buildImageUrl
import ru.telvolin.paysdk.ext.isBanner
import ru.telvolin.paysdk.ext.isSticker
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData
import ru.telvolin.paysdkuikit.paymenttoolsbox.MtsPaySdkUiKitPaymentToolsBox

// Промо-сценарий: показывает промо-предложение стикером или баннером, иначе скрывает промо
internal class PromoOfferAction(
    private val thisApply: MtsPaySdkUiKitPaymentToolsBox,
    private val payFragment: PayFragment
) : (PromoOfferOfferData) -> Unit {
    override fun invoke(promo: PromoOfferOfferData) {
        // The listeners are set before the when, so they are installed even for an offer that ends
        // up hidden.
        thisApply.setPromoViewsClickListener {
            payFragment.viewModel.onClickPromo(promo)
        }
        thisApply.setBannerAdCloseButtonClickListener {
            // The banner is hidden in the view first, and then the view model is told which offer
            // was closed.
            thisApply.hidePromoBanner()
            payFragment.viewModel.onHidePromo(promo)
        }
        when {
            // isSticker is checked first, so an offer matching both checks is shown as a sticker.
            promo.isSticker() -> {
                // Unlike the banner branch, body is passed without orEmpty.
                thisApply.showCellPromo(
                    promo.template.title.orEmpty(),
                    promo.template.body,
                    payFragment.requireContext().buildImageUrl(
                        promo.template.pictureSticker.orEmpty()
                    ),
                    promo.template.bullet1Title.orEmpty(),
                    promo.template.bullet2Title.orEmpty()
                )
                payFragment.viewModel.onShowPromo(promo)
            }

            promo.isBanner() -> {
                thisApply.showBannerPromo(
                    promo.template.title.orEmpty(),
                    promo.template.body.orEmpty(),
                    promo.template.background.orEmpty(),
                    payFragment.requireContext().buildImageUrl(
                        promo.template.pictureBanner.orEmpty()
                    )
                )
                payFragment.viewModel.onShowPromo(promo)
            }

            else -> {
                thisApply.hidePromos()
            }
        }
    }
}
