/*
 * Builds the payment screen's configuration from data shared across the SDK through
 * ShareDataRepository, and keeps a little SBP state there. getPayFragmentConfig picks a
 * PayFragmentConfig subtype by the stored scenario type and fills it with amounts, titles and
 * flags read from the shared payment info, service parameters and init options.
 * updateFragmentConfig later rebuilds only the amount part of an existing config when the cashback
 * choice changes. The SBP methods read and write sbpStateFlow and the stored payment tools, so
 * their results depend on the order of calls. Every value is read back from the repository at call
 * time, as the class holds no state of its own.
 */
package ru.telvolin.paysdk.domain.usecase

import java.math.BigDecimal
import java.math.RoundingMode

import ru.telvolin.paysdk.contracts.MTSPayWidgetType
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.ext.changeSpaceToWhiteNBSP
import ru.telvolin.paysdk.ext.cleanFractionalParts
import ru.telvolin.paysdk.ext.getSubscriptionType
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.pay.model.AmountType
import ru.telvolin.paysdk.presentation.pay.model.PayAmountConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

internal class PaymentScenarioUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : PaymentScenarioUseCase {

    /**
     * A missing scenario type falls back to UNKNOWN, which getPayFragmentConfig then handles like
     * a plain payment session.
     */
    override fun getScenarioType(): PaymentScenarioType {
        return shareDataRepository.getSharedData().scenarioType ?: PaymentScenarioType.UNKNOWN
    }

    override fun getPayFragmentConfig(): PayFragmentConfig {
        // The branch fixes which config subtype the screen gets: session-like scenarios build
        // amounts from payment info, while REFILL and REFILL_LEWIS build them from service limits
        // and init options.
        return when (getScenarioType()) {
            PaymentScenarioType.PAYMENT,
            PaymentScenarioType.CARD_TOKEN_CREATE,
            PaymentScenarioType.UNKNOWN -> {
                val amount = getSessionAmount()
                val verifyPayment = isVerifyPayment()
                val title = getSessionTitle()

                PayFragmentConfig.Session(amount, verifyPayment, title)
            }

            PaymentScenarioType.PAYMENT_TOKEN_CREATE -> {
                val amount = getSessionAmount()
                val verifyPayment = isVerifyPayment()
                val title = getSessionTitle()

                PayFragmentConfig.CreateToken(amount, verifyPayment, title)
            }

            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED -> {
                // getSubscriptionType dereferences paymentInfo with !!, so this branch throws if
                // no payment info has been stored.
                val subscriptionType = getSubscriptionType()
                val subscriptionInfo = getPaymentInfo()?.subscription
                val amount = getSessionAmount()
                val verifyPayment = isVerifyPayment()
                val title = getSessionTitle()

                PayFragmentConfig.SubscriptionCreate(subscriptionType, subscriptionInfo, amount, verifyPayment, title)
            }

            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE -> {
                val amount = getSessionAmount()
                val subscriptionInfo = getPaymentInfo()?.subscription
                val verifyPayment = isVerifyPayment()
                val title = getSessionTitle()

                PayFragmentConfig.SubscriptionToolUpdate(amount, subscriptionInfo, verifyPayment, title)
            }

            PaymentScenarioType.SUBSCRIPTION_RECOVERY -> {
                val amount = getSessionAmount()
                val subscriptionInfo = getPaymentInfo()?.subscription
                val verifyPayment = isVerifyPayment()
                val title = getSessionTitle()

                PayFragmentConfig.SubscriptionRecovery(amount, subscriptionInfo, verifyPayment, title)
            }

            PaymentScenarioType.REFILL -> {
                // The lower limit defaults to 1 when the service sends none, but max may stay null
                // here, unlike in getRefillAmountConfig where it defaults to 1000000.
                val min = shareDataRepository.getSharedData().servicesParams?.amountLimit?.min ?: CONST_REFILL_DEFAULT_MIN_AMOUNT.toBigDecimal()
                val max = shareDataRepository.getSharedData().servicesParams?.amountLimit?.max
                val isPresettedService = shareDataRepository.getSharedData().isPresettedServise
                val isShowAutoPaymentBlock = shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn ?: false
                val amountType = getAmountType()
                val serviceDescriptionInfo = shareDataRepository.getSharedData().serviceDescriptionInfo
                val serviceRecommendation = shareDataRepository.getSharedData().servicesParams?.recommendation
                val amount = getRefillAmountConfig()
                val verifyPayment = isVerifyPayment()
                val title = getRefillTitle()

                PayFragmentConfig.Refill(min, max, isPresettedService, isShowAutoPaymentBlock, amountType, serviceDescriptionInfo, serviceRecommendation, amount, verifyPayment, title)
            }

            PaymentScenarioType.REFILL_LEWIS -> {
                // REFILL_LEWIS defaults the lower limit to BigDecimal.ONE directly, always uses
                // the DEFAULT amount type and the fixed 550 amount, and passes no verify flag.
                val min = shareDataRepository.getSharedData().servicesParams?.amountLimit?.min ?: BigDecimal.ONE
                val max = shareDataRepository.getSharedData().servicesParams?.amountLimit?.max
                val amountType = AmountType.DEFAULT
                val amount = getLewisAmountConfig()
                val title = getRefillLewisTitle()

                PayFragmentConfig.RefillLewis(min, max, amountType, amount, title)
            }

            PaymentScenarioType.CARD_REGISTER -> {
                val amount = getSessionAmount()
                val title = getSessionTitle()

                PayFragmentConfig.CardRegister(amount, title)
            }

            PaymentScenarioType.MINI_WIDGET -> {
                val amount = getSessionAmount()
                val title = getSessionTitle()

                // The verify flag is passed as true for the mini widget instead of being read from
                // payment info.
                PayFragmentConfig.MiniWidgetCreateToken(amount, true, title)
            }
        }
    }

    override fun isNeedShowSBPStatusScreen(): Boolean {
        // Reading the state and then resetting it to CANCELED makes this a one-shot check: after
        // OPEN_APP a first call returns true and a second returns false until setSbpFlow stores a
        // new opening state.
        val tmp = shareDataRepository.getSharedData().sbpStateFlow
        shareDataRepository.getSharedData().sbpStateFlow = SbpStateFlow.CANCELED
        return tmp == SbpStateFlow.OPEN_APP || tmp == SbpStateFlow.OPEN_BROWSER
    }

    override fun setSbpFlow(state: SbpStateFlow) {
        shareDataRepository.getSharedData().sbpStateFlow = state
    }

    override fun saveLastSbpAction(bankStartAction: BankStartAction?) {
        // When no payment tools are stored nothing is saved; otherwise a copy carrying the new
        // action, which may be null, is passed to addPaymentTools.
        shareDataRepository.getPaymentTools()
            ?.let { shareDataRepository.addPaymentTools(it.copy(bankStartAction = bankStartAction)) }
    }

    override fun getMiniWidgetType(): MTSPayWidgetType {
        return shareDataRepository.getMiniWidgetInitOptions().widgetType
    }

    override fun updateFragmentConfig(
        currentConfig: PayFragmentConfig,
        cashBackAmount: Int,
        isUseCashBack: Boolean
    ): PayFragmentConfig {
        // Only the amount is recomputed, from the config's own amount rather than fresh payment
        // info; every other field is copied, and config types not listed here, such as Refill,
        // come back unchanged.
        return when (currentConfig) {
            is PayFragmentConfig.Session -> {
                val amount = getSessionAmount(
                    currentAmountConfig = currentConfig.amountConfig,
                    cashBackAmount = cashBackAmount,
                    isUseCashback = isUseCashBack
                )
                PayFragmentConfig.Session(amount, currentConfig.isVerifyPayment, currentConfig.title)
            }

            is PayFragmentConfig.CreateToken -> {
                val amount = getSessionAmount(
                    currentAmountConfig = currentConfig.amountConfig,
                    cashBackAmount = cashBackAmount,
                    isUseCashback = isUseCashBack
                )
                PayFragmentConfig.CreateToken(amount, currentConfig.isVerifyPayment, currentConfig.title)
            }

            is PayFragmentConfig.SubscriptionCreate -> {
                val amount = getSessionAmount(
                    currentAmountConfig = currentConfig.amountConfig,
                    cashBackAmount = cashBackAmount,
                    isUseCashback = isUseCashBack
                )
                PayFragmentConfig.SubscriptionCreate(
                    currentConfig.subscriptionType,
                    currentConfig.subscription,
                    amount,
                    currentConfig.isVerifyPayment,
                    currentConfig.title
                )
            }

            is PayFragmentConfig.SubscriptionRecovery -> {
                val amount = getSessionAmount(
                    currentAmountConfig = currentConfig.amountConfig,
                    cashBackAmount = cashBackAmount,
                    isUseCashback = isUseCashBack
                )
                PayFragmentConfig.SubscriptionRecovery(
                    amount,
                    currentConfig.subscription,
                    currentConfig.isVerifyPayment,
                    currentConfig.title
                )
            }

            is PayFragmentConfig.SubscriptionToolUpdate -> {
                val amount = getSessionAmount(
                    currentConfig.amountConfig,
                    cashBackAmount,
                    isUseCashBack
                )
                PayFragmentConfig.SubscriptionToolUpdate(
                    amount,
                    currentConfig.subscription,
                    currentConfig.isVerifyPayment,
                    currentConfig.title
                )
            }

            else -> currentConfig
        }
    }

    override fun isSbpTokenSubscribeScenarios(): Boolean {
        // Reads the raw scenario type, so a null type gives false instead of going through the
        // UNKNOWN fallback of getScenarioType.
        return when (shareDataRepository.getSharedData().scenarioType) {
            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_RECOVERY,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE,
            PaymentScenarioType.PAYMENT_TOKEN_CREATE -> true
            else -> false
        }
    }

    /**
     * Joins the service name and the pay details with a comma, applying changeSpaceToWhiteNBSP to
     * the details part only.
     */
    private fun getRefillTitle(): String {
        return shareDataRepository.getSharedData().servicesParams?.name + ", " +
                shareDataRepository.getSharedData().payDetails?.changeSpaceToWhiteNBSP()
    }

    /**
     * Builds the same text as getRefillTitle.
     */
    private fun getRefillLewisTitle(): String {
        return shareDataRepository.getSharedData().servicesParams?.name + ", " +
                shareDataRepository.getSharedData().payDetails?.changeSpaceToWhiteNBSP()
    }

    private fun getRefillAmountConfig(): PayAmountConfig {
        val min = shareDataRepository.getSharedData().servicesParams?.amountLimit?.min ?: CONST_REFILL_DEFAULT_MIN_AMOUNT.toBigDecimal()
        val max = shareDataRepository.getSharedData().servicesParams?.amountLimit?.max ?: CONST_REFILL_DEFAULT_MAX_AMOUNT.toBigDecimal()

        // The amount from the init options is used only when it fits the service limits
        var amount: BigDecimal? = shareDataRepository.getInitOptions().refillOptions?.amount?.setScale(2, RoundingMode.DOWN)
        // setScale(2, DOWN) truncates before the range check, and both limits are inclusive: an
        // init amount of 99.999 becomes 99.99, and with a service minimum of 100 it is rejected.
        amount = if (amount != null && amount >= min && amount <= max) amount else null

        if (amount == null) {
            // The recommendation is taken as is, without checking it against min and max; with
            // neither source present the amount is 550.
            amount = shareDataRepository.getSharedData().servicesParams?.recommendation?.amount ?: CONST_REFILL_DEFAULT_AMOUNT.toBigDecimal()
        }
        amount = amount.cleanFractionalParts()

        return PayAmountConfig(amount)
    }

    private fun getLewisAmountConfig(): PayAmountConfig {
        return PayAmountConfig(CONST_REFILL_DEFAULT_AMOUNT.toBigDecimal())
    }

    private fun getAmountType(): AmountType {
        // Checks only that an init amount is present, not the limit check done in
        // getRefillAmountConfig, so INIT is returned for any non-null init amount, then
        // RECOMMENDATION, then DEFAULT.
        if (shareDataRepository.getInitOptions().refillOptions?.amount != null) return AmountType.INIT
        shareDataRepository.getSharedData().servicesParams?.recommendation?.amount?.let { return AmountType.RECOMMENDATION }
        return AmountType.DEFAULT
    }

    private fun getSessionTitle(): String {
        // Service name wins over merchant name; with neither, or no payment info at all, the title
        // is empty.
        return getPaymentInfo()?.serviceName ?: getPaymentInfo()?.merchantName ?: ""
    }

    private fun getSessionAmount(): PayAmountConfig {
        // A missing current amount counts as zero, and a missing cashBackUseAmount counts as 0, so
        // the remainder then equals the amount.
        val amount = getPaymentInfo()?.amountInfo?.currentAmount ?: BigDecimal.ZERO
        val cashbackAmount = getCashbackAmount(amount, shareDataRepository.getSharedData().cashBackUseAmount ?: 0)
        val minAmount = getPaymentInfo()?.amountInfo?.initialAmount
        // The symbol flag holds only when the currency code is exactly the string "643".
        val showCurrencySymbol = getPaymentInfo()?.currency == "643"

        // Both values are truncated toward zero by toInt before comparing: amount 100.50 with
        // cashback use 30 gives remainder 70.50, compared as 100 > 70.
        val isShowAmountWithCashback = getIsShowAmountWithCashback(
            shareDataRepository.getSharedData().isCashbackOn,
            amount.toInt(),
            cashbackAmount.toInt()
        )

        return PayAmountConfig(
            currentAmount = amount,
            initialAmount = minAmount,
            amountWithCashBack = cashbackAmount,
            isShowCurrencySymbol = showCurrencySymbol,
            isShowAmountWithCashBack = isShowAmountWithCashback
        )
    }

    /**
     * Works from an existing config so cashback can be toggled without rereading payment info;
     * initialAmount and isShowCurrencySymbol are carried over unchanged.
     */
    private fun getSessionAmount(currentAmountConfig: PayAmountConfig, cashBackAmount: Int, isUseCashback: Boolean): PayAmountConfig {
        val cashbackAmount = getCashbackAmount(currentAmountConfig.currentAmount, cashBackAmount)
        val amount = currentAmountConfig.currentAmount
        val minAmount = currentAmountConfig.initialAmount
        // Here the remainder computed on the line above is compared with the amount, and a
        // negative remainder is not shown.
        val isShowAmountWithCashback = getIsShowAmountWithCashback(isUseCashback && cashbackAmount.signum() >= 0, amount.toInt(), cashbackAmount.toInt())

        return PayAmountConfig(
            currentAmount = amount,
            initialAmount = minAmount,
            amountWithCashBack = cashbackAmount,
            isShowCurrencySymbol = currentAmountConfig.isShowCurrencySymbol,
            isShowAmountWithCashBack = isShowAmountWithCashback
        )
    }

    private fun isVerifyPayment(): Boolean {
        // Missing payment info counts as not verifying.
        return getPaymentInfo()?.isVerifyPayment ?: false
    }

    private fun getSubscriptionType(): SubscriptionType {
        // Precondition: payment info must be stored, or the !! throws a NullPointerException.
        return getPaymentInfo()!!.getSubscriptionType()
    }

    private fun getPaymentInfo(): PaymentInfo? {
        return shareDataRepository.getSharedData().paymentInfo
    }

    private fun getCashbackAmount(currentAmount: BigDecimal, amount: Int): BigDecimal {
        // Plain subtraction with no lower bound: amount 100 and cashback 150 yield -50, so callers
        // must handle a negative remainder.
        return currentAmount.subtract(BigDecimal(amount))
    }

    private fun getIsShowAmountWithCashback(isUseCashback: Boolean, amount: Int, cashbackAmount: Int) : Boolean {
        // The strict comparison hides the line for zero cashback: amount 100 and cashback 0 give
        // remainder 100, and 100 > 100 is false. It also requires the stored scenario type to be
        // PAYMENT, whatever config subtype is being rebuilt.
        return isUseCashback && getScenarioType() == PaymentScenarioType.PAYMENT && amount > cashbackAmount
    }

    companion object {
        /**
         * Refill amount used when neither an in-range init amount nor a recommendation exists, and
         * the fixed amount for REFILL_LEWIS.
         */
        private const val CONST_REFILL_DEFAULT_AMOUNT = 550
        /**
         * Refill lower limit used when the service gives no amountLimit.min.
         */
        private const val CONST_REFILL_DEFAULT_MIN_AMOUNT = 1
        /**
         * Upper limit used only in the init amount check of getRefillAmountConfig; the REFILL
         * config itself keeps a null max.
         */
        private const val CONST_REFILL_DEFAULT_MAX_AMOUNT = 1000000
    }
}
