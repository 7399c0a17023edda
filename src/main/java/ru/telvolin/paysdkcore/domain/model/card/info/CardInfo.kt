package ru.telvolin.paysdkcore.domain.model.card.info

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType

/** What the gateway knows of a card by its first six digits: its kind and any notice for it. */
class CardInfo(
    val bin: String?,
    val paymentSystem: String?,
    val bankName: String?,
    val imageUrl: String?,
    val complexType: PaymentToolComplexType = PaymentToolComplexType.UNKNOWN,
    val paymentMandatoryInfo: PaymentMandatoryInfo? = null,
) : Serializable
