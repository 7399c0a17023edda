/*
 * Serializable model of one payment option shown to the user, with its display text, image,
 * balance and checkbox flags. Title and subtitle are read through computed properties that fall
 * back to per-type defaults when no text was given; a few var fields can change after
 * construction.
 */
package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * complexType is the only parameter without a default. complexTypeStr and carouselOrder are copied
 * once at construction, so later changes don't sync them.
 */
data class PaymentMethodTool(
        val cardType: PaymentMethodType = PaymentMethodType.UNKNOWN,
        val id: String? = null,
        private var title: String? = null,
        val bubbleTitle: String? = null,
        val subTitle: String? = null,
        val bubbleSubtitle: String? = null,
        val isSelected: Boolean = false,
        var card: CardDomainModel? = null,
        val sbp: SBPPayMethodDomainModel? = null,
        val eWalletBinding: EWalletBinding? = null,
        val imageUrl: String? = null,
        val imageType: PaymentMethodImageType = PaymentMethodImageType.PLAIN,
        val balance: PaymentToolBalance? = null,
        val isNeedSaveCardCheckboxIsShowed: Boolean? = null,
        val isNeedSaveCardCheckboxIsSelected: Boolean? = null,
        val isLoyaltyAvailable: Boolean = false,
        val isAutoPaymentAvailable: Boolean = false,
        val isSbpTokenAvailable: Boolean? = null,
        var isSbpCreateTokenChecked: Boolean = false,
        val order: Int = 0,
        var carouselOrder: Int = order, // по умолчанию равен order
        val complexType: PaymentToolComplexType,
        val complexTypeStr: String = complexType.type,
        val paymentMandatoryInfo: PaymentMandatoryInfo? = null,
        val isFiscalDeliveryAvailable: Boolean = false,
        val toolTipText: String? = null,
        var isToolTipShowed: Boolean = false,
        val isExternal: Boolean = false,
        val isApplicableToWidget: Boolean = false
) : Serializable {

    /**
     * The getter never returns null: with no title, NEW_CARD and SBP get fixed labels and other
     * types get an empty string.
     */
    var paymentToolTitle: String?
        get() = title ?: when (cardType) {
            PaymentMethodType.NEW_CARD -> "Новая карта"
            PaymentMethodType.SBP -> "СБП"
            else -> ""
        }
        set(value) {
            // Assigning null restores the fallback label.
            title = value
        }

    /**
     * A null subTitle gives NEW_CARD the card-scheme list; bubbleSubtitle is never consulted here.
     */
    val paymentToolSubTitle: String
        get() = subTitle ?: when (cardType) {
            PaymentMethodType.NEW_CARD -> "MIR, VISA, MasterCard"
            else -> ""
        }

}
