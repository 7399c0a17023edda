/*
 * Amount display settings: only currentAmount is required; the defaults show the currency symbol
 * and hide a zero cashback amount.
 */
package ru.telvolin.paysdk.presentation.pay.model

import java.math.BigDecimal

class PayAmountConfig(
    val currentAmount: BigDecimal,
    val initialAmount: BigDecimal? = null,
    val amountWithCashBack: BigDecimal = BigDecimal.ZERO,
    val isShowCurrencySymbol: Boolean = true,
    val isShowAmountWithCashBack: Boolean = false
)
