/*
 * Extension helpers over payment models. They classify promo offers by component type and
 * deeplink, check the refill scenario and SBP token tools, and build the intent that opens a
 * bank's app for an SBP payment. They also map the charging type to the cashback view's own enum.
 * The merge functions append new-card, SBP and promised-payment entries onto the paymentTools list
 * in place, and the SBP entry's widget flag depends on what the list already holds at that moment.
 */
package ru.telvolin.paysdk.ext

import android.content.Intent
import android.net.Uri
import ru.telvolin.paysdk.contracts.MTSPayRefillOptions
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.pay.model.ChargingType
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferTemplate
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkcore.domain.model.simple.refill.RefillScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkuikit.cashback.MtsPaySdkUIKitCashbackView

/**
 * The match is a lowercase substring test, so "PromoSticker" counts. A componentType such as
 * "sticker_banner" satisfies both this and isBanner. A null componentType leaves the chain null,
 * and getSafeBoolean turns that into the result.
 */
internal fun PromoOfferOfferData.isSticker(): Boolean =
    template.componentType?.lowercase()?.contains("sticker").getSafeBoolean()

internal fun PromoOfferOfferData.isBanner(): Boolean =
    template.componentType?.lowercase()?.contains("banner").getSafeBoolean()

internal fun PromoOfferTemplate.isLewisDeeplink(): Boolean =
    deeplink?.contains("ISSUE_LEWIS").getSafeBoolean()

/**
 * A null receiver compares null with REFILL_CUSTOM and gives false rather than throwing.
 */
internal fun SimpleRefillInit?.isRefillCustom(): Boolean =
    this?.refillScenarioType == RefillScenarioType.REFILL_CUSTOM

internal fun BankStartAction.getSBPActionIntent(
    flow: ((SbpStateFlow) -> Unit)? = null
): Intent {
    // The intent keeps the unchanged url when bankInfo or its schema is null.
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    bankInfo?.apply {
        // Ссылка банка открывается через его схему вместо https
        schema?.let { intent.data = Uri.parse(this@getSBPActionIntent.url.replaceFirst("https", it)) }
        flow?.invoke(SbpStateFlow.OPEN_APP) ?: return@apply
    } ?: flow?.invoke(SbpStateFlow.CANCELED)
    return intent
}

internal fun PaymentMethodTool.isSbpToken(): Boolean {
    return complexType == PaymentToolComplexType.SBP_TOKEN
}

/**
 * @return Тип поведения кнопки в зависимости от ChargingType:
 *
 * ChargingType.PERCENTAGE -> ChargingType.PERCENTAGE
 *
 * ChargingType.AMOUNT -> ChargingType.AMOUNT
 *
 * ChargingType.NONE -> ChargingType.NONE
 */
internal fun ChargingType.mapToButtonType(): MtsPaySdkUIKitCashbackView.ChargingType = when (this) {
    // The when has no else branch, so a new ChargingType value will not compile until it is mapped
    // here.
    ChargingType.PERCENTAGE -> MtsPaySdkUIKitCashbackView.ChargingType.PERCENTAGE
    ChargingType.AMOUNT -> MtsPaySdkUIKitCashbackView.ChargingType.AMOUNT
    ChargingType.NONE -> MtsPaySdkUIKitCashbackView.ChargingType.NONE
}

/**
 * firstOrNull stops at the first SBP_TOKEN tool, and an empty list gives false.
 */
internal fun List<PaymentMethodTool>.isContainsSbpTokenTool(): Boolean =
    firstOrNull { it.complexType == PaymentToolComplexType.SBP_TOKEN } != null

/**
 * Tools are appended after the existing ones in this order: new card, SBP, promised payment.
 * Calling this twice therefore adds every entry again. The result is null when paymentMethods,
 * promisedPayment or refillInitOptions is null, and Unit otherwise, even if no tool was added.
 */
internal fun SimplePaymentMethods.mergePaymentMethodsWithPromisedPayment(
    refillInitOptions: MTSPayRefillOptions?
): Unit? =
    paymentMethods?.run {
        // Добавляем оплату по новой карте
        card?.let {
            paymentTools.add(
                PaymentMethodTool(
                    cardType = PaymentMethodType.NEW_CARD,
                    isAutoPaymentAvailable = it.isAutoPaymentAvailable,
                    isLoyaltyAvailable = it.isLoyaltyAvailable,
                    order = it.order,
                    paymentMandatoryInfo = it.paymentMandatoryInfo,
                    complexType = PaymentToolComplexType.NEW_CARD,
                    complexTypeStr = PaymentToolComplexType.NEW_CARD.type,
                    isFiscalDeliveryAvailable = it.isFiscalDeliveryAvailable,
                    toolTipText = null
                )
            )
        }
        // isApplicableToWidget sees the list including the tools added above. Any existing
        // SBP_TOKEN tool makes it false; otherwise it follows isSbpTokenAvailable.
        sbp?.let {
            paymentTools.add(
                PaymentMethodTool(
                    cardType = PaymentMethodType.SBP,
                    isAutoPaymentAvailable = it.isAutoPaymentAvailable,
                    isLoyaltyAvailable = it.isLoyaltyAvailable,
                    order = it.order,
                    paymentMandatoryInfo = it.paymentMandatoryInfo,
                    complexType = PaymentToolComplexType.SBP,
                    complexTypeStr = PaymentToolComplexType.SBP.type,
                    isFiscalDeliveryAvailable = it.isFiscalDeliveryAvailable,
                    isSbpTokenAvailable = it.isSbpTokenAvailable,
                    sbp = it,
                    isApplicableToWidget = !paymentTools.isContainsSbpTokenTool()
                            && it.isSbpTokenAvailable.getSafeBoolean(),
                    toolTipText = null
                )
            )
        }
        val promisedPayment = paymentMethods?.promisedPayment
        promisedPayment?.let { payment ->
            refillInitOptions?.let { options ->
                if (options.canOpenPromisedPayment &&
                    payment.externalPay != null
                ) {
                    // This entry is added only when options are given, canOpenPromisedPayment is
                    // true and externalPay is set. Unlike the other entries, autopayment is fixed
                    // to false and isExternal to true.
                    paymentTools.add(
                        PaymentMethodTool(
                            cardType = PaymentMethodType.PROMISED_PAYMENT,
                            isLoyaltyAvailable = payment.isLoyaltyAvailable,
                            isAutoPaymentAvailable = false,
                            isFiscalDeliveryAvailable = payment.isFiscalDeliveryAvailable,
                            order = payment.order,
                            title = payment.title,
                            subTitle = payment.subtitle,
                            toolTipText = payment.toolTipText,
                            imageUrl = payment.imageUrl,
                            complexType = PaymentToolComplexType.PROMISED_PAYMENT,
                            complexTypeStr = PaymentToolComplexType.PROMISED_PAYMENT.type,
                            isExternal = true
                        )
                    )
                }
            }
        }
    }

/**
 * Null options mean the promised-payment entry is never added, and the result is always null.
 */
internal fun SimplePaymentMethods.mergePaymentMethods(): Unit? =
    mergePaymentMethodsWithPromisedPayment(null)
