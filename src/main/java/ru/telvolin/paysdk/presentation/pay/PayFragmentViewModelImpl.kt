/*
 * Runs the payment screen. It loads the payer's payment tools and keeps several kinds of state in
 * step with the selected tool: amount, limits, cashback, auto-payment, fiscal receipt and promo.
 * When the pay button is pressed, it starts the matching payment, card-registration or top-up
 * flow. Screen state goes out through the SingleLiveEvent fields the fragment observes, and
 * cross-screen state lives in the shared data object from ShareDataRepository, which most methods
 * read and write. onStart must run first, because it sets fragmentConfig, the amount and the
 * limits before it requests tools and a promo offer. After that, user actions flow back through
 * setCurrentPaymentMethod and updatePayAvailable, which recompute what the screen shows. Network
 * calls subscribe on the io scheduler, deliver on the Android main thread, are handed to
 * untilCleared, and end in navigation through the SDK navigation router.
 */
package ru.telvolin.paysdk.presentation.pay

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayActionMessage
import ru.telvolin.paysdk.contracts.MTSPayCardRegisterMessage
import ru.telvolin.paysdk.contracts.MTSPayRefillMessage
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.contracts.RefillServiceType
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCase
import ru.telvolin.paysdk.domain.usecase.AutoPaymentUseCase
import ru.telvolin.paysdk.domain.usecase.CardRegisterProcessUseCase
import ru.telvolin.paysdk.domain.usecase.EntryPointsUseCase
import ru.telvolin.paysdk.domain.usecase.FiscalDeliveryUseCase
import ru.telvolin.paysdk.domain.usecase.LoyaltyInfoUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.PaymentProcessUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.domain.usecase.PromoOfferUseCase
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCase
import ru.telvolin.paysdk.domain.usecase.ServiceParamsUseCase
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisible
import ru.telvolin.paysdk.domain.usecase.TopUpLewisConfigUseCase
import ru.telvolin.paysdk.domain.usecase.TopUpLewisUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.getMSISDNPhoneNumber
import ru.telvolin.paysdk.ext.getSafeBoolean
import ru.telvolin.paysdk.ext.isContactsAvailable
import ru.telvolin.paysdk.ext.isLewisDeeplink
import ru.telvolin.paysdk.ext.isRefillCustom
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.model.internal.CardRegisterSessionInfo
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdk.presentation.model.internal.TopUpLewisInfo
import ru.telvolin.paysdk.presentation.pay.model.CashBackInfo
import ru.telvolin.paysdk.presentation.pay.model.MandatoryInfo
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentPaymentToolConfig
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.pay.model.PromisedPaymentInfo
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.pay.model.TopUpBalanceDescription
import ru.telvolin.paysdk.presentation.pay.usecase.CardInfoUseCase
import ru.telvolin.paysdk.presentation.pay.usecase.CashBackUseCase
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.data.contracts.ErrorType
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.CardDomainModel
import ru.telvolin.paysdkcore.domain.model.CashbackDirection
import ru.telvolin.paysdkcore.domain.model.EWalletBindingType
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.SDKScreens
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessToolType
import ru.telvolin.paysdkcore.domain.model.promo.PromoOfferOfferData
import ru.telvolin.paysdkcore.domain.model.service.ewallet.register.RegisterInfo
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServicesRecommendation
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeObsEx
import ru.telvolin.paysdkuikit.InputCardFormType
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.extPaySdkNotifyObserver
import ru.telvolin.paysdkuikit.utils.PaySdkCountDownTimer

/**
 * View model behind the payment screen. It holds no payment data of its own beyond UI flags and
 * once-only metric markers. Payment tools, amounts, cashback and auto-payment settings are read
 * from and written back to the use cases and the shared data object, so other screens see the same
 * values.
 */
@Suppress("LongParameterList", "LargeClass")
internal class PayFragmentViewModelImpl(
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val paymentProcessUseCase: PaymentProcessUseCase,
    private val serviceParamsUseCase: ServiceParamsUseCase,
    private val autoPaymentUseCase: AutoPaymentUseCase,
    private val autoPaymentRegisterUseCase: AutoPaymentRegisterUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val cashBackUseCase: CashBackUseCase,
    private val successResultScreenVisible: SuccessResultScreenVisible,
    private val resultMessageUseCase: ResultMessageUseCase,
    private val fiscalDeliveryUseCase: FiscalDeliveryUseCase,
    private val cardInfoUseCase: CardInfoUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val topUpLewisUseCase: TopUpLewisUseCase,
    private val serviceAccountUseCase: ServiceAccountUseCase,
    private val topUpLewisConfigUseCase: TopUpLewisConfigUseCase,
    private val cardRegisterUseCase: CardRegisterProcessUseCase,
    private val promoOfferUseCase: PromoOfferUseCase,
    private val entryPointsUseCase: EntryPointsUseCase,
    private val loyaltyInfoUseCase: LoyaltyInfoUseCase
) : PaySdkBaseViewModel(), PayFragmentViewModel {

    /**
     * Set in amountInputFocusChange: true only while the amount field has focus and the refill
     * init is not custom.
     */
    override val isShowPreparedAmounts = SingleLiveEvent<Boolean>()
    override val inProgressMethods = SingleLiveEvent<Boolean>()
    override val inProgressPay = SingleLiveEvent<Boolean>()
    override val isNeedShowAutoPayment = SingleLiveEvent<Boolean>()
    override val isAutoPaymentOn = SingleLiveEvent<Boolean>()
    override val isCashbackOn = SingleLiveEvent<Boolean>()
    override val isVerifyPayment = SingleLiveEvent<Boolean>()
    /**
     * Computed only in updatePayAvailable; false while a new card has no entered data or the
     * amount is outside minLimits/maxLimits.
     */
    override val payAvailable = SingleLiveEvent<Boolean>()
    override val scenarioState = SingleLiveEvent<PaymentScenarioType>()
    override val errorMethods = SingleLiveEvent<MTSPayError>()
    override val errorPay = SingleLiveEvent<MTSPayError>()
    override val errorParams = SingleLiveEvent<MTSPayError>()
    override val isNeedShowErrorViewMethods = SingleLiveEvent<Boolean>()
    override val presettedAmount = SingleLiveEvent<BigDecimal>()
    /**
     * Entered amount. It is compared with equals in onAmountChanged and setAmount, but with
     * compareTo in the limit and hint checks.
     */
    override val currentAmount = SingleLiveEvent<BigDecimal>()
    /**
     * Raw text of a tapped prepared-amount chip. It is a String, not a parsed value, so the view
     * decides how to fill the input from it.
     */
    override val preparedAmount = SingleLiveEvent<String>()
    override val serviceRecommendation = SingleLiveEvent<SimpleServicesRecommendation>()
    override val refillServiceDescriptionInfo = SingleLiveEvent<RefillServiceDescriptionInfo>()
    override val showAmountHint = SingleLiveEvent<Boolean>()
    override val isAmountChanged = SingleLiveEvent<Boolean>()
    override val titleDescription = SingleLiveEvent<String>()
    override val fiscalDeliveryMessage = SingleLiveEvent<FiscalData>()
    override val fragmentConfig = SingleLiveEvent<PayFragmentConfig>()
    override val currentAutoPayment = SingleLiveEvent<AutoPaymentParams>()
    override val bankStartAction = SingleLiveEvent<BankStartAction>()
    override val buttonPayText = SingleLiveEvent<Int>()
    override val cashBackInfo = SingleLiveEvent<CashBackInfo>()
    /**
     * Emitting a result message here ends the SDK flow from the view's side. Success, card
     * registration, promo deeplinks, cashback and promised-payment actions all end up here.
     */
    override val onClosePressed = SingleLiveEvent<MTSPayResultMessage>()
    override val topUpBalanceDescription = SingleLiveEvent<TopUpBalanceDescription>()
    /**
     * Becomes true only when the payment timer runs out before a payment or refill request
     * finishes.
     */
    override val longTimeProgress = SingleLiveEvent<Boolean>()
    override val textLinkState = SingleLiveEvent<PayTextLinksState>()
    override val openLink = SingleLiveEvent<String>()
    override val promisedPaymentInfo = SingleLiveEvent<PromisedPaymentInfo>()
    override val isShowButtonChangePaymentTool = SingleLiveEvent<Boolean>()
    /**
     * Tools shown in the carousel, without promised payment and with the new-card item moved to
     * the end; see setCurrentPaymentMethod.
     */
    override val carouselItems = SingleLiveEvent<List<PaymentMethodTool>>()
    override val carouselScrollToStart = SingleLiveEvent<Boolean>()
    override val isShowInputNewCard = SingleLiveEvent<Boolean>()
    override val cardInfo = SingleLiveEvent<CardInfo>()
    override val scanCardData = SingleLiveEvent<ScanCardData>()
    override val cleanInputCardFields = SingleLiveEvent<Boolean>()
    override val showKeyboard = SingleLiveEvent<Boolean>()
    override val paymentMandatoryInfo = SingleLiveEvent<MandatoryInfo>()
    /**
     * Nullable: null hides the promo, and onBackButtonPressed and a failed promo request both
     * reset it to null.
     */
    override val promoData = SingleLiveEvent<PromoOfferOfferData?>()
    override val isShowSbpTokenCheckBox = SingleLiveEvent<Boolean>()
    override val isCheckedSbpTokenCheckBox = SingleLiveEvent<Boolean>()

    /**
     * Amount bounds, assigned only in onStart's refill branch. A null bound means no check on that
     * side; see inLimits.
     */
    private var maxLimits: BigDecimal? = null
    private var minLimits: BigDecimal? = null

    /**
     * Once-only markers so each metric fires a single time per visit. clearMetricsData resets them
     * when the user goes back to service selection.
     */
    private var isSentMetricShowSdk = false
    private var isSentMetricReceivedPaymentTools = false
    private var isSentMetricAmountSet = false
    private var isSentMetricFiscalVisible = false
    private var isSentMetricCashbackShow = false

    private var isSentEventShowPromisedPayment = false
    private var isSentEventShowPromo = false
    /**
     * Set when the user hides the promo, so onStart does not re-deliver promoData afterwards.
     */
    private var isHidePromo = false

    /**
     * Set through setOutOfDebs. Together with chip position 0, it marks the prepared-amount metric
     * as the out-of-debt case.
     */
    private var isUseOutOfDebs = false
    /**
     * Last tool seen by isPaymentToolChange, used to push the fiscal-visibility metric again when
     * the tool changes.
     */
    private var oldPaymentMethod: PaymentMethodTool? = null
    /**
     * Copy of the selected tool, taken in setCurrentPaymentMethod and read by updateMandatoryInfo
     * and the carousel-click metric.
     */
    private var currentTool: PaymentMethodTool? = null

    /**
     * Прокрутить карусель к началу при следующем обновлении списка способов оплаты
     */
    private var isResetScroll = false
    /**
     * Timer started with every session or refill payment request; cancelPaymentTimer stops it and
     * clears the reference.
     */
    private var paymentTimer: PaySdkCountDownTimer? = null
    /**
     * Keeps onShowAutoPayment analytics to one event until clearMetricsData resets it.
     */
    private var isSentEventShowAutoPayment = false

    /**
     * Reuses tools already held by the use case when they carry a method list. Otherwise it
     * fetches them, showing inProgressMethods during the request. A fatal error opens the result
     * screen; any other error is reported and switches on the error view, so a later call can
     * retry.
     */
    override fun getPaymentMethods() {
        // Hides an earlier error view before a retry, whether the tools come from the cache or
        // from the network.
        isNeedShowErrorViewMethods.value = false
        val localPatTools = paymentToolsUseCase.getAvailablePaymentTools()
        if (localPatTools?.paymentMethods != null) {
            setCurrentPaymentMethod()
        } else {
            // Set before the request so the first carousel fill after a fresh fetch scrolls to the
            // start.
            isResetScroll = true
            untilCleared(
                paymentToolsUseCase.getPaymentTools()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { inProgressMethods.value = true }
                    .doFinally { inProgressMethods.value = false }
                    .paySdkSubscribeObsEx(
                        {
                            // In refill, service params are sent as well. Their success handler
                            // calls setCurrentPaymentMethod again, so in refill the screen is
                            // refreshed twice: once here with the tools, once with the params
                            // applied.
                            if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL) {
                                sendServiceParams()
                            }
                            setCurrentPaymentMethod()
                        },
                        {
                            it.sendMetrics()
                            // Cleared here as well as in doFinally, so the progress indicator is
                            // already off while the error is being handled.
                            inProgressMethods.value = false
                            // Fatal errors leave the screen for the result screen. Non-fatal ones
                            // keep the user here with errorMethods and the error view.
                            if (it.payError.errorIsFatal) {
                                showFatalError()
                            } else {
                                analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                                errorMethods.value = it.payError
                                isNeedShowErrorViewMethods.value = true
                            }
                        }
                    )
            )
        }
    }

    override fun onScanCardClicked() {
        MTSPaySdk.instance.navigationRouter.showScanCardRootFragment()
    }

    /**
     * Sets the pay button text in two stages. First the text is chosen by fragmentConfig type;
     * then an SBP-token or top-up case may overwrite it. This second stage always sets
     * topUpBalanceDescription. For example, CreateToken with isVerifyPayment true gets the save
     * text, and with false gets the plain pay text.
     */
    private fun updateButtonPayText() {
        val config = fragmentConfig.value
        if (config != null) {
            // Refill, session and subscription create/recovery all share the plain pay text.
            if (config is PayFragmentConfig.Refill || config is PayFragmentConfig.Session ||
                config is PayFragmentConfig.SubscriptionCreate || config is PayFragmentConfig.SubscriptionRecovery
            ) {
                buttonPayText.value = R.string.pay_sdk_button_pay_text
            } else if (config is PayFragmentConfig.CreateToken) {
                if (config.isVerifyPayment) {
                    buttonPayText.value = R.string.pay_sdk_button_pay_text_save
                } else {
                    buttonPayText.value = R.string.pay_sdk_button_pay_text
                }
            } else if (config is PayFragmentConfig.SubscriptionToolUpdate) {
                buttonPayText.value = R.string.pay_sdk_button_pay_text_save
            } else if (config is PayFragmentConfig.RefillLewis) {
                // текст кнопки не меняется
            } else if (config is PayFragmentConfig.CardRegister) {
                buttonPayText.value = R.string.pay_sdk_button_pay_card_register
            } else if (config is PayFragmentConfig.MiniWidgetCreateToken) {
                buttonPayText.value = R.string.pay_sdk_button_pay_card_register
            }
        }

        // This second stage runs even when fragmentConfig is null, so the SBP and top-up texts do
        // not depend on the config being loaded.
        val currentPaymentMethod = paymentToolsUseCase.getCurrentPaymentTool()
        // SBP uses the token text when the tool's create-token checkbox is ticked, or when the
        // scenario always subscribes with an SBP token.
        if (currentPaymentMethod?.cardType == PaymentMethodType.SBP &&
            (currentPaymentMethod.isSbpCreateTokenChecked.getSafeBoolean() ||
                paymentScenarioUseCase.isSbpTokenSubscribeScenarios())
        ) {
            buttonPayText.value = R.string.pay_sdk_button_pay_sbp_token
            topUpBalanceDescription.value = TopUpBalanceDescription.EmptyBalance
        } else if (isNeedLewisRefill() && hasTopUpLewisConfig()) {
            // Пополнение лью перед оплатой
            buttonPayText.value = R.string.pay_sdk_button_pay_text_refill_and_pay
            // deltaAmount is the entered amount minus the tool balance. For example, amount 1000
            // and balance 400 give 600. If the balance or the amount is unknown, the value falls
            // back to zero.
            topUpBalanceDescription.value = TopUpBalanceDescription.NotEnoughBalance(
                title = getLewisCardTitle(),
                deltaAmount = paymentToolsUseCase.getCurrentPaymentTool()?.balance?.amount?.let {
                    currentAmount.value?.subtract(it)
                } ?: BigDecimal.ZERO
            )
        } else {
            topUpBalanceDescription.value = TopUpBalanceDescription.EmptyBalance
        }
    }

    /**
     * True only for the bank-card complex type checked here, and only when both the balance and
     * the amount are known and the amount exceeds the balance. For example, 1500 against 1000
     * gives true; 1000 against 1000 gives false, as does a missing balance.
     */
    private fun isNeedLewisRefill(): Boolean {
        if (paymentToolsUseCase.getCurrentPaymentTool()?.complexType ==
            PaymentToolComplexType.MTS_DENGI_BANK_CARD
        ) {
            val balance = paymentToolsUseCase.getCurrentPaymentTool()?.balance?.amount
            val currentAmount = currentAmount.value
            if (balance != null && currentAmount != null) {
                return currentAmount > balance
            }
        }
        return false
    }

    /**
     * The top-up info is filled by getTopUpLewisConfig and cleared there when the config is
     * missing or the request fails.
     */
    private fun hasTopUpLewisConfig(): Boolean {
        return shareDataRepository.getSharedData().topUpLewisInfo != null
    }

    /**
     * Builds the card label for the top-up hint: the subtitle, then a space and the bubble title
     * only when a bubble title exists.
     */
    private fun getLewisCardTitle(): String {
        return StringBuilder().apply {
            append(paymentToolsUseCase.getCurrentPaymentTool()?.subTitle)
            paymentToolsUseCase.getCurrentPaymentTool()?.bubbleTitle?.let {
                append(" ")
                append(it)
            }
        }.toString()
    }

    /**
     * Central refresh after tools, params or the selection change. It rebuilds the carousel and
     * scroll state, then derives from the current tool the input card, auto-payment row, verify
     * flag, fiscal info, button text and SBP checkbox. After that it recomputes pay availability,
     * cashback and mandatory info, and pushes the screen-shown metric once.
     */
    private fun setCurrentPaymentMethod() {
        // No selected tool means any typed card data no longer belongs to anything, so the view is
        // asked to clear the card fields.
        if (paymentToolsUseCase.getCurrentPaymentTool() == null) {
            cleanInputCardFields.value = true
        }
        // Reset on every refresh; only startPaymentProcess sets it to true, right before starting
        // a top-up session.
        shareDataRepository.getSharedData().payWithTopUpLewis = false
        val oldItems = carouselItems.value
        // Promised payment is never a carousel item; it is offered separately through
        // promisedPaymentInfo.
        val items = paymentToolsUseCase.getListOfPaymentTools()
            ?.filter { it.complexType != PaymentToolComplexType.PROMISED_PAYMENT } ?: emptyList()
        // The change-tools button appears only with more than five tools and outside card
        // registration and the mini widget. For example, six tools show it and five do not.
        isShowButtonChangePaymentTool.value = items.size > 5 &&
            paymentScenarioUseCase.getScenarioType() != PaymentScenarioType.CARD_REGISTER &&
            paymentScenarioUseCase.getScenarioType() != PaymentScenarioType.MINI_WIDGET
        // sortedBy on a Boolean puts false before true and is stable, so the new-card item moves
        // to the end while the other tools keep their order.
        carouselItems.value = items.sortedBy { it.complexType == PaymentToolComplexType.NEW_CARD }

        // Scrolls to the start once after a fresh fetch. Otherwise it scrolls only when the first
        // carousel item differs from the previous first item. With no previous list, the value is
        // null.
        carouselScrollToStart.value =
            if (isResetScroll) {
                isResetScroll = false
                true
            } else {
                oldItems?.firstOrNull()?.run {
                    carouselItems.value?.firstOrNull()?.let { !paymentToolsUseCase.comparePaymentTools(this, it) }
                }
            }

        // Everything tool-specific below is skipped when no tool is selected; the calls after this
        // block still run.
        paymentToolsUseCase.getCurrentPaymentTool()?.let {
            currentTool = it
            isShowInputNewCard.value = it.complexType == PaymentToolComplexType.NEW_CARD
            // The tool view is inactive when the user has no other tools to switch to, or in the
            // mini widget.
            val data = PayFragmentPaymentToolConfig(
                isNoActive = paymentToolsUseCase.isNoHaveMorePaymentTools() ||
                    paymentScenarioUseCase.getScenarioType() == PaymentScenarioType.MINI_WIDGET,
                paymentMethodTool = it
            )

            // Scanned card data is handed to the view once and then cleared, so a later refresh
            // does not refill the fields.
            if (data.paymentMethodTool?.cardType == PaymentMethodType.NEW_CARD) {
                if (paymentToolsUseCase.getScanCardData() != null) {
                    scanCardData.value = paymentToolsUseCase.getScanCardData()
                    paymentToolsUseCase.cleanScanCardData()
                }
                cardInfo.value = paymentToolsUseCase.getCardInfo()
            }

            if (data.paymentMethodTool?.cardType == PaymentMethodType.NEW_CARD) {
                showKeyboard.value = true
            }

            // The auto-payment row is shown only in refill, when the current auto-payment params
            // are available and the tool supports auto-payment.
            isNeedShowAutoPayment.value =
                shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL &&
                    currentAutoPayment.value?.isAvailable == true && it.isAutoPaymentAvailable
            // Verification applies to bound or general e-wallet cards and to a new card.
            // checkIsVerifyPayment also requires the config's own flag.
            checkIsVerifyPayment(
                isVerifyPaymentTool = (
                    it.eWalletBinding?.bindingType == EWalletBindingType.BOUND_CARD ||
                        it.eWalletBinding?.bindingType == EWalletBindingType.GENERAL_CARD ||
                        data.paymentMethodTool?.cardType == PaymentMethodType.NEW_CARD
                    )
            )
            updateFiscalDeliveryInfo(isFiscalDeliveryAvailable = it.isFiscalDeliveryAvailable)
            // For this complex type, the button text waits for the top-up config:
            // getTopUpLewisConfig updates it in doFinally. A missing id is sent as an empty
            // string.
            if (it.complexType == PaymentToolComplexType.MTS_DENGI_BANK_CARD) {
                getTopUpLewisConfig(it.id ?: "")
            } else {
                updateButtonPayText()
            }
            // The checkbox is hidden in SBP-token subscribe scenarios, because there the token is
            // always created (see updateButtonPayText).
            isShowSbpTokenCheckBox.value = it.isSbpTokenAvailable.getSafeBoolean() &&
                !paymentScenarioUseCase.isSbpTokenSubscribeScenarios()
            isCheckedSbpTokenCheckBox.value = it.isSbpCreateTokenChecked
        }

        // These run even without a current tool, so pay availability, cashback and mandatory info
        // always reflect the latest state.
        updatePayAvailable()
        checkCashBackAvailable()
        updateMandatoryInfo()

        // A null scenario sends nothing. Refill and the other scenarios each push their own
        // screen-shown metric, once until the flags are reset.
        when (shareDataRepository.getSharedData().scenarioType) {
            null -> Unit
            PaymentScenarioType.REFILL -> {
                if (!isSentMetricReceivedPaymentTools) {
                    metricPushEvent.pushRefillPaymentToolsShow(
                        isAuthUser = shareDataRepository.getSharedData().simpleRefillInit?.payerData?.isAuthUser,
                        paymentTool = paymentToolsUseCase.getCurrentPaymentTool(),
                        btnEditAvailable = isShowButtonChangePaymentTool.value.getSafeBoolean()
                    )
                    isSentMetricReceivedPaymentTools = true
                }
            }
            else -> {
                if (!isSentMetricShowSdk) {
                    metricPushEvent.pushSdkShow(
                        isAuthUser = shareDataRepository.getSharedData().paymentInfo?.payerData?.isAuthUser,
                        paymentTool = paymentToolsUseCase.getCurrentPaymentTool(),
                        btnEditAvailable = isShowButtonChangePaymentTool.value.getSafeBoolean(),
                        isRefill = false
                    )
                    isSentMetricShowSdk = true
                }
            }
        }
    }

    /**
     * For a new card with BIN lookup data, the lookup's mandatory info wins; otherwise the
     * selected tool's own info is used. Auto-payment is refreshed afterwards, because its promo
     * depends on the card info type too.
     */
    private fun updateMandatoryInfo() {
        val currentTool = currentTool
        val cardInfo = cardInfo.value?.paymentMandatoryInfo
        val info = if (currentTool?.cardType == PaymentMethodType.NEW_CARD && cardInfo != null) {
            cardInfo
        } else {
            currentTool?.paymentMandatoryInfo
        }
        paymentMandatoryInfo.value = MandatoryInfo(info)
        updateAutoPayment()
    }

    /**
     * Saves the fiscal data with the new availability and publishes it. isPaymentToolChange is
     * evaluated first on every call, so it also records the current tool. The metric fires when
     * the tool changed or has not been sent yet.
     */
    private fun updateFiscalDeliveryInfo(isFiscalDeliveryAvailable: Boolean) {
        fiscalDeliveryUseCase.saveCheckData(
            fiscalDeliveryUseCase.getFiscalData().copy(isFiscalDeliveryAvailable = isFiscalDeliveryAvailable)
        )
        fiscalDeliveryMessage.value = fiscalDeliveryUseCase.getFiscalData()
        if (isPaymentToolChange() || !isSentMetricFiscalVisible) {
            metricPushEvent.pushFiscalVisible(
                destination = fiscalDeliveryMessage.value?.fiscalType,
                isAvailable = isFiscalDeliveryAvailable
            )
            isSentMetricFiscalVisible = true
        }
    }

    /**
     * Both conditions are needed: the config must ask for verification and the tool must be a kind
     * that can be verified.
     */
    private fun checkIsVerifyPayment(isVerifyPaymentTool: Boolean) {
        isVerifyPayment.value = fragmentConfig.value?.isVerifyPayment.getSafeBoolean() && isVerifyPaymentTool
    }

    /**
     * On success, stores the params, initialises auto-payments and applies the current amount to
     * them. It then refreshes auto-payment and the screen and loads entry points for cashback and
     * promised payment. A failure is only reported to analytics, and the screen keeps its state.
     */
    private fun sendServiceParams() {
        untilCleared(
            serviceParamsUseCase.sendServiceParams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .paySdkSubscribeEx(
                    {
                        shareDataRepository.getSharedData().params = it
                        autoPaymentUseCase.initAutoPayments()
                        // Applied here because auto-payments were just re-initialised and would
                        // not yet carry the amount already entered.
                        currentAmount.value?.let { currentAmount -> autoPaymentUseCase.updateAutoPaymentAmount(currentAmount) }
                        updateAutoPayment()
                        setCurrentPaymentMethod()
                        getEntryPoints()
                    },
                    {
                        analyticsUseCase.onErrorStep2(it.payError.getErrorMessage())
                    }
                )
        )
    }

    /**
     * Skips work when the value is unchanged. BigDecimal equality counts scale, so 100 and 100.00
     * are treated as a change.
     */
    override fun onAmountChanged(amount: BigDecimal) {
        if (currentAmount.value == amount) {
            return
        }
        currentAmount.value = amount
        updateCurrentAutoPaymentAmount(amount)
        updatePayAvailable()
    }

    /**
     * Clears the last payment error, stores the final amount and branches on the selected tool.
     * SBP goes to the SBP screen, a short card balance starts a top-up session, and refill, card
     * registration and session payments each start their own process. Nothing happens when no tool
     * is selected.
     */
    private fun startPaymentProcess() {
        errorPay.value = null
        val finalAmount = getFinalAmount()
        shareDataRepository.getSharedData().amount = finalAmount
        paymentToolsUseCase.getCurrentPaymentTool()?.let {
            if (it.cardType == PaymentMethodType.SBP) {
                pushOntTapButtonPay()
                MTSPaySdk.instance.navigationRouter.showSBPPayFragment()
            } else {
                // Пополнение лью перед оплатой
                if (isNeedLewisRefill() && hasTopUpLewisConfig()) {
                    val balance = paymentToolsUseCase.getCurrentPaymentTool()?.balance?.amount
                    // For example, final amount 1200 and balance 800 give 400, which becomes the
                    // top-up session amount. A zero or negative difference falls through to a
                    // normal payment.
                    val deltaAmount = if (finalAmount != null && balance != null) {
                        finalAmount.subtract(balance)
                    } else {
                        null
                    }
                    if (deltaAmount != null && deltaAmount > BigDecimal.ZERO) {
                        shareDataRepository.getSharedData().payWithTopUpLewis = true
                        metricPushEvent.pushOnTapButtonPayWithLewisTopUp(paymentToolsUseCase.getCurrentPaymentTool())
                        startTopUpLewisSession(deltaAmount = deltaAmount)
                        // Leaves the let block so the regular payment does not start alongside the
                        // top-up.
                        return@let
                    }
                }
                // Refill without a final amount does not match here and, unless the scenario is
                // card registration, ends in startSessionPaymentProcess.
                if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL &&
                    finalAmount != null
                ) {
                    pushOntTapButtonPay()
                    startRefillPaymentProcess()
                } else if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.CARD_REGISTER) {
                    startCardRegisterProcess()
                } else {
                    pushOntTapButtonPay()
                    startSessionPaymentProcess()
                }
            }
        }
    }

    private fun pushOntTapButtonPay() {
        metricPushEvent.pushOnTapButtonPay(paymentToolsUseCase.getCurrentPaymentTool())
    }

    /**
     * Does nothing without stored top-up info. It sends a copy with the missing amount. On success
     * it stores the returned info and opens the SBP screen. The ERROR_SUCCESS_BALANCE_MONEY_RETURN
     * error goes on to the refill payment instead, leaving progress shown because that process
     * manages it. There is no doFinally, so every other branch resets inProgressPay itself.
     */
    private fun startTopUpLewisSession(deltaAmount: BigDecimal) {
        val topUpLewisInfo = shareDataRepository.getSharedData().topUpLewisInfo ?: return
        untilCleared(
            topUpLewisUseCase.startTopUpLewisSession(
                topUpLewisInfo.copy(amount = deltaAmount)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    inProgressPay.value = true
                }
                .paySdkSubscribeEx(
                    onSuccess = {
                        shareDataRepository.getSharedData().topUpLewisInfo = it
                        inProgressPay.value = false
                        MTSPaySdk.instance.navigationRouter.showSBPPayFragment()
                    },
                    onError = {
                        if (it.payError.errorType == ErrorType.ERROR_SUCCESS_BALANCE_MONEY_RETURN) {
                            startRefillPaymentProcess()
                        } else {
                            it.sendMetrics()
                            showNonFatalError(it.payError)
                            inProgressPay.value = false
                        }
                    }
                )
        )
    }

    /**
     * Loads the top-up config for the tool and stores a TopUpLewisInfo built from it. A response
     * without configs, or a failed request, clears the info. doFinally recomputes the button text,
     * so the top-up wording follows the result in every case.
     */
    private fun getTopUpLewisConfig(paymentToolId: String) {
        untilCleared(
            topUpLewisConfigUseCase.getTopUpLewisConfig(paymentToolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgressPay.value = true }
                .doFinally {
                    inProgressPay.value = false
                    updateButtonPayText()
                }
                .paySdkSubscribeEx(
                    onSuccess = { response ->
                        val config = response?.configs
                        if (config != null) {
                            shareDataRepository.getSharedData().topUpLewisInfo = TopUpLewisInfo(
                                phone = serviceAccountUseCase.getMasterAccountPhone(),
                                paymentToolId = paymentToolId,
                                balanceTimeout = config.balanceTimeout,
                                cardId = config.cardId,
                                serviceToken = config.serviceToken
                            )
                        } else {
                            shareDataRepository.getSharedData().topUpLewisInfo = null
                        }
                    },
                    onError = {
                        shareDataRepository.getSharedData().topUpLewisInfo = null
                    }
                )
        )
    }

    /**
     * A session in the PAYMENT scenario with cashback switched on pays amountWithCashBack from its
     * amount config. Every other case pays the entered amount, which may be null.
     */
    private fun getFinalAmount(): BigDecimal? {
        return when (val config = fragmentConfig.value) {
            is PayFragmentConfig.Session -> {
                if (paymentScenarioUseCase.getScenarioType() == PaymentScenarioType.PAYMENT &&
                    shareDataRepository.getSharedData().isCashbackOn
                ) {
                    config.amountConfig.amountWithCashBack
                } else {
                    currentAmount.value
                }
            }
            else -> currentAmount.value
        }
    }

    /**
     * Card registration has no payment timer; the progress state spans just the request, and the
     * result goes to finallyCardRegisterProcess.
     */
    private fun startCardRegisterProcess() {
        untilCleared(
            cardRegisterUseCase.startCardRegisterProcess()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { inProgressPay.value = true }
                .doFinally { inProgressPay.value = false }
                .paySdkSubscribeEx(
                    onSuccess = ::finallyCardRegisterProcess,
                    onError = {
                        it.sendMetrics()
                        if (it.payError.errorIsFatal) {
                            showFatalError()
                        } else {
                            showNonFatalError(it.payError)
                        }
                    }
                )
        )
    }

    /**
     * The timer starts and stops together with the progress flag. After 5 seconds without an
     * answer it sets longTimeProgress. A successful answer goes to confirmProcess.
     */
    private fun startSessionPaymentProcess() {
        untilCleared(
            paymentProcessUseCase.startPaymentProcess()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    inProgressPay.value = true
                    startPaymentTimer()
                }
                .doFinally {
                    inProgressPay.value = false
                    cancelPaymentTimer()
                }
                .paySdkSubscribeEx(
                    onSuccess = ::confirmProcess,
                    onError = {
                        it.sendMetrics()
                        if (it.payError.errorIsFatal) {
                            showFatalError()
                        } else {
                            showNonFatalError(it.payError)
                        }
                    }
                )
        )
    }

    /**
     * Picks the params for the current auto-payment type and chooses the promo for the BIN
     * lookup's complex type, or else the selected tool's, falling back to the default promo. A
     * tool without auto-payment forces the switch off. Otherwise the earlier choice is kept, then
     * the recommended checkbox state, then false. Without available auto-payments,
     * currentAutoPayment becomes null.
     */
    private fun updateAutoPayment() {
        shareDataRepository.getSharedData().availableAutoPayments?.let { availableAutoPayments ->
            val autoPaymentParams: AutoPaymentParams? = availableAutoPayments.autoPaymentParams[
                availableAutoPayments.currentAutoPaymentType
            ]
            val currentPromo = autoPaymentParams?.paymentToolPromo?.let {
                it[
                    cardInfo.value?.complexType?.type
                        ?: paymentToolsUseCase.getCurrentPaymentTool()?.complexType?.type
                ]
            }
            autoPaymentParams?.currentPromo = (currentPromo ?: autoPaymentParams?.defaultPromo)
            availableAutoPayments.isAutoPaymentOn =
                if (paymentToolsUseCase.getCurrentPaymentTool()?.isAutoPaymentAvailable.getSafeBoolean()) {
                    availableAutoPayments.isAutoPaymentOn
                        ?: shareDataRepository.getSharedData().params?.autoPayment?.recommendation?.checkboxIsSelected
                        ?: false
                } else false
            isAutoPaymentOn.value = availableAutoPayments.isAutoPaymentOn
            currentAutoPayment.value = autoPaymentParams
        } ?: run {
            currentAutoPayment.value = null
        }
    }

    /**
     * The payment amount is mirrored into the auto-payment only while the user has not set an
     * auto-payment amount of their own.
     */
    private fun updateCurrentAutoPaymentAmount(amount: BigDecimal) {
        shareDataRepository.getSharedData().availableAutoPayments?.let { availableAutoPayments ->
            val autoPaymentParams: AutoPaymentParams? =
                availableAutoPayments.autoPaymentParams[availableAutoPayments.currentAutoPaymentType]

            if (autoPaymentParams != null && !autoPaymentParams.isAmountChanged) {
                autoPaymentParams.amount = amount
                updateAutoPayment()
            }
        }
    }

    /**
     * Resends service params and chains the payment process with flatMap, so a params failure
     * stops the payment from starting. Success either registers an auto-payment first or goes
     * straight to confirmProcess. There is no progress reset in doFinally: confirmProcess or the
     * error branch clears it.
     */
    private fun startRefillPaymentProcess() {
        untilCleared(
            serviceParamsUseCase.sendServiceParams()
                .flatMap { paymentProcessUseCase.startPaymentProcess() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    inProgressPay.value = true
                    startPaymentTimer()
                }
                .doFinally {
                    cancelPaymentTimer()
                }
                .paySdkSubscribeEx(
                    onSuccess = {
                        if (autoPaymentRegisterUseCase.isShouldRegisterAutoPayment() && it.result != null) {
                            registerAutoPayment(it)
                        } else {
                            confirmProcess(it)
                        }
                    },
                    onError = {
                        it.sendMetrics()
                        inProgressPay.value = false
                        if (it.payError.errorIsFatal) {
                            showFatalError()
                        } else {
                            showNonFatalError(it.payError)
                        }
                    }
                )
        )
    }

    /**
     * The registration outcome is stored as success or error. Either way, doFinally continues with
     * confirmProcess, so the payment result is shown even if registration failed.
     */
    private fun registerAutoPayment(paymentProcessData: PaymentProcessInfo) {
        untilCleared(
            autoPaymentRegisterUseCase.registerAutoPayment(isSbpToken = false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    confirmProcess(paymentProcessData)
                }
                .paySdkSubscribeEx(
                    onSuccess = { _ ->
                        autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_SUCCESS)
                    },
                    onError = {
                        autoPaymentRegisterUseCase.setAutoPaymentRegisterResult(AutoPaymentStatusType.REGISTER_ERROR)
                    }
                )
        )
    }

    /**
     * A returned binding means the card is registered: the result is stored as EXECUTED and the
     * flow closes with the masked number, or an empty string. Otherwise a register process leads
     * to 3DS confirmation with the session id stored. With neither, nothing happens.
     */
    private fun finallyCardRegisterProcess(registerInfo: RegisterInfo) {
        if (registerInfo.binding != null) {
            shareDataRepository.getSharedData().paymentSuccessResult =
                PaymentSuccessResult(null, null, null, PaymentConfirmStatusType.EXECUTED)
            onClosePressed.value = resultMessageUseCase.getResultMessage(
                MTSPayActionMessage(
                    cardRegisterMessage = MTSPayCardRegisterMessage(
                        maskedPan = registerInfo.binding?.cardInfo?.maskedPan ?: ""
                    )
                )
            )
        } else if (registerInfo.registerProcess != null) {
            shareDataRepository.getSharedData().apply {
                confirmInputType = null
                paymentProcessConfirmInfo = registerInfo.registerProcess
                cardRegisterSessionInfo =
                    CardRegisterSessionInfo(sessionId = registerInfo.sessionId ?: "")
            }
            MTSPaySdk.instance.navigationRouter.showConfirm3DSFragment()
        }
    }

    /**
     * Handles a finished payment request. A result that is still IN_PROGRESS for external mobile
     * commerce goes to the status screen. Any other result is stored and either shown or closed. A
     * confirmation request stores its info and opens 3DS or OTP by tool type; other tool types
     * cause no navigation.
     */
    @Suppress("ComplexMethod")
    private fun confirmProcess(paymentProcessInfo: PaymentProcessInfo) {
        inProgressPay.value = false
        // Stops card-input metrics once a payment answer arrives; nothing here turns them back on.
        isSendMetricInputEvents = false
        cancelPaymentTimer()
        if (paymentProcessInfo.result != null) {
            if (paymentProcessInfo.result?.status == PaymentConfirmStatusType.IN_PROGRESS &&
                paymentToolsUseCase.getCurrentPaymentTool()?.complexType == PaymentToolComplexType.EXT_MOBILE_COMMERCE
            ) {
                MTSPaySdk.instance.navigationRouter.showStatusPayFragment()
            } else {
                shareDataRepository.getSharedData().paymentSuccessResult =
                    paymentProcessInfo.result
                if (successResultScreenVisible.isNeedShowSuccessScreen()) {
                    MTSPaySdk.instance.navigationRouter.showResultPayScreen()
                } else {
                    onClosePressed()
                }
            }
        } else if (paymentProcessInfo.confirm != null) {
            paymentProcessInfo.confirm?.tool?.let { tool ->
                tool.confirmInfo?.let {
                    shareDataRepository.getSharedData().apply {
                        confirmInputType = null
                        paymentProcessConfirmInfo = it
                    }
                }

                when (tool.type) {
                    PaymentProcessToolType.CARD3DS,
                    PaymentProcessToolType.CARD3DS2,
                    PaymentProcessToolType.EXT_AUTH -> MTSPaySdk.instance.navigationRouter.showConfirm3DSFragment()
                    PaymentProcessToolType.OTP -> MTSPaySdk.instance.navigationRouter.showConfirmOTPFragment()
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Stores the typed card on the selected tool, with its display name as the tool title, then
     * recomputes whether paying is allowed.
     */
    override fun setNewCardData(
        cardDisplayName: String,
        cardNumber: String,
        cardDateMonth: String,
        cardDateYear: String,
        cardCvc: String
    ) {
        paymentToolsUseCase.getCurrentPaymentTool()?.card =
            CardDomainModel(cardDisplayName, cardNumber, cardDateMonth, cardDateYear, cardCvc, true)
        paymentToolsUseCase.getCurrentPaymentTool()?.paymentToolTitle = cardDisplayName
        updatePayAvailable()
    }

    override fun clearNewCardData() {
        paymentToolsUseCase.getCurrentPaymentTool()?.card = null

        updatePayAvailable()
    }

    /**
     * Paying is blocked when a new card has no data or when inLimits reports the amount out of
     * range. For example, with min 1 and max 15000, an amount of 0.5 blocks the button.
     */
    private fun updatePayAvailable() {
        payAvailable.value = !(
            paymentToolsUseCase.getCurrentPaymentTool()?.cardType == PaymentMethodType.NEW_CARD &&
                paymentToolsUseCase.getCurrentPaymentTool()?.card == null
            ) && !inLimits()
        updateButtonPayText()
    }

    /**
     * Returns true when the amount is outside the bounds, using compareTo, so scale is ignored.
     * For example, 15000.00 against a max of 15000 passes.
     */
    private fun inLimits(): Boolean {
        val minLimits = minLimits
        if (minLimits != null) {
            // The bounds are set only in onStart's refill branch, right after setAmount stores the
            // config amount.
            if (currentAmount.value!!.compareTo(minLimits) < 0) {
                return true
            }
        }

        val maxLimits = maxLimits
        if (maxLimits != null) {
            if (currentAmount.value!!.compareTo(maxLimits) > 0) {
                return true
            }
        }

        return false
    }

    override fun buttonPayClicked() {
        analyticsUseCase.onButtonPayTap()
        startPaymentProcess()
    }

    override fun onShowAutoPayment() {
        if (isSentEventShowAutoPayment.not()) {
            analyticsUseCase.onShowAutoPayment()
            isSentEventShowAutoPayment = true
        }
    }

    /**
     * Analytics fire only when the switch really changes the stored value. The connect metric
     * fires on every turn-on.
     */
    override fun buttonAutoPaymentSwitched(isOn: Boolean) {
        if (isOn != shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn) {
            analyticsUseCase.onAPSwitched(isOn)
        }
        shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn = isOn
        if (isOn) {
            metricPushEvent.pushAutoPaymentConnectBefore()
        }
    }

    override fun buttonAutoPaymentSettingsClicked() {
        analyticsUseCase.onButtonAPSettings()
        MTSPaySdk.instance.navigationRouter.showAutoPaymentFragment()
    }

    override fun onCheckClicked() {
        metricPushEvent.pushOnTapFiscal()
        MTSPaySdk.instance.navigationRouter.showCheckFragment()
    }

    /**
     * Returns true, meaning handled, and navigates back, unless the service was preset. Then it
     * returns false and leaves the back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (!shareDataRepository.getSharedData().isPresettedServise) {
            onBackButtonPressed()
            return true
        }
        return false
    }

    /**
     * The mini widget simply closes. Elsewhere, service params, metric flags, link state and promo
     * are cleared before navigating. A bill option goes to bill input; a phone option goes to
     * contacts or phone input; anything else goes to the service list.
     */
    private fun onBackButtonPressed() {
        if (paymentScenarioUseCase.getScenarioType() == PaymentScenarioType.MINI_WIDGET) {
            onClosePressed()
            return
        }
        cleanServiceParams()
        clearMetricsData()
        textLinkState.value = null
        promoData.value = null
        isHidePromo = false
        // The bill is checked before the phone, so a service with both returns to bill input.
        if (shareDataRepository.getSharedData().backToInputFragment == true &&
            shareDataRepository.getInitOptions().refillOptions?.service?.bill.isNullOrEmpty().not()
        ) {
            MTSPaySdk.instance.navigationRouter.showInputBillFragment()
        } else if (shareDataRepository.getSharedData().backToInputFragment == true &&
            shareDataRepository.getInitOptions().refillOptions?.service?.phone.isNullOrEmpty().not()
        ) {
            if (isContactsAvailable()) {
                MTSPaySdk.instance.navigationRouter.showContactsFragment()
            } else {
                MTSPaySdk.instance.navigationRouter.showInputPhoneFragment()
            }
        } else {
            MTSPaySdk.instance.navigationRouter.showServiceRootFragment()
        }
    }

    override fun onChangeServiceClicked() {
        analyticsUseCase.onChangeServiceClicked()
        onBackButtonPressed()
    }

    /**
     * Dropping the tools flow data and auto-payments makes the next service start from fresh tools
     * and params.
     */
    private fun cleanServiceParams() {
        shareDataRepository.getSharedData().serviceDescriptionInfo = null
        shareDataRepository.getSharedData().isPresettedServise = false
        shareDataRepository.getSharedData().paymentToolsFlowData = null
        shareDataRepository.getSharedData().availableAutoPayments = null
    }

    /**
     * Sends the plain result message; any stored payment result is left for the result use case to
     * read.
     */
    override fun onClosePressed() {
        isSendMetricInputEvents = false
        analyticsUseCase.onPaySuccess()
        analyticsUseCase.onButtonCloseSDKStep1()
        metricPushEvent.pushUserClosePaymentScreen()
        onClosePressed.value = resultMessageUseCase.getResultMessage()
    }

    /**
     * Goes to the SBP status screen when that flow needs it. Otherwise it re-delivers link, promo
     * and promised-payment state and applies the config's titles, amount and limits. The config is
     * set before getPaymentMethods, because the button text and verify checks read it.
     */
    override fun onStart() {
        if (paymentScenarioUseCase.isNeedShowSBPStatusScreen()) {
            showSBPPayStatusScreen()
        } else {
            if (textLinkState.value == null) {
                textLinkState.value = PayTextLinksState()
            } else {
                textLinkState.extPaySdkNotifyObserver()
            }
            // A hidden promo stays hidden after returning to the screen.
            if (promoData.value != null && !isHidePromo) promoData.extPaySdkNotifyObserver()
            promisedPaymentInfo.value?.let { promisedPaymentInfo.extPaySdkNotifyObserver() }
            // Clears the last link so it is not opened again.
            openLink.value = null

            val paymentConfig = paymentScenarioUseCase.getPayFragmentConfig()
            val isRefillScenario = paymentConfig is PayFragmentConfig.Refill

            if (isRefillScenario) {
                refillServiceDescriptionInfo.value = paymentConfig.serviceDescriptionInfo
            } else {
                titleDescription.value = paymentConfig.title
            }

            when {
                isRefillScenario -> {
                    serviceRecommendation.value = paymentConfig.serviceRecommendation
                    setAmount(paymentConfig.amountConfig.currentAmount)
                    // The minimum defaults to 1 when the config gives none; a null maximum leaves
                    // the upper side unchecked.
                    minLimits = paymentConfig.minLimits ?: BigDecimal.ONE
                    maxLimits = paymentConfig.maxLimits
                    isAutoPaymentOn.value = paymentConfig.isAutoPaymentOn
                    if (!isSentMetricAmountSet) {
                        metricPushEvent.pushRefillOnSetAmount(paymentConfig.amountType)
                        isSentMetricAmountSet = true
                    }
                }
                paymentConfig is PayFragmentConfig.Session -> {
                    setAmount(paymentConfig.amountConfig.currentAmount)
                }
                paymentConfig is PayFragmentConfig.CreateToken -> {
                    setAmount(paymentConfig.amountConfig.currentAmount)
                }
            }

            fragmentConfig.value = paymentConfig
            updateAutoPayment()
            getPaymentMethods()
            getPromoOffer()
        }
    }

    /**
     * Losing focus counts as an amount edit for metrics. Prepared amounts are offered only while
     * the field has focus and the refill is not custom.
     */
    override fun amountInputFocusChange(isFocused: Boolean) {
        if (!isFocused) {
            metricPushEvent.pushRefillOnEditAmount()
        }
        isShowPreparedAmounts.value = isFocused &&
            !shareDataRepository.getSharedData().simpleRefillInit.isRefillCustom()
    }

    override fun setOutOfDebs() {
        isUseOutOfDebs = true
    }

    override fun paymentToolTipShowed() {
        paymentToolsUseCase.toolTipShowed()
    }

    override fun onShowPromo(offerData: PromoOfferOfferData) {
        if (!isSentEventShowPromo) {
            metricPushEvent.pushShowPromo(
                offerData = offerData,
                screen = SDKScreens.PAYMENT,
                phone = shareDataRepository.getSharedData().simpleRefillInit?.payerData?.profile?.phone.orEmpty(),
                serviceName = shareDataRepository.getSharedData().servicesParams?.name.orEmpty()
            )
            isSentEventShowPromo = true
        }
    }

    /**
     * Always pushes the click metric. A deeplink template closes the SDK: in refill it sends an
     * action message with the phone or bill service, and elsewhere it sends no action. Any other
     * template with a non-empty link asks the view to open it.
     */
    override fun onClickPromo(offerData: PromoOfferOfferData) {
        metricPushEvent.pushClickPromo(
            offerData = offerData,
            screen = SDKScreens.PAYMENT,
            phone = shareDataRepository.getSharedData().simpleRefillInit?.payerData?.profile?.phone.orEmpty(),
            serviceName = shareDataRepository.getSharedData().servicesParams?.name.orEmpty()
        )
        if (offerData.template.isLewisDeeplink()) {
            val refillService = shareDataRepository.getInitOptions().refillOptions?.service

            // Счёт приоритетнее телефона
            var refillServiceMessage = refillService?.phone?.let {
                MTSPayRefillMessage(
                    value = it.getMSISDNPhoneNumber(),
                    type = RefillServiceType.PHONE
                )
            }
            refillService?.bill?.let {
                refillServiceMessage = MTSPayRefillMessage(
                    value = it,
                    type = RefillServiceType.BILL
                )
            }

            // The result message carries the refill target only in the refill scenario; other
            // scenarios pass null.
            onClosePressed.value = resultMessageUseCase.getResultMessage(
                when (shareDataRepository.getSharedData().scenarioType) {
                    PaymentScenarioType.REFILL -> {
                        MTSPayActionMessage(
                            action = 4,
                            refillMessage = refillServiceMessage
                        )
                    }
                    else -> {
                        null
                    }
                }
            )
        } else if (!offerData.template.link.isNullOrEmpty()) {
            openLink.value = offerData.template.link
        }
    }

    override fun onHidePromo(offerData: PromoOfferOfferData) {
        metricPushEvent.pushHidePromo(
            offerData = offerData,
            screen = SDKScreens.PAYMENT,
            phone = shareDataRepository.getSharedData().simpleRefillInit?.payerData?.profile?.phone.orEmpty(),
            serviceName = shareDataRepository.getSharedData().servicesParams?.name.orEmpty()
        )
        isHidePromo = true
    }

    /**
     * In refill, existing cashback info, which comes from getEntryPoints, is only re-delivered.
     * Otherwise, with payment info present, loyalty is requested for the amount taken from the
     * config. A trial subscription, and any config not listed, count as zero. Without payment
     * info, cashback is unavailable.
     */
    private fun checkCashBackAvailable() {
        if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL &&
            cashBackInfo.value != null
        ) {
            cashBackInfo.extPaySdkNotifyObserver()
        } else {
            if (shareDataRepository.getSharedData().paymentInfo != null) {
                val config = fragmentConfig.value
                val amount = when (config) {
                    is PayFragmentConfig.Session,
                    is PayFragmentConfig.CreateToken,
                    is PayFragmentConfig.SubscriptionRecovery,
                    is PayFragmentConfig.SubscriptionToolUpdate -> {
                        config.amountConfig.currentAmount
                    }
                    is PayFragmentConfig.SubscriptionCreate -> {
                        when (config.subscriptionType) {
                            SubscriptionType.PLAIN,
                            SubscriptionType.PLAIN_DISCOUNT,
                            SubscriptionType.PROMO_PERIOD,
                            SubscriptionType.PROMO_DATE -> config.amountConfig.currentAmount
                            SubscriptionType.TRIAL -> BigDecimal.ZERO
                        }
                    }
                    else -> BigDecimal.ZERO
                }
                getLoyaltyInfo(amount)
            } else {
                cashBackInfo.value = CashBackInfo.Unavailable
            }
        }
    }

    override fun onShowCashback() {
        if (!isSentMetricCashbackShow) {
            analyticsUseCase.onCashbackShow()
            metricPushEvent.pushCashbackShow()
            isSentMetricCashbackShow = true
        }
    }

    /**
     * In refill, turning cashback on closes the SDK with an action message, and turning it off
     * does nothing more. Elsewhere, withdrawal-capable cashback updates the config amounts and the
     * on flag. The direction then becomes WITHDRAWAL when on, and NONE or CHARGING when off.
     * Charging-only cashback always stays CHARGING.
     */
    override fun onClickCashback(isOn: Boolean) {
        analyticsUseCase.onCashbackSwitched(isOn)
        metricPushEvent.pushCashbackSwitched(isOn)

        if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL) {
            if (isOn) {
                onClosePressed.value = resultMessageUseCase.getResultMessage(
                    MTSPayActionMessage(5)
                )
            }
        } else {
            val config = fragmentConfig.value
            val cashback = cashBackInfo.value

            if (config != null && cashback != null) {
                shareDataRepository.getSharedData().apply {
                    cashbackDirection = when (cashback) {
                        is CashBackInfo.Withdrawal -> {
                            fragmentConfig.value = paymentScenarioUseCase
                                .updateFragmentConfig(config, cashback.withdrawalAmount, isOn)
                            isCashbackOn = isOn
                            if (isOn) CashbackDirection.WITHDRAWAL else CashbackDirection.NONE
                        }
                        is CashBackInfo.Completed -> {
                            fragmentConfig.value = paymentScenarioUseCase
                                .updateFragmentConfig(config, cashback.withdrawalAmount, isOn)
                            isCashbackOn = isOn
                            if (isOn) CashbackDirection.WITHDRAWAL else CashbackDirection.CHARGING
                        }
                        is CashBackInfo.Charging -> {
                            CashbackDirection.CHARGING
                        }
                        else -> {
                            CashbackDirection.NONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes the amount only when there is none yet, or when the user has not edited the preset.
     * For example, with preset and current both 500, a new 700 is applied and becomes the new
     * preset and payAmount. If the user had typed 650, a later 800 is ignored.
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
        // The shared amount is always synced, even when the new value was rejected.
        shareDataRepository.getSharedData().amount = currentAmount.value
        checkIsShowAmountHint(currentAmount.value)
    }

    override fun changePaymentToolsClicked() {
        analyticsUseCase.onPaymentToolChangeTap()
        metricPushEvent.pushOnTapPaymentTools()
        MTSPaySdk.instance.navigationRouter.showPaymentToolsFragment()
    }

    override fun saveSubscriptionDescription(desc: String) {
        shareDataRepository.getSharedData().subscriptionDescription = desc
    }

    private fun showSBPPayStatusScreen() {
        isSendMetricInputEvents = false
        MTSPaySdk.instance.navigationRouter.showSBPPayStatusFragment()
    }

    /**
     * Non-numeric text parses to null, which hides the amount hint in refill.
     */
    override fun onPreparedAmountClicked(amount: String, position: Int) {
        preparedAmount.value = amount
        checkIsShowAmountHint(amount.toBigDecimalOrNull())
        analyticsUseCase.onPreparedAmountTap(amount)
        metricPushEvent.pushRefillOnPreparedAmountTap(isOutOfDebs = isOutOfDebs(position))
    }

    override fun updateButtonText(textRes: Int) {
    }

    override fun onInputCardFormChanged(inputFormCardFormType: InputCardFormType) {
        analyticsUseCase.onInputCardFormChanged(inputFormCardFormType)
    }

    /**
     * Starts true and is set to false when a payment answer arrives, the flow closes, a fatal
     * error occurs or the SBP status screen opens.
     */
    private var isSendMetricInputEvents = true

    override fun onInputCardChanged(
        inputFormCardFormType: InputCardFormType,
        isValid: Boolean
    ) {
        if (isSendMetricInputEvents) {
            metricPushEvent.pushNewCardInputFormChanged(inputFormCardFormType, isValid)
        }
    }

    /**
     * Each link click is recorded on a copy of the state; while the state is null, clicks are not
     * recorded.
     */
    override fun onAutoPaymentLinkClick() {
        textLinkState.value = textLinkState.value?.copy(isAutoPaymentLinkClicked = true)
    }

    override fun onCommissionLinkClick() {
        textLinkState.value = textLinkState.value?.copy(isCommissionLinkClicked = true)
    }

    override fun onAgreementLinkClick() {
        textLinkState.value = textLinkState.value?.copy(isAgreementLinkClicked = true)
    }

    /**
     * Skipped during card registration. Once six or more digits are typed, it looks up the first
     * six, for example "12345678" becomes "123456", and only when no card info is stored yet.
     * Fewer digits clear stored info, so a later BIN is looked up again. Lookup errors are
     * ignored.
     */
    override fun getCardInfo(bin: String) {
        if (paymentScenarioUseCase.getScenarioType() != PaymentScenarioType.CARD_REGISTER) {
            if (bin.length >= 6) {
                if (paymentToolsUseCase.getCardInfo() == null) {
                    onCleared()
                    untilCleared(cardInfoUseCase.getCardInfo(bin.substring(0, 6))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .paySdkSubscribeEx(
                            onSuccess = {
                                cardInfo.value = it
                                updateMandatoryInfo()
                            },
                            onError = { }
                        )
                    )
                }
            } else if (paymentToolsUseCase.getCardInfo() != null) {
                paymentToolsUseCase.cleanCardInfo()
                cardInfo.value = null
                updateMandatoryInfo()
            }
        }
    }

    override fun onShowPromisedPayment() {
        if (!isSentEventShowPromisedPayment) {
            analyticsUseCase.onShowPromisedPayment()
            isSentEventShowPromisedPayment = true
        }
    }

    /**
     * Closes the SDK with the promised-payment action message after reporting the click.
     */
    override fun onClickPromisedPayment() {
        analyticsUseCase.onClickPromisedPayment()
        onClosePressed.value = resultMessageUseCase.getResultMessage(
            MTSPayActionMessage(6)
        )
    }

    /**
     * The checkbox changes the SBP button text, so the text is recomputed at once.
     */
    override fun onCheckedSbpToken(isChecked: Boolean) {
        paymentToolsUseCase.getCurrentPaymentTool()?.isSbpCreateTokenChecked = isChecked
        updateButtonPayText()
    }

    /**
     * The metric is sent after the refresh, so currentTool is already the clicked item.
     */
    override fun onClickCarouselItem(item: PaymentMethodTool) {
        paymentToolsUseCase.updateCurrentPaymentToolByTool(item)
        setCurrentPaymentMethod()
        metricPushEvent.pushOnClickCarouselItem(currentTool)
    }

    private fun getPromoOffer() {
        untilCleared(promoOfferUseCase.getPromoOffer(SDKScreens.PAYMENT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .paySdkSubscribeEx(
                onSuccess = { promoData.value = it.offerData },
                onError = { promoData.value = null }
            ))
    }

    /**
     * Sets refill cashback from the entry points. Promised payment is offered only when the
     * response includes one and refill options exist; the options decide between available and
     * unavailable. On failure, both become unavailable.
     */
    private fun getEntryPoints() {
        untilCleared(entryPointsUseCase.getEntryPoints()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .paySdkSubscribeEx(
                onSuccess = { result ->
                    cashBackInfo.value = cashBackUseCase.getCashbackTopUp(result.mtsCashbackRefill)
                    val refillOptions = shareDataRepository.getInitOptions().refillOptions
                    if (result.promisedPayment != null && refillOptions != null) {
                        promisedPaymentInfo.value = if (refillOptions.canOpenPromisedPayment) {
                            PromisedPaymentInfo.Available
                        } else {
                            PromisedPaymentInfo.Unavailable
                        }
                    }
                },
                onError = {
                    cashBackInfo.value = CashBackInfo.Unavailable
                    promisedPaymentInfo.value = PromisedPaymentInfo.Unavailable
                }
            ))
    }

    /**
     * Computes session cashback for the given amount and updates the shared cashback settings. A
     * previous direction is kept only if cashback info already existed. Otherwise completed
     * cashback defaults to CHARGING and withdrawal to NONE. The on flag survives only when
     * cashback is still available. The config is then updated with the amount to use.
     */
    private fun getLoyaltyInfo(amount: BigDecimal) {
        untilCleared(loyaltyInfoUseCase.getLoyaltyInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .paySdkSubscribeEx(
                onSuccess = { loyalties ->
                    val oldCashbackDirection = if (cashBackInfo.value != null) {
                        shareDataRepository.getSharedData().cashbackDirection
                    } else {
                        null
                    }

                    cashBackInfo.value = cashBackUseCase.getCashbackSession(loyalties, amount)

                    when (val cashback = cashBackInfo.value) {
                        is CashBackInfo.Completed -> {
                            with(shareDataRepository.getSharedData()) {
                                cashBackUseAmount = cashback.withdrawalAmount
                                cashbackDirection = oldCashbackDirection ?: CashbackDirection.CHARGING
                                isCashbackOn = cashback.isAvailable && isCashbackOn
                            }
                        }
                        is CashBackInfo.Withdrawal -> {
                            with(shareDataRepository.getSharedData()) {
                                cashBackUseAmount = cashback.withdrawalAmount
                                cashbackDirection = oldCashbackDirection ?: CashbackDirection.NONE
                                isCashbackOn = cashback.isAvailable && isCashbackOn
                            }
                        }
                        is CashBackInfo.Charging -> {
                            shareDataRepository.getSharedData().cashbackDirection = CashbackDirection.CHARGING
                        }
                        else -> {
                            shareDataRepository.getSharedData().apply {
                                cashbackDirection = CashbackDirection.NONE
                                isCashbackOn = false
                            }
                        }
                    }

                    isCashbackOn.value = shareDataRepository.getSharedData().isCashbackOn

                    val config = fragmentConfig.value
                    if (config != null) {
                        // toInt truncates the fraction, so a cashback amount of 12.75 is passed as
                        // 12; a missing amount passes 0.
                        fragmentConfig.value = paymentScenarioUseCase.updateFragmentConfig(
                            config, shareDataRepository.getSharedData().cashBackUseAmount?.toInt() ?: 0,
                            shareDataRepository.getSharedData().isCashbackOn
                        )
                    }
                },
                onError = {
                    cashBackInfo.value = CashBackInfo.Unavailable
                }
            ))
    }

    /**
     * Fatal errors stop input metrics and show the result screen.
     */
    private fun showFatalError() {
        isSendMetricInputEvents = false
        MTSPaySdk.instance.navigationRouter.showResultPayScreen()
    }

    /**
     * An external mobile commerce tool is removed after an error and the carousel is refreshed, so
     * the user picks another tool. The error is then reported and published.
     */
    private fun showNonFatalError(mtsPayError: MTSPayError) {
        if (paymentToolsUseCase.getCurrentPaymentTool()?.complexType == PaymentToolComplexType.EXT_MOBILE_COMMERCE) {
            paymentToolsUseCase.removeExtMobileCommerce()
            setCurrentPaymentMethod()
        }
        analyticsUseCase.onErrorStep2(mtsPayError.getErrorMessage())
        errorPay.value = mtsPayError
    }

    /**
     * Compares with equals, which counts BigDecimal scale. For example, a preset of 500 and a new
     * 500.00 count as different, so the change is applied.
     */
    private fun needChangeAmount(amount: BigDecimal): Boolean =
        (currentAmount.value == null) ||
            ((currentAmount.value == shareDataRepository.getSharedData().payAmount) &&
                amount != shareDataRepository.getSharedData().payAmount)

    private fun startPaymentTimer() {
        longTimeProgress.value = false
        // DEFAULT_REQUEST_WAITING_TIME is in milliseconds, so longTimeProgress turns on and the
        // slow-payment analytics event fires after 5 seconds.
        paymentTimer = PaySdkCountDownTimer(DEFAULT_REQUEST_WAITING_TIME).apply {
            setCountDownTimerFinished {
                longTimeProgress.value = true
                analyticsUseCase.onPayInProgress()
            }
            start()
        }
    }

    /**
     * Stops the timer with cancelWithOutNotify and clears the reference. The finish callback
     * therefore does not flip longTimeProgress after the answer has arrived.
     */
    private fun cancelPaymentTimer() {
        longTimeProgress.value = false
        paymentTimer?.cancelWithOutNotify()
        paymentTimer = null
    }

    /**
     * Resets every once-only marker and the remembered tool, so each metric fires again after the
     * user returns to service selection.
     */
    private fun clearMetricsData() {
        isUseOutOfDebs = false
        isSentMetricAmountSet = false
        isSentMetricReceivedPaymentTools = false
        isSentMetricFiscalVisible = false
        oldPaymentMethod = null
        isSentMetricShowSdk = false
        isSentMetricCashbackShow = false
        isSentEventShowPromo = false
        isSentEventShowAutoPayment = false
        isSentEventShowPromisedPayment = false
    }

    /**
     * Compares with the last remembered tool and stores the current one as a side effect, so two
     * calls in a row report a change at most once.
     */
    private fun isPaymentToolChange(): Boolean =
        if (oldPaymentMethod != paymentToolsUseCase.getCurrentPaymentTool()) {
            oldPaymentMethod = paymentToolsUseCase.getCurrentPaymentTool()
            true
        } else false

    /**
     * Only the first prepared-amount chip counts as out-of-debt, and only after setOutOfDebs was
     * called.
     */
    private fun isOutOfDebs(index: Int) = isUseOutOfDebs && index == 0

    /**
     * Only refill changes the hint. It shows when the amount equals the recommended amount by
     * compareTo, for example 300 and 300.00; a null amount hides it.
     */
    private fun checkIsShowAmountHint(amount: BigDecimal?) {
        if (shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL) {
            showAmountHint.value = amount != null &&
                serviceRecommendation.value?.amount?.compareTo(amount) == 0
        }
    }

    private companion object {
        // Интервал включения прогрессбара кнопки оплаты, при долгом ответе от сервера
        const val DEFAULT_REQUEST_WAITING_TIME = 5_000L

        // После какого количества возможных методов оплаты, появится кнопка для перехода в тулзы платежа
        const val CAROUSEL_ITEMS_SIZE_BUTTON_CHANGE_VISIBILITY = 5
    }
}
