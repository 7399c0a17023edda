/*
 * Serializable cashback model: a required balance plus optional withdrawal terms (blocked flag,
 * repayment ratio, minimum payment amount), charging terms (amount, percentage) and display extras
 * (text, image, rule).
 */
package ru.telvolin.paysdkcore.domain.model.loyalty

import java.io.Serializable
import java.math.BigDecimal

class MtsCashback(
    val cashBackValue: BigDecimal,
    val withdrawal: MtsCashbackWithdrawal?,
    val charging: MtsCashbackCharging?,
    val additionalInfo: MtsCashbackAdditionalInfo?,
) : Serializable

class MtsCashbackWithdrawal(
    val isBlocked: Boolean,
    val repaymentRatio: BigDecimal,
    val minPaymentAmount: BigDecimal,
) : Serializable

class MtsCashbackCharging(val amount: Int?, val percentage: Int?) : Serializable

class MtsCashbackAdditionalInfo(
    val text: String?,
    val imageUrl: String?,
    val action: MtsCashbackAdditionalInfoAction?,
) : Serializable

class MtsCashbackAdditionalInfoAction(val rule: String?) : Serializable
