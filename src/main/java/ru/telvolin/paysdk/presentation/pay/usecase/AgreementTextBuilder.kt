/*
 * Builds a styled Spanned sentence from three string resources: the caller's text goes between the
 * first and second parts, and the third part gets a link color. The builder remembers the last
 * inserted text and the last link color. This lets updateLinkColor rebuild the same sentence in a
 * new color, and later getAgreementText calls keep that color. updateLinkColor returns null until
 * getAgreementText has stored non-empty text.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import android.content.Context
import android.text.Spanned

import ru.telvolin.paysdk.R
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.span.SpannedStringBuilder

internal class AgreementTextBuilder {

    /**
     * Set by getAgreementText. updateLinkColor re-inserts it and returns null while it is null or
     * empty.
     */
    private var latestAgreementText: String? = null
    /**
     * Holds a color resource id, not a resolved color. It stays null until updateLinkColor
     * succeeds, and then it replaces the default link color.
     */
    private var latestLinkColor: Int? = null

    fun getAgreementText(
        context: Context,
        text: String,
    ): Spanned {
        val builder = SpannedStringBuilder(context)

        // Stored so that a later updateLinkColor can reproduce this same sentence.
        latestAgreementText = text

        builder.setAppearance(R.style.PaySdkTextStyle_C1_RegularCompact)
        builder.setTextColor(extPaySdkUIKitGetColor(context, R.color.pay_sdk_mts_pay_text_secondary))
        builder.append(context.getString(R.string.pay_sdk_refill_text_agreement_part_1))
        builder.append(" ")

        // The caller's text gets the medium style, while the parts around it use the regular one.
        builder.setAppearance(R.style.PaySdkTextStyle_C1_MediumCompact)
        builder.setTextColor(extPaySdkUIKitGetColor(context, R.color.pay_sdk_mts_pay_text_secondary))
        builder.append(text)

        builder.setAppearance(R.style.PaySdkTextStyle_C1_RegularCompact)
        builder.setTextColor(extPaySdkUIKitGetColor(context, R.color.pay_sdk_mts_pay_text_secondary))
        builder.append(context.getString(R.string.pay_sdk_refill_text_agreement_part_2))
        builder.append(" ")
        builder.setTextColor(
            extPaySdkUIKitGetColor(
                context,
                latestLinkColor ?: R.color.pay_sdk_mts_pay_text_primary_link
            )
        )
        builder.append(context.getString(R.string.pay_sdk_refill_text_agreement_part_3))

        return builder.build()
    }

    fun updateLinkColor(context: Context, colorResId: Int): Spanned? {
        // With no stored text there is nothing to recolor, so the new color is not saved either.
        if (latestAgreementText.isNullOrEmpty()) return null
        val builder = SpannedStringBuilder(context)

        // Saved so the next getAgreementText keeps this link color.
        latestLinkColor = colorResId

        builder.setAppearance(R.style.PaySdkTextStyle_C1_RegularCompact)
        builder.setTextColor(extPaySdkUIKitGetColor(context, R.color.pay_sdk_mts_pay_text_secondary))
        builder.append(context.getString(R.string.pay_sdk_refill_text_agreement_part_1))
        builder.append(" ")

        builder.setAppearance(R.style.PaySdkTextStyle_C1_MediumCompact)
        builder.setTextColor(extPaySdkUIKitGetColor(context, R.color.pay_sdk_mts_pay_text_secondary))
        latestAgreementText?.let { builder.append(it) }

        builder.setAppearance(R.style.PaySdkTextStyle_C1_RegularCompact)
        builder.setTextColor(extPaySdkUIKitGetColor(context, R.color.pay_sdk_mts_pay_text_secondary))
        builder.append(context.getString(R.string.pay_sdk_refill_text_agreement_part_2))
        builder.append(" ")
        builder.setTextColor(
            extPaySdkUIKitGetColor(
                context,
                colorResId
            )
        )
        builder.append(context.getString(R.string.pay_sdk_refill_text_agreement_part_3))

        return builder.build()
    }

}
