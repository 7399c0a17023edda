/*
 * Renders one payment tool as a list row, filling a reusable cell with its icon, title, subtitle,
 * badge, checked state and balance text. create inflates the row layout. The adapter then calls
 * bindData to fill the row and wire up clicks. setIsChecked can also be called by itself to change
 * the selection. It ties the right icon's visibility to the checked state, and bindData calls it
 * before the promised-payment branch that may show the arrow.
 */
package ru.telvolin.paysdk.presentation.paymenttools.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.buildImageUrl
import ru.telvolin.paysdk.ext.isSbpToken
import ru.telvolin.paysdkcore.domain.model.PaymentMethodImageType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountWithCurrencySymbol

internal class PaymentToolsVH(view: View) : RecyclerView.ViewHolder(view) {

    private val cell: PaySdkUiKitCell = view.findViewById(R.id.paySdkMtsPayPaymentToolsCell)

    fun bindData(paymentMethodTool: PaymentMethodTool, onItemClick: (Int) -> Unit) = cell.apply {
        itemView.setOnClickListener {
            // layoutPosition is read when the click happens, not when the row is bound, so the
            // reported index follows any later moves.
            onItemClick(layoutPosition)
        }

        // Chosen by complexType. It serves as the left icon for the NEW_CARD, SBP and
        // PROMISED_PAYMENT card types and as the fallback for a PLAIN image load. For example,
        // SBP_TOKEN falls to the unknown-card icon.
        val drawableNewCard: Int = when (paymentMethodTool.complexType) {
            PaymentToolComplexType.NEW_CARD -> R.drawable.pay_sdk_mts_pay_ic_new_card
            PaymentToolComplexType.SBP -> R.drawable.pay_sdk_mts_pay_ic_sbp
            PaymentToolComplexType.PROMISED_PAYMENT -> R.drawable.pay_sdk_mts_pay_ic_promised_payment
            else -> R.drawable.pay_sdk_mts_pay_ic_unknown_credit_card
        }
        isShowBottomRightBadge = paymentMethodTool.isSbpToken()
        // Passing 0 when the tool is not an SBP token clears any badge left over from an earlier
        // bind of this reused cell.
        setBadgeBottomRightResource(if (paymentMethodTool.isSbpToken()) R.drawable.mts_pay_ui_ic_sbp_token else 0)
        setIsChecked(paymentMethodTool.isSelected)

        // Only types outside these three get a border around the left image.
        useLeftImageBorder = when (paymentMethodTool.complexType) {
            PaymentToolComplexType.NEW_CARD,
            PaymentToolComplexType.PROMISED_PAYMENT,
            PaymentToolComplexType.SBP_TOKEN -> false
            else -> true
        }

        when (paymentMethodTool.cardType) {
            PaymentMethodType.NEW_CARD -> {
                title = itemView.context.getString(R.string.mts_pay_ui_new_card_title)
                setLeftResourceImage(drawableNewCard)
            }
            PaymentMethodType.SBP -> {
                title = itemView.context.getString(R.string.pay_sdk_mts_pay_spb_title)
                setLeftResourceImage(drawableNewCard)
            }
            PaymentMethodType.PROMISED_PAYMENT -> {
                title = paymentMethodTool.paymentToolTitle
                setLeftResourceImage(drawableNewCard)
                // external ic here
                if(paymentMethodTool.isExternal) {
                    setRightResourceImage(R.drawable.pay_sdk_mts_pay_ic_arrow_right)
                    setRightIconVisibility(true)
                }
            }
            else -> {
                title = paymentMethodTool.paymentToolTitle
                setLeftResourceImage(R.drawable.pay_sdk_mts_pay_ic_unknown_credit_card)
            }
        }

        // Without an imageUrl, the resource icon set above stays in place. A CARD_SKIN image uses
        // the url with "cardSkin/" appended.
        paymentMethodTool.imageUrl?.let { url ->
            when (paymentMethodTool.imageType) {
                PaymentMethodImageType.CARD_SKIN ->
                    loadCardSkinImage(context.buildImageUrl("${url}cardSkin/"))
                PaymentMethodImageType.PLAIN ->
                    loadBaseImage(context.buildImageUrl(url), drawableNewCard)
                else -> Unit
            }
        }

        // The SBP card type always gets a fixed subtitle. An SBP token with a null or empty
        // subtitle gets the token text. Otherwise a subtitle equal to the title is dropped: title
        // "Visa" with subtitle "Visa" gives null, while subtitle "*1234" is shown.
        subtitle = when (paymentMethodTool.cardType == PaymentMethodType.SBP) {
            true -> context.getString(R.string.pay_sdk_mts_pay_spb_subtitle)
            false -> when (paymentMethodTool.isSbpToken()) {
                true -> when (paymentMethodTool.subTitle.isNullOrEmpty()) {
                    true -> context.getString(R.string.mts_pay_ui_sbp_token_subtitle)
                    else -> when (paymentMethodTool.subTitle) {
                        paymentMethodTool.paymentToolTitle -> null
                        else -> paymentMethodTool.subTitle
                    }
                }
                false -> when (paymentMethodTool.subTitle) {
                    paymentMethodTool.paymentToolTitle -> null
                    else -> paymentMethodTool.subTitle
                }
            }
        }

        // Stays null, leaving no right text, when the tool has no balance or amount.
        rightText = paymentMethodTool.balance?.amount?.extPaySdkGetAmountWithCurrencySymbol()
    }

    fun setIsChecked(isChecked: Boolean) = cell.apply {
        setChecked(isChecked)
        setRightIconVisibility(isChecked)
    }

    companion object {
        /**
         * attachToRoot is false because the RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup) = PaymentToolsVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pay_sdk_refill_recycler_payment_method_item, parent, false)
        )
    }
}
