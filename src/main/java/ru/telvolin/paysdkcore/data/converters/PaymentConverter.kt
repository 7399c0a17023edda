/*
 * Turns payment tool and payment method data models from the network layer into domain models.
 * String flags become booleans, order strings become integers with defaults, and server codes for
 * card type, image type, binding type, mandatory info type and complex type are resolved through
 * the lookup functions of those types. The mandatory-info mapping is written out three times: once
 * for tools, once for the card method and once for the SBP method. A change to it has to be made
 * in each place.
 */
package ru.telvolin.paysdkcore.data.converters

import java.math.BigDecimal

import ru.telvolin.paysdkcore.data.model.PaymentMethodsDataModel
import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel
import ru.telvolin.paysdkcore.domain.model.CardMethodDomainModel
import ru.telvolin.paysdkcore.domain.model.EWalletBinding
import ru.telvolin.paysdkcore.domain.model.EWalletBindingType
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfoType
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryReference
import ru.telvolin.paysdkcore.domain.model.PaymentMethodImageType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodsDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.PromisedPaymentExternalPay
import ru.telvolin.paysdkcore.domain.model.PromisedPaymentMethodDomainModel
import ru.telvolin.paysdkcore.domain.model.SBPPayMethodDomainModel

/**
 * The card type comes from the nested eWalletBinding, so a tool without a binding passes null to
 * getMethodType. Each toBoolean flag is true only for the text "true" in any letter case; any
 * other text gives false.
 */
internal fun PaymentToolDataModel.convertPaymentToolsToDomain(): PaymentMethodTool = with(this) {
    // The order falls back to 0 when it is missing or not a whole number; for example, "3" gives 3
    // and "x" gives 0. The balance amount becomes a BigDecimal with no fallback, so an amount the
    // constructor rejects throws. The complex type is kept both as the resolved type and as the
    // raw string in complexTypeStr.
    PaymentMethodTool(
        cardType = PaymentMethodType.getMethodType(eWalletBinding?.cardType),
        id = id,
        title = title,
        bubbleTitle = bubbleTitle,
        subTitle = subTitle,
        bubbleSubtitle = bubbleSubtitle,
        isSelected = isSelected.toBoolean(),
        balance = balance?.let { balance ->
            PaymentToolBalance(
                amount = BigDecimal(balance.amount),
                currency = balance.currency
            )
        },
        eWalletBinding = eWalletBinding?.let { eWalletBinding ->
            EWalletBinding(bindingType = EWalletBindingType.getType(eWalletBinding.bindingType))
        },
        imageUrl = imageUrl,
        imageType = PaymentMethodImageType.getImageType(imageType),
        isLoyaltyAvailable = isLoyaltyAvailable.toBoolean(),
        isAutoPaymentAvailable = isAutoPaymentAvailable.toBoolean(),
        order = order?.toIntOrNull() ?: 0,
        paymentMandatoryInfo = paymentMandatoryInfo?.let { paymentMandatoryInfoRequest ->
            PaymentMandatoryInfo(
                type = PaymentMandatoryInfoType.getType(paymentMandatoryInfoRequest.type),
                text = paymentMandatoryInfoRequest.text,
                reference = paymentMandatoryInfoRequest.reference?.let {
                    // The reference is optional; when it is present, its text and external link
                    // are copied unchanged.
                    PaymentMandatoryReference(
                        text = it.text,
                        extUrl = it.extUrl
                    )
                }
            )
        },
        complexType = PaymentToolComplexType.getComplexType(complexType),
        complexTypeStr = complexType,
        isFiscalDeliveryAvailable = isFiscalDeliveryAvailable.toBoolean(),
        toolTipText = toolTipText
    )
}

/**
 * Each of the card, SBP and promised payment blocks is mapped only if it is present, and the
 * others are left null, so the domain model carries only the methods that the data model offered.
 * Unlike card and SBP, promised payment defaults its order to 999 rather than 0 when the order is
 * missing or non-numeric; for example, a null order gives 999.
 */
internal fun PaymentMethodsDataModel.convertPaymentMethodToDomain() = PaymentMethodsDomainModel(
    card = card?.let {
        // Card flags follow the same toBoolean rule as tools, and the order defaults to 0 when it
        // is absent or non-numeric.
        CardMethodDomainModel(
            isNeedSaveCardCheckboxIsShowed = it.needSaveCardCheckboxIsShowed.toBoolean(),
            isNeedSaveCardCheckboxIsSelected = it.needSaveCardCheckboxIsSelected.toBoolean(),
            isLoyaltyAvailable = it.isLoyaltyAvailable.toBoolean(),
            isAutoPaymentAvailable = it.isAutoPaymentAvailable.toBoolean(),
            order = it.order?.toIntOrNull() ?: 0,
            paymentMandatoryInfo = it.paymentMandatoryInfo?.let { paymentMandatoryInfoRequest ->
                PaymentMandatoryInfo(
                    type = PaymentMandatoryInfoType.getType(paymentMandatoryInfoRequest.type),
                    text = paymentMandatoryInfoRequest.text,
                    reference = paymentMandatoryInfoRequest.reference?.let {
                        // The inner implicit it shadows the card's it, so inside this lambda it
                        // refers to the reference, not to the card.
                        PaymentMandatoryReference(
                            text = it.text,
                            extUrl = it.extUrl
                        )
                    }
                )
            },
            isFiscalDeliveryAvailable = it.isFiscalDeliveryAvailable.toBoolean()

        )
    },
    sbp = sbp?.let {
        // SBP maps the card's fields apart from the two save-card checkbox flags and adds the
        // token availability flag. Its order also defaults to 0.
        SBPPayMethodDomainModel(
            isLoyaltyAvailable = it.isLoyaltyAvailable.toBoolean(),
            isAutoPaymentAvailable = it.isAutoPaymentAvailable.toBoolean(),
            order = it.order?.toIntOrNull() ?: 0,
            paymentMandatoryInfo = it.paymentMandatoryInfo?.let { paymentMandatoryInfoRequest ->
                PaymentMandatoryInfo(
                    type = PaymentMandatoryInfoType.getType(paymentMandatoryInfoRequest.type),
                    text = paymentMandatoryInfoRequest.text,
                    reference = paymentMandatoryInfoRequest.reference?.let { reference ->
                        PaymentMandatoryReference(
                            text = reference.text,
                            extUrl = reference.extUrl
                        )
                    }
                )
            },
            isFiscalDeliveryAvailable = it.isFiscalDeliveryAvailable.toBoolean(),
            isSbpTokenAvailable = it.isSbpTokenAvailable.toBoolean()
        )
    },
    promisedPayment = promisedPayment?.let { promisedPayment ->
        PromisedPaymentMethodDomainModel(
            order = promisedPayment.order?.toIntOrNull() ?: 999,
            isLoyaltyAvailable = promisedPayment.isLoyaltyAvailable.toBoolean(),
            isFiscalDeliveryAvailable = promisedPayment.isFiscalDeliveryAvailable.toBoolean(),
            isBnplAvailable = promisedPayment.isBnplAvailable.toBoolean(),
            title = promisedPayment.title,
            subtitle = promisedPayment.subtitle,
            toolTipText = promisedPayment.toolTipText,
            imageUrl = promisedPayment.imageUrl,
            externalPay = promisedPayment.externalPay?.let { externalPay ->
                PromisedPaymentExternalPay(
                    url = externalPay.url
                )
            }
        )
    }
)
