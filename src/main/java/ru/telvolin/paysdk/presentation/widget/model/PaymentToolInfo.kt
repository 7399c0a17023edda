package ru.telvolin.paysdk.presentation.widget.model

import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType

/**
 * Класс вью объекта для способа оплаты(отображения пользователю)
 */
internal class PaymentToolInfo(
    val title: String,
    val subTitle: String,
    val imagerUrl: String?,
    val isCanChanged: Boolean,
    val complexType: PaymentToolComplexType,
)
