/*
 * Builds the cashback state for a payment screen. getCashbackTopUp combines a refill entry with
 * the init options' canOpenCashback flag to give Refill or Unavailable. getCashbackSession first
 * checks that the current payment tool allows loyalty, then branches on which of withdrawal and
 * charging data are present to build Completed, Withdrawal, Charging or Unavailable. Withdrawal
 * amounts are capped by the cashback balance and by the part of the amount above the minimum
 * payment, then truncated to whole units. The availability and subscription-text flags read the
 * scenario type from PaymentScenarioUseCase each time they are computed.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import java.math.BigDecimal
import java.math.RoundingMode

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.ext.getSafeBoolean
import ru.telvolin.paysdk.presentation.pay.model.CashBackInfo
import ru.telvolin.paysdk.presentation.pay.model.CashbackDescription
import ru.telvolin.paysdk.presentation.pay.model.ChargingType
import ru.telvolin.paysdkcore.domain.model.entry.MtsCashbackRefill
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.loyalty.LoyaltyInfo
import ru.telvolin.paysdkcore.domain.model.loyalty.MtsCashbackWithdrawal

internal class CashBackUseCaseImpl(
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val shareDataRepository: ShareDataRepository
) : CashBackUseCase {

    override fun getCashbackTopUp(mtsCashbackRefill: MtsCashbackRefill?): CashBackInfo {
        val refillOptions = shareDataRepository.getInitOptions().refillOptions
        val canOpenCashback = refillOptions?.canOpenCashback
        // A missing refill entry, missing refillOptions or null flag all give Unavailable, the
        // same result as canOpenCashback being false.
        return if (mtsCashbackRefill != null && canOpenCashback != null) {
            if (canOpenCashback) {
                CashBackInfo.Refill(
                    balance = mtsCashbackRefill.balance
                )
            } else {
                CashBackInfo.Unavailable
            }
        } else {
            CashBackInfo.Unavailable
        }
    }

    override fun getCashbackSession(
        loyaltyInfo: LoyaltyInfo,
        amount: BigDecimal
    ): CashBackInfo {
        // No cashback data is read unless the current tool's loyalty flag, passed through
        // getSafeBoolean, is true.
        return if (paymentToolsUseCase.getCurrentPaymentTool()?.isLoyaltyAvailable.getSafeBoolean()) {

            val description = loyaltyInfo.mtsCashback?.additionalInfo?.let {
                CashbackDescription(
                    text = it.text,
                    iconUrl = it.imageUrl
                )
            }
            // A missing mtsCashback or value counts as a zero balance. getWithdrawalAmount then
            // returns 0, and a PAYMENT scenario marks withdrawal unavailable.
            val cashbackValue = loyaltyInfo.mtsCashback?.cashBackValue ?: BigDecimal.ZERO

            // Having both withdrawal and charging gives Completed. Having only one gives the
            // matching single-purpose result, and having neither gives Unavailable.
            customSafeLet(
                loyaltyInfo.mtsCashback?.withdrawal,
                loyaltyInfo.mtsCashback?.charging,
                { withdrawal, charging ->
                    val amountToWithdrawal = getWithdrawalAmount(amount, withdrawal, cashbackValue)
                    // A fixed amount takes precedence over a percentage. When both are null the
                    // value is 0 and the type is NONE, so chargingValue and chargingType always
                    // agree.
                    val chargingValue = charging.amount ?: charging.percentage ?: 0
                    val chargingType = when {
                        charging.amount != null -> ChargingType.AMOUNT
                        charging.percentage != null -> ChargingType.PERCENTAGE
                        else -> ChargingType.NONE
                    }
                    CashBackInfo.Completed(
                        balance = cashbackValue,
                        description = description,
                        chargingAmount = chargingValue,
                        chargingType = chargingType,
                        withdrawalAmount = amountToWithdrawal,
                        isAvailable = !withdrawal.isBlocked &&
                                isCorrectCashbackData(
                                    amount = amount,
                                    cashbackBalance = cashbackValue,
                                    minPaymentAmount = withdrawal.minPaymentAmount
                                ),
                        isSubscriptionText = getIsSubscriptionText(amount),
                        showWithdrawalAmount = getIsShowWithdrawalAmount(
                            amountToWithdrawal
                        )
                    )
                },
                { withdrawal ->
                    val amountToWithdrawal = getWithdrawalAmount(amount, withdrawal, cashbackValue)
                    // This branch runs only when charging data is absent, so the result carries no
                    // charging fields.
                    CashBackInfo.Withdrawal(
                        balance = cashbackValue,
                        description = description,
                        withdrawalAmount = amountToWithdrawal,
                        isAvailable = !withdrawal.isBlocked &&
                                isCorrectCashbackData(
                                    amount = amount,
                                    cashbackBalance = cashbackValue,
                                    minPaymentAmount = withdrawal.minPaymentAmount
                                ),
                        isSubscriptionText = getIsSubscriptionText(amount),
                        showWithdrawalAmount = getIsShowWithdrawalAmount(
                            amountToWithdrawal
                        )
                    )
                },
                { charging ->
                    val chargingValue = charging.amount ?: charging.percentage ?: 0
                    val chargingType = when {
                        charging.amount != null -> ChargingType.AMOUNT
                        charging.percentage != null -> ChargingType.PERCENTAGE
                        else -> ChargingType.NONE
                    }
                    // This branch runs only when withdrawal data is absent, so it computes no
                    // withdrawal amount or availability.
                    CashBackInfo.Charging(
                        balance = cashbackValue,
                        description = description,
                        chargingAmount = chargingValue,
                        chargingType = chargingType
                    )
                },
                { CashBackInfo.Unavailable }
            )
        } else {
            CashBackInfo.Unavailable
        }
    }

    /**
     * Example: amount 10.5, repaymentRatio 1, minPaymentAmount 1, balance 100. The ratio gives
     * 10.5, which is under the balance, but it exceeds the 9.5 above the minimum payment, so the
     * cap gives 9.5 and truncation gives 9.
     */
    private fun getWithdrawalAmount(
        amount: BigDecimal,
        withdrawal: MtsCashbackWithdrawal,
        availableCashback: BigDecimal
    ): Int {
        return if (availableCashback <= BigDecimal.ZERO) {
            0
        } else {
            // With amount 1000, ratio 0.5 and balance 300, this gives 500, and the balance cap
            // below reduces it to 300.
            val calculatedWithdraw = amount * withdrawal.repaymentRatio
            // This is the most that can be withdrawn while the payer still pays minPaymentAmount.
            // It becomes negative when amount is below the minimum.
            val minWithdrawPaymentAmount = amount - withdrawal.minPaymentAmount
            val withdrawWithAvailableCashback = if (calculatedWithdraw > availableCashback) {
                availableCashback
            } else {
                calculatedWithdraw
            }
            // The max with zero stops a negative cap from producing a negative withdrawal, so an
            // amount below the minimum payment yields 0.
            val withDrawAmount =
                if (withdrawWithAvailableCashback > minWithdrawPaymentAmount) {
                    minWithdrawPaymentAmount
                } else {
                    withdrawWithAvailableCashback
                }.max(BigDecimal.ZERO)
            withDrawAmount.roundDown().toInt()
        }
    }

    /**
     * Only the PAYMENT scenario requires amount strictly above minPaymentAmount and a positive
     * balance. Every other scenario passes here, so only withdrawal.isBlocked can make it
     * unavailable.
     */
    private fun isCorrectCashbackData(
        amount: BigDecimal,
        cashbackBalance: BigDecimal,
        minPaymentAmount: BigDecimal
    ): Boolean {
        return when (paymentScenarioUseCase.getScenarioType()) {
            PaymentScenarioType.PAYMENT -> {
                amount > minPaymentAmount && cashbackBalance > BigDecimal.ZERO
            }
            else -> true
        }
    }

    /**
     * True for amounts below one, such as zero, in the session scenarios listed below. In any
     * other scenario it is false whatever the amount.
     */
    private fun getIsSubscriptionText(amount: BigDecimal): Boolean {
        return isSessionScenario() && amount < BigDecimal.ONE
    }

    private fun isSessionScenario(): Boolean {
        return when (paymentScenarioUseCase.getScenarioType()) {
            PaymentScenarioType.PAYMENT_TOKEN_CREATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
            PaymentScenarioType.SUBSCRIPTION_RECOVERY -> true
            else -> false
        }
    }

    // Picks the action matching which of the two values are present.
    @Suppress("ReturnCount")
    private fun <T1 : Any, T2 : Any, R> customSafeLet(
        p1: T1?,
        p2: T2?,
        fullAction: (T1, T2) -> R,
        p1Action: (T1) -> R,
        p2Action: (T2) -> R,
        emptyAction: () -> R
    ): R {
        // Checking both values first makes fullAction win over the single-value actions. The two
        // let calls below are reached only when at most one value is non-null.
        if (p1 != null && p2 != null) {
            return fullAction(p1, p2)
        }
        p1?.let { return p1Action(it) }
        p2?.let { return p2Action(it) }
        return emptyAction()
    }

    /**
     * Truncates toward zero, so 9.99 becomes 9. The withdrawal therefore never rounds up past its
     * caps.
     */
    private fun BigDecimal.roundDown(): BigDecimal {
        return this.setScale(
            0,
            RoundingMode.DOWN
        )
    }

    /**
     * This is false when the balance is zero, the ratio is zero, or the caps truncate the amount
     * to below one unit.
     */
    private fun getIsShowWithdrawalAmount(withdrawalAmount: Int): Boolean {
        return withdrawalAmount > 0
    }
}
