package ru.telvolin.paysdkcore.domain.model.simple.topup

import java.io.Serializable

/** How a virtual card is topped up before a payment with it; null when it can't be. */
class TopUpLewis(val configs: TopUpLewisConfigs?) : Serializable

class TopUpLewisConfigs(
    val balanceTimeout: Long?,
    val cardId: String?,
    val serviceToken: String?,
) : Serializable
