/*
 * Handler for card details that resolves the card's image URL through the hosting fragment's
 * context with getImageUrlWithResType, and only then hands it to the tools box.
 */
package ru.telvolin.paysdk.presentation.pay

import ru.telvolin.paysdk.ext.getImageUrlWithResType
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkuikit.paymenttoolsbox.MtsPaySdkUiKitPaymentToolsBox

// загружает изображение карты в форму ввода новой карты
internal class CardImageLoader(
    private val thisApply: MtsPaySdkUiKitPaymentToolsBox,
    private val payFragment: PayFragment
) : (CardInfo) -> Unit {
    /**
     * requireContext throws if the fragment is detached when this runs.
     */
    override fun invoke(cardInfo: CardInfo) {
        thisApply.loadNewCardInputCardImage(
            payFragment.requireContext().getImageUrlWithResType(cardInfo.imageUrl)
        )
    }
}
