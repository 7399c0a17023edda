/*
 * Function object meant as a flatMap step after sending service params. The incoming Params value
 * is ignored. It emits the info captured at construction, copied with its payment method tool set
 * to SBP for the card type and both complex type fields.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import io.reactivex.SingleSource

import ru.telvolin.paysdk.presentation.model.internal.TopUpLewisInfo
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.simple.params.Params

/**
 * Пробрасывает [TopUpLewisInfo] в Presentation слой,
 * добавляя к нему только [PaymentMethodTool] для СБП
 */
internal class TopUpLewisSingleMapper(private val topUpLewisInfo: TopUpLewisInfo) : (Params) -> SingleSource<out TopUpLewisInfo> {
    /**
     * Params is unused. The copy leaves the stored topUpLewisInfo instance unchanged, so each
     * invocation starts from the same values.
     */
    override fun invoke(params: Params): SingleSource<out TopUpLewisInfo> {
        return Single.just(
            topUpLewisInfo.copy(
                paymentMethodTool = PaymentMethodTool(
                    cardType = PaymentMethodType.SBP,
                    complexType = PaymentToolComplexType.SBP,
                    complexTypeStr = PaymentToolComplexType.SBP.type
                )
            )
        )
    }
}
