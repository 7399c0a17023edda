/*
 * Converts a loyalty info response into the domain LoyaltyInfo by walking the optional cashback
 * tree: the cashback value, withdrawal limits, charging, and additional info with its action. Each
 * nested block is mapped only when it is present, so an absent block becomes null in the domain
 * object rather than an empty one.
 */
package ru.telvolin.paysdkcore.data.converters

import java.math.BigDecimal

import ru.telvolin.paysdkcore.data.model.loyalty.LoyaltyInfoResponse
import ru.telvolin.paysdkcore.domain.model.loyalty.LoyaltyInfo
import ru.telvolin.paysdkcore.domain.model.loyalty.MtsCashback
import ru.telvolin.paysdkcore.domain.model.loyalty.MtsCashbackAdditionalInfo
import ru.telvolin.paysdkcore.domain.model.loyalty.MtsCashbackAdditionalInfoAction
import ru.telvolin.paysdkcore.domain.model.loyalty.MtsCashbackCharging
import ru.telvolin.paysdkcore.domain.model.loyalty.MtsCashbackWithdrawal

internal fun LoyaltyInfoResponse.convertToDomain(): LoyaltyInfo {
    // Cashback and withdrawal numbers are passed to the BigDecimal constructor with no fallback,
    // so a value the constructor rejects throws and fails the whole conversion. Charging figures
    // go through toInt instead, and a null amount or percentage stays null.
    val mtsCashback = mtsCashback?.let { mtsCashback ->
        MtsCashback(
            cashBackValue = BigDecimal(mtsCashback.cashBackValue),
            withdrawal = mtsCashback.withdrawal?.let { withdrawal ->
                MtsCashbackWithdrawal(
                    isBlocked = withdrawal.isBlocked,
                    repaymentRatio = BigDecimal(withdrawal.repaymentRatio),
                    minPaymentAmount = BigDecimal(withdrawal.minPaymentAmount)
                )
            },
            charging = mtsCashback.charging?.let { charging ->
                MtsCashbackCharging(
                    amount = charging.amount?.toInt(),
                    percentage = charging.percentage?.toInt()
                )
            },
            additionalInfo = mtsCashback.additionalInfo?.let { additionalInfo ->
                MtsCashbackAdditionalInfo(
                    text = additionalInfo.text,
                    imageUrl = additionalInfo.imageUrl,
                    action = additionalInfo.action?.let { action ->
                        MtsCashbackAdditionalInfoAction(rule = action.rule)
                    }
                )
            }
        )
    }
    // With no cashback block, the result is a LoyaltyInfo holding null.
    return LoyaltyInfo(mtsCashback = mtsCashback)
}
