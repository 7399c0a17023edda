/*
 * Shows payment tools as selectable bubbles, turning each PaymentMethodTool into arguments for the
 * UI-kit carousel view holder. Items arrive through ListAdapter.submitList and are diffed with
 * CarouselDiffUtil. Binding picks one of three layouts by complexType, and a tap is reported
 * through onItemClick with the position and the item at that position.
 */
package ru.telvolin.paysdk.presentation.pay.carousel

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ListAdapter
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.isSbpToken
import ru.telvolin.paysdkcore.domain.model.PaymentMethodImageType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountWithCurrencySymbol
import ru.telvolin.paysdkuikit.paymenttoolsbox.carousel.MtsPaySdkUiKitCarouselVH
import ru.telvolin.paysdkuikit.paymenttoolsbox.model.MtsPaySdkUiKitCarouselItemImageType

internal class CarouselAdapter(
    private val onItemClick: (position: Int, item: PaymentMethodTool) -> Unit
) : ListAdapter<PaymentMethodTool, MtsPaySdkUiKitCarouselVH>(CarouselDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MtsPaySdkUiKitCarouselVH {
        // The item is looked up when the tap happens, not when the holder is created, because
        // holders are reused across positions.
        return MtsPaySdkUiKitCarouselVH.create(parent) { position ->
            onItemClick(position, getItem(position))
        }
    }

    override fun onBindViewHolder(holder: MtsPaySdkUiKitCarouselVH, position: Int) {
        val item = getItem(position)
        // SBP and new-card bubbles use fixed resources and ignore the item's own title and image;
        // only selection comes from the data.
        when (item.complexType) {
            PaymentToolComplexType.SBP -> {
                holder.bind(
                    titleResId = R.string.mts_pay_ui_title_bubble_sbp,
                    imageResId = R.drawable.pay_sdk_mts_pay_ic_sbp,
                    imageType = MtsPaySdkUiKitCarouselItemImageType.SMALL_ICON,
                    isSelected = item.isSelected,
                    isTitleExtended = true
                )
            }

            PaymentToolComplexType.NEW_CARD -> {
                holder.bind(
                    titleResId = R.string.mts_pay_ui_title_bubble_new_card,
                    imageResId = R.drawable.mts_pay_ui_ic_plus,
                    imageType = MtsPaySdkUiKitCarouselItemImageType.SMALL_ICON,
                    isSelected = item.isSelected,
                    isTitleExtended = true
                )
            }

            else -> {
                // The title falls back to paymentToolTitle when bubbleTitle is null. The
                // bottom-right icon is shown only for SBP tokens.
                holder.bind(
                    title = item.bubbleTitle ?: item.paymentToolTitle,
                    subtitle = if (item.complexType != PaymentToolComplexType.MTS_DENGI_BANK_CARD) {
                        item.bubbleSubtitle
                    } else {
                        item.balance?.amount?.extPaySdkGetAmountWithCurrencySymbol()
                    },
                    imageUrl = item.imageUrl,
                    imageType = item.imageType.mapToUiKitImageType(),
                    cardTypeImageResId = item.cardType.getIconResId(),
                    isSelected = item.isSelected,
                    isTitleExtended = item.complexType.isNeedExtendedTitle(),
                    showBottomRightIcon = item.isSbpToken()
                )
            }
        }
    }

    /**
     * This when has no else branch, so a new PaymentMethodImageType value stops compilation until
     * it is mapped here.
     */
    private fun PaymentMethodImageType.mapToUiKitImageType(): MtsPaySdkUiKitCarouselItemImageType {
        return when (this) {
            PaymentMethodImageType.CARD_SKIN -> MtsPaySdkUiKitCarouselItemImageType.CARD_SKIN
            PaymentMethodImageType.PLAIN -> MtsPaySdkUiKitCarouselItemImageType.BASE
        }
    }

    /**
     * Only these three types get an extended title; cards and every other type return false.
     */
    private fun PaymentToolComplexType.isNeedExtendedTitle(): Boolean {
        return when (this) {
            PaymentToolComplexType.MTS_MOBILE_COMMERCE -> true
            PaymentToolComplexType.EXT_MOBILE_COMMERCE -> true
            PaymentToolComplexType.MTS_CHARGING -> true
            else -> false
        }
    }

    /**
     * Returns null for any other brand, so the holder gets no brand badge.
     */
    @DrawableRes
    private fun PaymentMethodType.getIconResId(): Int? {
        return when (this) {
            PaymentMethodType.MASTERCARD -> R.drawable.mts_pay_ui_ic_card_mastercard_bubble
            PaymentMethodType.MIR -> R.drawable.mts_pay_ui_ic_card_mir_bubble
            PaymentMethodType.VISA -> R.drawable.mts_pay_ui_ic_card_visa_bubble
            PaymentMethodType.MAESTRO -> R.drawable.mts_pay_ui_ic_card_maestro_bubble
            PaymentMethodType.CUP -> R.drawable.mts_pay_ui_ic_card_union_pay_bubble
            else -> null
        }
    }

}
