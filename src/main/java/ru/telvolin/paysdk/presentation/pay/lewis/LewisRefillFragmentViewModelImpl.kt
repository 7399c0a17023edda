/*
 * Drives a refill screen that pays through SBP to a card identified by a masked PAN and phone from
 * the init options. `onStart` builds a `RefillLewis` config from the init options and the shared
 * service params. It seeds the amount, loads payment tools and then publishes the config. Loading
 * tools, and later the service params, both end in `setCurrentPaymentMethod`, which refreshes the
 * source tool, destination title, pay availability and button text. Amount edits update
 * `currentAmount` and re-check the min/max limits. The amount and params also pass to other
 * screens through `ShareDataRepository`'s shared data. Several flags make the screen-show, error
 * and amount-set analytics fire once rather than on every call.
 */
package ru.telvolin.paysdk.presentation.pay.lewis

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.ext.cleanFractionalParts
import ru.telvolin.paysdk.presentation.pay.lewis.usecase.LewisServiceParamsUseCase
import ru.telvolin.paysdk.presentation.pay.model.AmountType
import ru.telvolin.paysdk.presentation.pay.model.PayAmountConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentPaymentToolConfig
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeObsEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.cleanPhonePrefix
import ru.telvolin.paysdkuikit.ext.extPaySdkNotifyObserver
import ru.telvolin.paysdkuikit.ext.formatPhone

/**
 * Backs the `LewisRefillFragmentViewModel` contract; the UI observes the `SingleLiveEvent` fields
 * and calls the override methods.
 */
internal class LewisRefillFragmentViewModelImpl(
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val serviceParamsUseCase: LewisServiceParamsUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val metricPushEvent: MetricPushEvent,
) : PaySdkBaseViewModel(),
    LewisRefillFragmentViewModel {

    /**
     * True while `getPaymentTools` is in flight; it is not touched when cached tools are reused.
     */
    override val inProgressMethods: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val inProgressPay: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val paymentToolFrom: SingleLiveEvent<PayFragmentPaymentToolConfig> = SingleLiveEvent()
    override val paymentToolDestinationTitle: SingleLiveEvent<String> = SingleLiveEvent()
    override val payAvailable: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Set by `showNonFatalError` and cleared to null at the start of each payment attempt.
     */
    override val errorPay: SingleLiveEvent<MTSPayError> = SingleLiveEvent()
    override val errorParams: SingleLiveEvent<MTSPayError> = SingleLiveEvent()
    // ! Input: Set initial currentAmount from model
    //         Update currentAmount by UI layer on input change
    //         Pass currentAmount to model on buttonPayClicked
    override val currentAmount: SingleLiveEvent<BigDecimal> = SingleLiveEvent()
    // ! Input: Update if prepared amount was selected
    override val preparedAmount: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Holds the amount copied from `currentAmount` the last time `setAmount` accepted a new value.
     */
    override val presettedAmount: SingleLiveEvent<BigDecimal> = SingleLiveEvent()

    /**
     * `setAmount` sets this to false when it replaces the amount, and to true once that amount is
     * copied to `presettedAmount` and `payAmount`.
     */
    override val isAmountChanged: SingleLiveEvent<Boolean> = SingleLiveEvent()
    override val titleDescription: SingleLiveEvent<String> = SingleLiveEvent()
    override val fragmentConfig: SingleLiveEvent<PayFragmentConfig.RefillLewis> = SingleLiveEvent()
    override val bankStartAction: SingleLiveEvent<BankStartAction> = SingleLiveEvent()
    override val buttonPayText: SingleLiveEvent<Int> = SingleLiveEvent()
    override val onClosePressed: SingleLiveEvent<MTSPayResultMessage> = SingleLiveEvent()

    /**
     * Состояние текстовых ссылок экрана.
     */
    override val textLinkState: SingleLiveEvent<PayTextLinksState> = SingleLiveEvent()

    /**
     * Null until `onStart` runs; while null, `inLimits` skips that side of the check.
     */
    private var minLimits: BigDecimal? = null
    private var maxLimits: BigDecimal? = null

    // Логика аналитики

    /**
     * Состояние отправки аналитики "При появлении нового экрана":
     * true - Экран уже показан и аналитика отправлена.
     * false - Экран не показан и аналитика не показана.
     */
    private var isSentAnalyticsShowScreen: Boolean = false

    /**
     * Состояние отправки аналитики "При появлении ошибки":
     * true - Ошибка показана и аналитика отправлена.
     * false - Экран не показан или ошибка исчезла и аналитика не показана.
     */
    private var isSentAnalyticsShowError: Boolean = false

    /**
     * Состояние отправки аналитики "При изменении суммы пользователем":
     * true - Сумма была изменена.
     * false - Сумма не была изменена.
     */
    private var isNeedSendAnalyticsUserChangeAmount: Boolean = false

    // Логика сброса метрики
    private var isSentMetricAmountSet: Boolean = false
    /**
     * True only while `onPreparedAmountClicked` writes `preparedAmount`, so an `onAmountChanged`
     * call made during that write is not counted as a user edit.
     */
    private var isUsePreparedAmount: Boolean = false

    /**
     * Reuses cached tools when they already have payment methods, skipping the network fetch and
     * the service-params request.
     */
    override fun getPaymentMethods() {
        val paymentTools = paymentToolsUseCase.getAvailablePaymentTools()
        if (paymentTools?.paymentMethods != null) {
            setCurrentPaymentMethod()
            return
        }

        paymentToolsUseCase
            .getPaymentTools()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgressMethods.value = true }
            .doFinally { inProgressMethods.value = false }
            .paySdkSubscribeObsEx(
                {
                    // Service params load asynchronously, so `setCurrentPaymentMethod` runs now
                    // and runs again when they arrive.
                    sendServiceParams()
                    setCurrentPaymentMethod()
                }, {
                    inProgressMethods.value = false
                    // The screen stays open: the error is published to `errorPay` instead of going
                    // to the result screen.
                    showNonFatalError(it.payError)
                },
            ).also { untilCleared(it) }
    }

    private fun updateButtonPayText() {
        buttonPayText.value = R.string.pay_sdk_lewis_button_pay_sbp
    }

    private fun setCurrentPaymentMethod() {
        paymentToolsUseCase.getCurrentPaymentTool()?.let { tool ->
            paymentToolFrom.value = PayFragmentPaymentToolConfig(
                paymentToolsUseCase.isNoHaveMorePaymentTools(),
                tool,
            )
        }

        // Example: a masked PAN ending in 1234 gives the title "MIR ··1234".
        val maskedPan = shareDataRepository.getInitOptions().lewisOptions?.maskedPan?.takeLast(4)
        paymentToolDestinationTitle.value = "MIR ··${maskedPan}"

        updatePayAvailable()
        updateButtonPayText()
    }

    /**
     * On success the params go into shared data before the display is refreshed; the error handler
     * is empty, so a failure leaves the shared params unchanged.
     */
    private fun sendServiceParams() {
        serviceParamsUseCase.sendServiceParams()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .paySdkSubscribeEx(
                { params ->
                    shareDataRepository.getSharedData().params = params
                    setCurrentPaymentMethod()
                }, { },
            ).also { untilCleared(it) }
    }

    /**
     * `BigDecimal` equality depends on scale, so 100 and 100.00 count as different and the second
     * one still gets through.
     */
    override fun onAmountChanged(amount: BigDecimal) {
        if (currentAmount.value == amount)
            return

        if (!isUsePreparedAmount) {
            isNeedSendAnalyticsUserChangeAmount = true
        }

        currentAmount.value = amount
        updatePayAvailable()
    }

    /**
     * Does nothing without a current tool; only an SBP tool navigates, and for that tool the
     * amount is stored in shared data first.
     */
    private fun startPaymentProcess() {
        errorPay.value = null
        val tool = paymentToolsUseCase.getCurrentPaymentTool()
        val amount = currentAmount.value

        tool?.let { paymentTool ->
            shareDataRepository.getSharedData().amount = amount
            if (paymentTool.cardType == PaymentMethodType.SBP) {
                MTSPaySdk.instance.navigationRouter.showSBPPayFragment()
            }
        }
    }

    private fun updatePayAvailable() {
        // A NEW_CARD tool also needs a card attached; any other tool, or no tool, passes this
        // part. Example: min 1 and amount 0.50 give `inLimits()` true, so `payAvailable` becomes
        // false.
        payAvailable.value = when (paymentToolsUseCase.getCurrentPaymentTool()?.cardType == PaymentMethodType.NEW_CARD) {
            true -> paymentToolsUseCase.getCurrentPaymentTool()?.card != null
            false -> true
        } && !inLimits()
    }

    /**
     * Returns true when the amount is outside the range (below min or above max) and false inside
     * it; both bounds are inclusive.
     */
    private fun inLimits(): Boolean = when {
        (minLimits?.let { (currentAmount.value as BigDecimal).compareTo(it) == -1 } == true) -> true
        (maxLimits?.let { (currentAmount.value as BigDecimal).compareTo(it) == 1 } == true) -> true
        else -> false
    }

    /**
     * The analytics and metric are sent before `startPaymentProcess`, even when no tool is
     * selected.
     */
    override fun buttonPayClicked() {
        analyticsUseCase.sdkLewisOnTapButtonSelectBank()
        metricPushEvent.pushOnTapButtonPay(paymentToolsUseCase.getCurrentPaymentTool())
        startPaymentProcess()
    }

    /**
     * When the service is not presetted, back acts as close and is consumed. Clearing
     * `isSentMetricAmountSet` makes the next `onStart` push the amount-set metric again. Otherwise
     * it returns false so the caller handles back.
     */
    override fun onBackPressed(): Boolean =
        if (!shareDataRepository.getSharedData().isPresettedServise) {
            onBackButtonPressed()
            isSentMetricAmountSet = false
            true
        } else
            false

    private fun onBackButtonPressed() {
        onClosePressed()
    }

    /**
     * Publishes the result message for the UI to close with and records the close in analytics and
     * metrics.
     */
    override fun onClosePressed() {
        onClosePressed.value = resultMessageUseCase.getResultMessage()
        analyticsUseCase.sdkLewisOnTapCloseLewisScreen()
        metricPushEvent.pushUserCloseLewisPaymentScreen()
    }

    override fun updateButtonText(textRes: Int) {}

    override fun onStart() {
        sendShowAnalytics()
        // The state is created only once; later starts re-notify observers with the existing
        // state, so `isAgreementLinkClicked` survives.
        if (textLinkState.value == null) {
            textLinkState.value = PayTextLinksState()
        } else {
            textLinkState.extPaySdkNotifyObserver()
        }

        val maskedPan = shareDataRepository.getInitOptions().lewisOptions?.maskedPan?.takeLast(4)
        val phone = shareDataRepository.getInitOptions().lewisOptions?.phone?.let { cleanPhonePrefix(it).formatPhone() }

        val titleDescription = "MIR ··$maskedPan по номеру $phone"
        // With no service params the minimum falls back to 1 and there is no maximum.
        // `getLewisAmountConfig` uses its own fallbacks instead.
        val minLimits = shareDataRepository.getSharedData().servicesParams?.amountLimit?.min ?: BigDecimal.ONE
        val maxLimits = shareDataRepository.getSharedData().servicesParams?.amountLimit?.max

        val fragmentConfigData = PayFragmentConfig.RefillLewis(
            minLimits = minLimits,
            maxLimits = maxLimits,
            amountType = AmountType.DEFAULT,
            title = titleDescription,
            amountConfig = getLewisAmountConfig(),
        )

        // The amount must be set before `getPaymentMethods`, because the cached path reaches
        // `inLimits`, which reads `currentAmount` against the limits stored just below.
        setAmount(fragmentConfigData.amountConfig.currentAmount)
        this.minLimits = fragmentConfigData.minLimits ?: BigDecimal.ONE
        this.maxLimits = fragmentConfigData.maxLimits

        getPaymentMethods()

        fragmentConfig.value = fragmentConfigData

        // Sent once per screen visit; `onBackPressed` clears the flag.
        if (!isSentMetricAmountSet) {
            metricPushEvent.pushRefillOnSetAmount(fragmentConfigData.amountType)
            isSentMetricAmountSet = true
        }
    }

    /**
     * Example: an init amount of 12.349 is truncated to 12.34 and kept if 1 ≤ 12.34 ≤ max. With a
     * max of 10 it falls back to the recommended amount, or 550 when there is none. Missing limits
     * default to 1 and 1000000.
     */
    private fun getLewisAmountConfig(): PayAmountConfig {
        val min = shareDataRepository.getSharedData().servicesParams?.amountLimit?.min ?: CONST_REFILL_DEFAULT_MIN_AMOUNT.toBigDecimal()
        val max = shareDataRepository.getSharedData().servicesParams?.amountLimit?.max ?: CONST_REFILL_DEFAULT_MAX_AMOUNT.toBigDecimal()
        // Если в модели пришла сумма в пределах лимитов, то используем ее, иначе рекомендованную или сумму по умолчанию
        var result = shareDataRepository.getInitOptions().lewisOptions?.amount?.setScale(2, RoundingMode.DOWN)
            ?.takeIf { it in min..max }
        if (result == null)
            result =
                shareDataRepository.getSharedData().servicesParams?.recommendation?.amount ?: CONST_REFILL_DEFAULT_AMOUNT.toBigDecimal()

        result = result.cleanFractionalParts()

        return PayAmountConfig(result)
    }

    /**
     * Example: on the first call `currentAmount` is null, so the amount is taken, then copied to
     * `presettedAmount` and `payAmount`. In every case `amount` in shared data ends up equal to
     * `currentAmount`.
     */
    override fun setAmount(amount: BigDecimal) {
        if (needChangeAmount(amount)) {
            currentAmount.value = amount
            isAmountChanged.value = false
        }
        if (currentAmount.value != null && isAmountChanged.value != true) {
            isAmountChanged.value = true
            presettedAmount.value = currentAmount.value
            shareDataRepository.getSharedData().payAmount = currentAmount.value
        }
        shareDataRepository.getSharedData().amount = currentAmount.value
    }

    /**
     * Analytics fire only when a different chip is tapped. Clearing the user-change flag keeps
     * `onAmountChangedEvent` from reporting the prepared value as typed.
     */
    override fun onPreparedAmountClicked(amount: String) {
        if (amount != preparedAmount.value) {
            analyticsUseCase.sdkLewisOnTapPreparedAmount()
            metricPushEvent.pushRefillOnPreparedAmountTap(false)
        }

        isUsePreparedAmount = true
        preparedAmount.value = amount
        isUsePreparedAmount = false
        isNeedSendAnalyticsUserChangeAmount = false
    }

    override fun onAgreementLinkClick() {
        textLinkState.value = textLinkState.value?.copy(
            isAgreementLinkClicked = true,
        )
    }

    /**
     * Reports the max-limit error once per episode. The flag is cleared whenever the first branch
     * does not fire and the amount is no longer exceeded, so a later breach reports again.
     */
    override fun onExceededMaxLimit(isMaxLimit: Boolean, isExceeded: Boolean) {
        if (!isSentAnalyticsShowError && isMaxLimit) {
            analyticsUseCase.sdkLewisOnExceededMaxLimit()
            isSentAnalyticsShowError = true
        } else if (!isExceeded) {
            isSentAnalyticsShowError = false
        }
    }

    /**
     * Keeps firing on every call while the flag stays true; only a prepared-amount tap clears it.
     */
    override fun onAmountChangedEvent() {
        if (isNeedSendAnalyticsUserChangeAmount) {
            analyticsUseCase.sdkLewisOnAmountInput()
            metricPushEvent.pushRefillOnEditAmount()
        }
    }

    private fun showFatalError() {
        MTSPaySdk.instance.navigationRouter.showResultPayScreen()
    }

    /**
     * For EXT_MOBILE_COMMERCE tools the display is refreshed before the error is shown.
     */
    private fun showNonFatalError(mtsPayError: MTSPayError) {
        if (paymentToolsUseCase.getCurrentPaymentTool()?.complexType == PaymentToolComplexType.EXT_MOBILE_COMMERCE) {
            setCurrentPaymentMethod()
        }
        errorPay.value = mtsPayError
    }

    /**
     * Example: with `payAmount` 550 and current 550, a new 700 returns true. If the user had typed
     * 600, current no longer equals `payAmount`, so false keeps the typed value.
     */
    private fun needChangeAmount(amount: BigDecimal): Boolean {
        if (currentAmount.value == null) return true

        if (currentAmount.value != shareDataRepository.getSharedData().payAmount) {
            return false
        }
        if (amount != shareDataRepository.getSharedData().payAmount) {
            return true
        }
        return false
    }

    /**
     * Sent once for the lifetime of this ViewModel; the flag is never reset.
     */
    private fun sendShowAnalytics() {
        if (!isSentAnalyticsShowScreen) {
            analyticsUseCase.sendSDKLewisShow()
            isSentAnalyticsShowScreen = true
        }
    }

    companion object {
        private const val DEFAULT_REQUEST_WAITING_TIME: Long = 5000L

        /**
         * Fallback min, max and initial amount used only by `getLewisAmountConfig`.
         */
        private const val CONST_REFILL_DEFAULT_MIN_AMOUNT = 1
        private const val CONST_REFILL_DEFAULT_MAX_AMOUNT = 1000000
        private const val CONST_REFILL_DEFAULT_AMOUNT = 550
    }
}
