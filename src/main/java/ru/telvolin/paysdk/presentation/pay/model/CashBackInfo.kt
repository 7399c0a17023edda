/*
 * Models the cashback state for the pay screen as a closed set of cases, each carrying a balance
 * and an optional description from the base class. Unavailable is a single object with a zero
 * balance and no description, and Refill keeps only a balance. Charging adds a charging amount and
 * type, Withdrawal adds a withdrawal amount and display flags, and Completed combines the fields
 * of both.
 */
package ru.telvolin.paysdk.presentation.pay.model

import java.math.BigDecimal

internal sealed class CashBackInfo(
    val balance: BigDecimal,
    val description: CashbackDescription?
) {

    object Unavailable : CashBackInfo(
        balance = BigDecimal.ZERO,
        description = null
    )

    class Charging(
        balance: BigDecimal,
        description: CashbackDescription?,
        val chargingAmount: Int,
        val chargingType: ChargingType
    ) : CashBackInfo(balance, description)

    class Refill(balance: BigDecimal) : CashBackInfo(balance, null)

    class Completed(
        balance: BigDecimal,
        description: CashbackDescription?,
        val chargingAmount: Int,
        val chargingType: ChargingType,
        val withdrawalAmount: Int,
        val isAvailable: Boolean,
        val isSubscriptionText: Boolean,
        val showWithdrawalAmount: Boolean
    ) : CashBackInfo(balance, description)

    class Withdrawal(
        balance: BigDecimal,
        description: CashbackDescription?,
        val withdrawalAmount: Int,
        val isAvailable: Boolean,
        val isSubscriptionText: Boolean,
        val showWithdrawalAmount: Boolean
    ) : CashBackInfo(balance, description)


}
