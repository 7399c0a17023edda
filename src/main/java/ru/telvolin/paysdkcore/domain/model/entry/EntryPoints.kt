package ru.telvolin.paysdkcore.domain.model.entry

import java.io.Serializable
import java.math.BigDecimal

/** What the refill screen may offer besides the payment: refill cashback, a promised payment. */
class EntryPoints(
    val mtsCashbackRefill: MtsCashbackRefill?,
    val promisedPayment: PromisedPaymentEntryPoint?,
) : Serializable

/** Cashback the user gets for a refill. */
class MtsCashbackRefill(
    val balance: BigDecimal,
    val percentage: Int?,
    val maximumAmount: BigDecimal?,
    val text: String?,
    val imageUrl: String?,
    val rule: String?,
) : Serializable

class PromisedPaymentEntryPoint(val url: String?) : Serializable
