package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.model.internal.screens.PaymentToolsFlowData
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType

/**
 * Null when there is no current tool. The !! below is reached only after cardType was read from a
 * non-null current tool.
 */
fun PaymentToolsFlowData.getComplexType(): PaymentToolComplexType? {

    return if (this.currentPaymentTool?.cardType == PaymentMethodType.NEW_CARD) {

        /**
         * For a new card the complex type is taken from the card info when it is known.
         */
        cardInfo?.complexType ?: currentPaymentTool!!.complexType
    } else {
        currentPaymentTool?.complexType
    }
}
