package ru.telvolin.paysdkcore.domain.model.card.info

import java.io.Serializable

/** What the gateway knows of a card by its first six digits. */
class CardInfo(
    val bin: String?,
    val paymentSystem: String?,
    val bankName: String?,
    val imageUrl: String?,
) : Serializable
