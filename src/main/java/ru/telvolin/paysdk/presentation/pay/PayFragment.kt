/*
 * Drives the payment screen: it looks up its views once the view exists, wires each control's
 * callback into PayFragmentViewModel, and observes the view model's streams to redraw the amount,
 * payment tools, cashback, auto payment, promised payment, fiscal and agreement sections. Data
 * flows one way: user input goes to the view model, and UI state comes back only through observe
 * callbacks. The pay button's enabled state combines two flags set by separate observers. The view
 * model must exist (from onCreate) before onViewCreated wires the observers. The lateinit views
 * must be looked up before any init step uses them.
 */
package ru.telvolin.paysdk.presentation.pay

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import ru.telvolin.nfccardreader.NfcCardReader
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayScreenMode
import ru.telvolin.paysdk.databinding.PaySdkMtsPayFragmentPayBinding
import ru.telvolin.paysdk.ext.buildImageUrl
import ru.telvolin.paysdk.ext.changeSpaceToWhiteNBSP
import ru.telvolin.paysdk.ext.createPromoDescription
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.getFiscalMessage
import ru.telvolin.paysdk.ext.isScanCardCameraAvailable
import ru.telvolin.paysdk.ext.mapToButtonType
import ru.telvolin.paysdk.ext.openLinkFromUriString
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.common.OnHeightChangeListener
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentParams
import ru.telvolin.paysdk.presentation.model.internal.FiscalData
import ru.telvolin.paysdk.presentation.pay.carousel.CarouselAdapter
import ru.telvolin.paysdk.presentation.pay.model.CashBackInfo
import ru.telvolin.paysdk.presentation.pay.model.PayAmountConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.pay.model.PromisedPaymentInfo
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.pay.model.TopUpBalanceDescription
import ru.telvolin.paysdk.presentation.pay.usecase.AgreementTextBuilder
import ru.telvolin.paysdk.presentation.pay.usecase.getSpannedAmount
import ru.telvolin.paysdk.presentation.pay.usecase.getStrikethroughAmount
import ru.telvolin.paysdk.presentation.pay.usecase.getSubscriptionText
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView
import ru.telvolin.paysdkuikit.PaySdkUiKitAutoPaymentView
import ru.telvolin.paysdkuikit.PaySdkUiKitDivider
import ru.telvolin.paysdkuikit.PaySdkUiKitPromisedPayment
import ru.telvolin.paysdkuikit.cashback.MtsPaySdkUIKitCashbackView
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCell
import ru.telvolin.paysdkuikit.ext.dimenInt
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.extPdkGetFormattedDate
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.granat.toast.PaySdkUiKitToast
import ru.telvolin.paysdkuikit.prepared.PaySdkUiKitPreparedAmountRecycler
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleLogo
import ru.telvolin.paysdkuikit.utils.MtsPaySdkUiKitViewOutlineProvider

/**
 * Gets its layout through the base fragment constructor. Back handling goes through the
 * onBackPressed override, which registryOnBackPressedCallback hooks up.
 */
internal class PayFragment :
    PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_pay) {

    /**
     * Generated binding for the layout, created lazily through the delegate. It is used only for
     * the payment tools box and the verify-payment info, while the other views are fetched with
     * findViewById.
     */
    private val binding: PaySdkMtsPayFragmentPayBinding by viewBinding(PaySdkMtsPayFragmentPayBinding::bind)

    /**
     * Latest value from the payAvailable stream. It is combined with inProgress in
     * updatePayButtonState.
     */
    private var isPayAvailable = false
    /**
     * True while a payment runs. It blocks input in blockUI and keeps the pay button disabled.
     */
    private var inProgress = false

    private lateinit var scrollContainer: View

    /**
     * Holds the agreement text built in setTextPayButton, so updateColorTextLink can recolour its
     * link without the button label.
     */
    private val agreementTextBuilder = AgreementTextBuilder()

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var textViewAgreement: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var buttonPay: PaySdkUiKitButton
    private lateinit var textViewFiscalInfo: TextView
    private lateinit var buttonPayContainer: View
    private lateinit var amountView: PaySdkUIKitEditTextAmountInputView
    private lateinit var textViewAmount: TextView
    private lateinit var textViewAmountDescription: TextView
    private lateinit var serviceInfoView: PaySdkUiKitCell
    private lateinit var textViewTitlePayDesc: TextView
    private lateinit var autoPaymentView: PaySdkUiKitAutoPaymentView
    private lateinit var cashBackView: MtsPaySdkUIKitCashbackView
    private lateinit var emptyView: PaySdkUIKitEmptyView
    private lateinit var promisedPayment: PaySdkUiKitPromisedPayment
    private lateinit var recyclerViewPreparedAmounts: PaySdkUiKitPreparedAmountRecycler
    private lateinit var dividerAutoPayment: PaySdkUiKitDivider
    private lateinit var dividerCashback: PaySdkUiKitDivider
    private lateinit var dividerPromisedPayment: PaySdkUiKitDivider
    /**
     * Built from the root view in onViewCreated; it receives every fragmentConfig so it can switch
     * the screen to the matching scenario.
     */
    private lateinit var payFragmentState: PayFragmentViewState

    /**
     * On a carousel tap, scrolls the tapped item into place first and then passes the selected
     * tool to the view model.
     */
    private val carouselAdapter = CarouselAdapter { position, paymentToolCarouselModel ->
        binding.mtsPayUiPaymentToolsBox.carouselSmoothScrollTo(position)
        viewModel.onClickCarouselItem(paymentToolCarouselModel)
    }

    /**
     * Assigned in onCreate; every callback and observer below assumes it is already set.
     */
    lateinit var viewModel: PayFragmentViewModel

    /**
     * Falls back to DYNAMIC when the SDK reports no screen mode.
     */
    override fun screenMode(): MTSPayScreenMode = MTSPaySdk.getScreenMode() ?: MTSPayScreenMode.DYNAMIC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the provider for the concrete PayFragmentViewModelImpl class, which is why the cast
        // below to register it as a lifecycle observer holds.
        viewModel =
            ViewModelProvider(
                this,
                PayViewModelInjection.providePayViewModelFactory()
            )[PayFragmentViewModelImpl::class.java]
        lifecycle.addObserver(viewModel as PayFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fields below must be assigned before the init calls further down, since those read
        // them without null checks.
        registryOnBackPressedCallback()
        payFragmentState = PayFragmentViewState(view)

        scrollContainer = view.findViewById(R.id.paySdkRefillUiScrollView)
        autoPaymentView = view.findViewById(R.id.paySdkAutoPaymentView)

        textViewTitlePayDesc = view.findViewById(R.id.paySdkMtsPayUiTitlePayDescription)

        progressBar = view.findViewById(R.id.paySdkRefillProgressBar)
        emptyView = view.findViewById(R.id.paySdkRefillEmptyView)
        buttonPay = view.findViewById(R.id.paySdkRefillUiButtonPay)
        buttonPayContainer = view.findViewById(R.id.paySdkRefillUiBottomButtonPayContainer)
        amountView = view.findViewById(R.id.paySdkRefillUiAmountView)
        textViewAmount = view.findViewById(R.id.paySdkAmountTextView)
        textViewAmountDescription = view.findViewById(R.id.paySdkAmountTextViewDescription)
        serviceInfoView = view.findViewById(R.id.paySdkMtsPayRefillServiceInfo)
        textViewFiscalInfo = view.findViewById(R.id.paySdkMtsPayFiscalInfo)
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        cashBackView = view.findViewById(R.id.paySdkCashBackView)
        textViewAgreement = view.findViewById(R.id.paySdkRefillUiTextViewAgreement)
        dividerAutoPayment = view.findViewById(R.id.paySdkDividerAutoPayment)
        dividerCashback = view.findViewById(R.id.paySdkDividerCashback)
        recyclerViewPreparedAmounts =
            view.findViewById(R.id.paySdkRefillUiPreparedAmountRecyclerView) as PaySdkUiKitPreparedAmountRecycler
        // Forwards the tapped prepared amount and its list position; the amount field is updated
        // later through the preparedAmount stream, not here.
        recyclerViewPreparedAmounts.setOnItemClick { amount: String, position: Int ->
            viewModel.onPreparedAmountClicked(
                amount,
                position
            )
        }
        promisedPayment = view.findViewById(R.id.paySdkPromisedPayment)
        dividerPromisedPayment = view.findViewById(R.id.paySdkDividerPromisedPayment)

        initTitle()
        initTitleDescriptionObserver()
        initButtons()
        initPayAvailableObserver()
        initCheckObserver()
        initProgressObserver()
        initToastObserver()
        initEditTextAmount()
        initShareDateObserver()
        initAutoPaymentView()
        initCashBackView()
        initCloseObserver()
        initPromisedPayment()
        initPaymentToolsBox()
        initBalanceDescriptionObserver()
        initVerifyPaymentObserver()

        // Tapping the agreement first reports the click to the view model, then opens the fixed
        // agreement address in an external viewer with ACTION_VIEW.
        textViewAgreement.setOnClickListener {
            viewModel.onAgreementLinkClick()
            AGREEMENT_URL.toUri().let { webPage ->
                val intent = Intent(Intent.ACTION_VIEW, webPage)
                requireActivity().startActivity(intent)
            }
        }

        serviceInfoView.setOnRightIconClickListener {
            viewModel.onChangeServiceClicked()
        }

        // Only the third offset value comes from a dimension; the shadow uses full alpha and the
        // container's corner radius.
        val shadowOffset = MtsPaySdkUiKitViewOutlineProvider.Offset(
            0,
            0,
            requireContext().dimenInt(R.dimen.mts_pay_ui_container_button_pay_shadow_offset_start_y),
            0
        )
        buttonPayContainer.outlineProvider = MtsPaySdkUiKitViewOutlineProvider(
            shadowOffset,
            CONTAINER_BUTTON_PAY_SHADOW_ALPHA,
            cornerRadius = resources.getDimension(R.dimen.mts_pay_ui_container_button_pay_corner_radius)
        )
    }

    override fun onStart() {
        super.onStart()
        // The listener is added here and removed in onStop, so scroll padding follows the pay
        // container's height only while the fragment is started.
        buttonPayContainer.addOnLayoutChangeListener(containerButtonPayLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        buttonPayContainer.removeOnLayoutChangeListener(containerButtonPayLayoutListener)
    }

    private fun initCloseObserver() {
        // Ends the host activity with a result that carries the close message under the
        // "paySdkResultMessage" extra.
        observe(viewModel.onClosePressed) {
            requireActivity().setResult(399, Intent().apply {
                putExtra("paySdkResultMessage", it as Serializable)
            })
            requireActivity().finish()
        }
    }

    private fun initCashBackView() {
        // Each cashback state below shows both the view and its divider, except Unavailable, which
        // hides both.
        cashBackView.setOnButtonClick {
            viewModel.onClickCashback(it)
        }
        observe(viewModel.cashBackInfo) {
            cashBackView.setBalance(it.balance.extPaySdkGetAmountText())
            val description = it.description
            // When the description is null, the earlier description is left untouched.
            if (description != null) {
                cashBackView.setDescription(description.text.orEmpty(), description.imageUrl?.let { url ->
                    requireContext().buildImageUrl(url)
                })
            }

            when (it) {
                is CashBackInfo.Charging -> {
                    dividerCashback.isVisible = true
                    cashBackView.setCharging(it.chargingAmount.toString(), it.chargingType.mapToButtonType())
                    cashBackView.isVisible = true
                }
                is CashBackInfo.Withdrawal -> {
                    dividerCashback.isVisible = true
                    cashBackView.setWithdrawal(
                        amount = it.withdrawalAmount.toString(),
                        isEnabled = it.isAvailable,
                        isSubscriptionText = it.isSubscriptionText,
                        isShowAmount = it.showWithdrawalAmount
                    )
                    cashBackView.isVisible = true
                }
                is CashBackInfo.Completed -> {
                    dividerCashback.isVisible = true
                    cashBackView.setCompleted(
                        withdrawalAmount = it.withdrawalAmount.toString(),
                        chargingValue = it.chargingAmount.toString(),
                        chargingType = it.chargingType.mapToButtonType(),
                        isEnabled = it.isAvailable,
                        isSubscriptionText = it.isSubscriptionText,
                        isShowAmount = it.showWithdrawalAmount
                    )
                    cashBackView.isVisible = true
                }
                is CashBackInfo.Refill -> {
                    dividerCashback.isVisible = true
                    cashBackView.setRefillCashback(it.balance.extPaySdkGetAmountText())
                    cashBackView.isVisible = true
                    // Refill always shows the cashback switch as inactive when it is drawn; later
                    // isCashbackOn values change it through the observer below.
                    cashBackView.setCashbackActive(false)
                }
                CashBackInfo.Unavailable -> {
                    cashBackView.isVisible = false
                    dividerCashback.isVisible = false
                }
            }
            // Reports the impression to the view model for every visible cashback state, each time
            // a value arrives.
            if (it !is CashBackInfo.Unavailable) {
                viewModel.onShowCashback()
            }
        }
        observe(viewModel.isCashbackOn) {
            cashBackView.setCashbackActive(it)
        }
    }

    private fun initAutoPaymentView() {
        autoPaymentView.setOnButtonSettingsClicked {
            viewModel.buttonAutoPaymentSettingsClicked()
        }

        autoPaymentView.setOnAutoPaymentSwitched {
            viewModel.buttonAutoPaymentSwitched(it)
        }

        autoPaymentView.setOnAutoPaymentLinkClick {
            viewModel.onAutoPaymentLinkClick()
        }

        observe(viewModel.currentAutoPayment) {
            setAutoPaymentText(it)
        }

        // Keeps the auto payment view and its divider in step, and reports the impression only
        // when shown.
        observe(viewModel.isNeedShowAutoPayment) {
            autoPaymentView.extPaySdkViewSetVisible(it)
            dividerAutoPayment.isVisible = it
            if (it) {
                viewModel.onShowAutoPayment()
            }
        }
        observe(viewModel.isAutoPaymentOn) {
            autoPaymentView.setSwitch(it)
        }
    }

    private fun initShareDateObserver() {
        // Every branch except RefillLewis sets the logo title, some through helpers. Session and
        // the create-token configs fill the amount text. CardRegister and MiniWidgetCreateToken
        // hide the change button and the carousel.
        observe(viewModel.fragmentConfig) { fragmentConfig ->
            when (fragmentConfig) {
                is PayFragmentConfig.Refill -> {
                    amountView.setAmountLimits(fragmentConfig.minLimits, fragmentConfig.maxLimits)
                    titleView.setTitleType(PaySdkUiKitTitleLogo())
                }
                is PayFragmentConfig.Session -> {
                    textViewAmount.text = getStrikethroughAmount(fragmentConfig.amountConfig)
                    titleView.setTitleType(PaySdkUiKitTitleLogo())
                }
                is PayFragmentConfig.CreateToken -> {
                    // For a verify payment the amount text is left untouched; the verify info
                    // block is toggled separately by initVerifyPaymentObserver.
                    if (!fragmentConfig.isVerifyPayment) {
                        textViewAmount.text = getStrikethroughAmount(fragmentConfig.amountConfig)
                    }
                    titleView.setTitleType(PaySdkUiKitTitleLogo())
                }
                is PayFragmentConfig.SubscriptionCreate -> {
                    configSubscription(fragmentConfig)
                }
                is PayFragmentConfig.SubscriptionRecovery -> {
                    configRecoverySubscription(fragmentConfig)
                }
                is PayFragmentConfig.SubscriptionToolUpdate -> {
                    configToolUpdateSubscription()
                }
                is PayFragmentConfig.RefillLewis -> {
                    // do nothing
                }
                is PayFragmentConfig.CardRegister -> {
                    titleView.setTitleType(PaySdkUiKitTitleLogo())
                    binding.mtsPayUiPaymentToolsBox.apply {
                        setChangeButtonVisibility(false)
                        setCarouselVisibility(false)
                    }
                }
                is PayFragmentConfig.MiniWidgetCreateToken -> {
                    titleView.setTitleType(PaySdkUiKitTitleLogo())
                    textViewAmount.text = getStrikethroughAmount(fragmentConfig.amountConfig)
                    binding.mtsPayUiPaymentToolsBox.apply {
                        setChangeButtonVisibility(false)
                        setCarouselVisibility(false)
                    }
                }
            }
            // Runs after the branch for every config, RefillLewis included.
            payFragmentState.setScenarioStateType(fragmentConfig)
        }
        observe(viewModel.textLinkState) {
            updateColorTextLink(it)
        }
    }

    private fun setAutoPaymentText(params: AutoPaymentParams) {
        // The promo text is only set when a promo exists, so with none, whatever text the view
        // held earlier stays.
        params.currentPromo?.let {
            autoPaymentView.setPromoText(it.createPromoDescription())
        }
        val description = when (params) {
            is AutoPaymentParams.Balance -> {
                autoPaymentView.setSettingsButtonText(getString(R.string.pay_sdk_auto_payment_button_settings_text_balance))
                requireContext().getString(
                    if (params.isEnableCommission == null || params.isEnableCommission == true) {
                        R.string.pay_sdk_auto_payment_balance_description_2
                    } else {
                        R.string.pay_sdk_auto_payment_balance_description_2_commission
                    },
                    params.balanceThreshold.extPaySdkToAmountText(),
                    params.amount.extPaySdkToAmountText(),
                    params.amountMaxLimit.extPaySdkToAmountText()
                )
            }
            is AutoPaymentParams.Schedule -> {
                autoPaymentView.setSettingsButtonText(getString(R.string.pay_sdk_auto_payment_button_settings_text_schedule))
                requireContext().getString(
                    if (params.isEnableCommission == null || params.isEnableCommission == true) {
                        R.string.pay_sdk_auto_payment_schedule_description_2
                    } else {
                        R.string.pay_sdk_auto_payment_schedule_description_2_commission
                    },
                    params.nextPaymentDate.extPdkGetFormattedDate(),
                    params.amount.extPaySdkToAmountText()
                )
            }
        }
        autoPaymentView.setDescription(description)
    }

    private fun initCheckObserver() {
        observe(viewModel.fiscalDeliveryMessage) { fiscalData: FiscalData ->
            textViewFiscalInfo.isVisible = fiscalData.isAvailable && fiscalData.fiscalType != null
            textViewFiscalInfo.text = fiscalData.getFiscalMessage(requireContext())
        }
    }

    private fun initTitleDescriptionObserver() {
        // Any value makes the description visible; nothing here hides it again.
        observe(viewModel.titleDescription) {
            textViewTitlePayDesc.text = it
            textViewTitlePayDesc.visibility = View.VISIBLE
        }
        observe(viewModel.refillServiceDescriptionInfo) {
            serviceInfoView.isVisible = true
            serviceInfoView.title = it.title
            serviceInfoView.subtitle = it.subTitle
            serviceInfoView.loadBaseImage(it.titleImage, it.placeholderImage)
            serviceInfoView.setRightResourceImage(R.drawable.pay_sdk_mts_pay_ic_edit)
            serviceInfoView.setRightIconVisibility(it.isShowEditIcon)
            // With a balance present, this may add a prepared debt amount and colours the balance.
            // For example, 10.00 or less, such as -5 or 10, uses the negative colour, while 10.01
            // uses the secondary one.
            it.balance?.let { balance ->
                addPreparedAmountByBalance(balance)
                serviceInfoView.caption = balance.extPaySdkToAmountText()
                serviceInfoView.setBalanceColorResource(if (balance <= BigDecimal.TEN) R.color.pay_sdk_mts_pay_text_negative else R.color.pay_sdk_mts_pay_text_secondary)
            }
        }
    }

    // For a negative balance, offers the debt plus one percent, rounded up, as the first prepared amount
    private fun addPreparedAmountByBalance(balance: BigDecimal) {
        // Example: balance -250.50 gives a debt of 250.50, plus 2.505 gives 253.005, and CEILING
        // at scale 0 gives 254. A zero or positive balance adds nothing.
        if (balance < BigDecimal.ZERO) {
            val debt = balance.negate()
            // Multiplying by ONE leaves the value unchanged; division by 100 always terminates, so
            // divide needs no rounding mode here.
            val offset = debt.add(debt.multiply(BigDecimal.ONE).divide(BigDecimal(100)))
                .setScale(0, RoundingMode.CEILING)
            recyclerViewPreparedAmounts.addFirstPrepAmount(offset.toInt())
            // Tells the view model a debt amount was offered; this happens only on the
            // negative-balance path.
            viewModel.setOutOfDebs()
        }
    }

    private fun initToastObserver() {
        observe(viewModel.isNeedShowErrorViewMethods) { emptyView.extPaySdkViewSetVisible(it) }

        // The retry button is given a fresh action bound to this fragment each time an error
        // arrives.
        observe(viewModel.errorMethods) {
            emptyView.setText(it.getErrorMessage())
            emptyView.setButtonText(getString(R.string.pay_sdk_refill_error_button_retry))
            emptyView.setOnButtonEmptyViewClicked(PayFragmentRetryAction(this))
        }

        // Payment errors appear as a short warning toast above the bottom margin, not in the empty
        // view.
        observe(viewModel.errorPay) {
            PaySdkUiKitToast.WarningToastBuilder(requireContext()).marginBottom(
                requireContext().resources.getDimension(R.dimen.pay_sdk_toast_bottom_margin).toInt()
            ).message(it.getErrorMessage()).build().show()
        }
    }

    private fun initEditTextAmount() {
        observe(viewModel.preparedAmount) {
            amountView.setAmount(it)
        }

        // Unlike preparedAmount, this stream carries a non-string value, which is converted with
        // toString before display.
        observe(viewModel.presettedAmount) {
            amountView.setAmount(it.toString())
        }

        // Each edit and focus change goes to the view model; validation and the payAvailable
        // result come back through their own streams.
        amountView.setOnAmountChanged {
            viewModel.onAmountChanged(it)
        }

        amountView.setOnFocusChange {
            viewModel.amountInputFocusChange(it)
        }

        observe(viewModel.serviceRecommendation) {
            amountView.setupInfoButton(it.amount)
        }

        observe(viewModel.showAmountHint) {
            amountView.setShowInfo(it)
        }

        observe(viewModel.isShowPreparedAmounts) {
            recyclerViewPreparedAmounts.isVisible = it
        }
    }

    private fun initPayAvailableObserver() {
        observe(viewModel.payAvailable) {
            // Stores the flag rather than setting the button directly, so a payment in progress
            // still keeps the button disabled.
            isPayAvailable = it
            updatePayButtonState()
        }
    }

    private fun initButtons() {
        textViewFiscalInfo.setOnClickListener {
            viewModel.onCheckClicked()
        }
        // The single-click listener guards against repeated taps starting several payments.
        buttonPay.setOnSingleClickListener {
            viewModel.buttonPayClicked()
        }
        observe(viewModel.buttonPayText) {
            setTextPayButton(it)
        }
    }

    private fun initProgressObserver() {
        observe(viewModel.inProgressMethods) {
            // The progress bar and the payment tools box are always shown opposite to each other
            // while methods load.
            progressBar.extPaySdkViewSetVisible(it)
            binding.mtsPayUiPaymentToolsBox.extPaySdkViewSetVisible(!it)
        }

        observe(viewModel.inProgressPay) {
            inProgress = it
            if (inProgress) {
                buttonPay.enableLoader()
            } else {
                buttonPay.disableLoader()
            }
            // Runs after the loader changes so the inputs and the pay button reflect the new
            // inProgress value together.
            blockUI()
        }

        // Only a true value shows the toast; false leaves any shown toast to expire on its own.
        observe(viewModel.longTimeProgress) { longTimeProgress ->
            if (longTimeProgress) {
                PaySdkUiKitToast.WarningToastBuilder(
                    requireContext()
                ).marginBottom(
                    requireContext().resources.getDimension(R.dimen.mts_pay_ui_toast_long_progress_margin_bottom)
                        .toInt()
                ).message(
                    getString(R.string.pay_sdk_mts_pay_long_payment_process_description)
                ).build().show()
            }
        }
    }

    private fun blockUI() {
        // Disables the amount input, the tools box, the fiscal link and the prepared amounts while
        // a payment runs, and enables them again when it ends.
        amountView.disableInputCardViewInProgress(inProgress)
        binding.mtsPayUiPaymentToolsBox.setEnabled(!inProgress)
        recyclerViewPreparedAmounts.setEnabled(!inProgress)
        textViewFiscalInfo.isEnabled = !inProgress
        recyclerViewPreparedAmounts.let {
            // Disabling a ViewGroup does not disable its children, so each prepared-amount item
            // currently attached is set one by one.
            for (i in 0 until it.childCount) {
                it.getChildAt(i).isEnabled = !inProgress
            }
        }
        updatePayButtonState()
    }

    private fun initPromisedPayment() {
        promisedPayment.apply {
            setOnButtonOpenClick {
                viewModel.onClickPromisedPayment()
            }
        }
        observe(viewModel.promisedPaymentInfo) { promisedPaymentInfo ->
            val isVisible = promisedPaymentInfo is PromisedPaymentInfo.Available
            dividerPromisedPayment.isVisible = isVisible
            promisedPayment.isVisible = isVisible
            if (isVisible) {
                viewModel.onShowPromisedPayment()
            }
        }
    }

    private fun initTitle() {
        titleView.run {
            setOnBackPressed {
                viewModel.onBackPressed()
            }
            setOnClosePressed {
                viewModel.onClosePressed()
            }
        }
    }

    /**
     * Enabled only when both conditions hold; both initPayAvailableObserver and blockUI call this
     * so neither flag can override the other.
     */
    private fun updatePayButtonState() {
        buttonPay.isEnabled = isPayAvailable && !inProgress
    }

    override fun onResume() {
        super.onResume()
        // The view model's onStart runs on every resume, not only the first one.
        viewModel.onStart()
    }

    override fun onPause() {
        // Clears the new-card CVC before the fragment pauses, so it is not kept across a pause.
        binding.mtsPayUiPaymentToolsBox.cleanNewCardInputCVC()
        super.onPause()
    }

    override fun onBackPressed() {
        // When the view model does not handle back navigation (false), back falls through to
        // closing the screen.
        val goBack = viewModel.onBackPressed()
        if (!goBack) {
            viewModel.onClosePressed()
        }
    }

    private fun configToolUpdateSubscription() {
        titleView.setTitleType(PaySdkUiKitTitleLogo())
    }

    private fun configRecoverySubscription(config: PayFragmentConfig.SubscriptionRecovery) {
        titleView.setTitleType(PaySdkUiKitTitleLogo())
        // Without a subscription, neither the amount text nor the view model amount is set for
        // recovery.
        if (config.subscription != null) {
            textViewAmount.text = getStrikethroughAmount(config.amountConfig)
            viewModel.setAmount(config.amountConfig.currentAmount)
            textViewAmountDescription.text = getSubscriptionText(
                requireContext(),
                SubscriptionType.PLAIN,
                config.subscription
            )
        }
    }

    /**
     * Unlike recovery, the amount text and the view model amount are always set; only the
     * description depends on a subscription.
     */
    private fun configSubscription(config: PayFragmentConfig.SubscriptionCreate) {
        titleView.setTitleType(PaySdkUiKitTitleLogo())
        textViewAmount.text = getStrikethroughAmount(config.amountConfig)
        if (config.subscription != null) {
            textViewAmountDescription.text = getSubscriptionText(
                requireContext(),
                config.subscriptionType,
                config.subscription
            )
        }
        viewModel.setAmount(config.amountConfig.currentAmount)
    }

    /**
     * Example: cashback shown with amountWithCashBack 90, no initialAmount and currentAmount 100
     * gives the pair (90, 100). If cashback is not shown but initialAmount is 120, it gives (100,
     * 120). Otherwise only the plain current amount is shown.
     */
    private fun getStrikethroughAmount(config: PayAmountConfig): Spanned =
        when {
            config.isShowAmountWithCashBack && config.amountWithCashBack > BigDecimal.ZERO -> {
                requireContext().getStrikethroughAmount(
                    config.amountWithCashBack,
                    config.initialAmount ?: config.currentAmount
                )
            }
            config.initialAmount != null ->
                requireContext().getStrikethroughAmount(config.currentAmount, config.initialAmount)
            else -> {
                requireContext().getSpannedAmount(config.currentAmount)
            }
        }


    private fun setTextPayButton(@StringRes resId: Int) {
        // The agreement text is rebuilt from the same label, so it always names the button's
        // current text.
        val text = getString(resId)
        buttonPay.setText(text)
        textViewAgreement.text = agreementTextBuilder.getAgreementText(requireContext(), text)
    }

    private fun updateColorTextLink(state: PayTextLinksState) {
        // Each link switches to the visited colour once its visited flag is set, and uses the
        // primary link colour otherwise.
        autoPaymentView.updateAutoPaymentPromoColorLink(
            if (state.isAutoPaymentVisited) R.color.pay_sdk_mts_pay_text_visited_link else R.color.pay_sdk_mts_pay_text_primary_link
        )
        binding.mtsPayUiPaymentToolsBox.updateCommissionTextColor(
            if (state.isCommissionVisited) R.color.pay_sdk_mts_pay_text_visited_link else R.color.pay_sdk_mts_pay_text_primary_link
        )
        // A null result leaves the agreement text as it is; otherwise the recoloured text replaces
        // it.
        agreementTextBuilder.updateLinkColor(
            requireContext(),
            if (state.isAgreementVisited) R.color.pay_sdk_mts_pay_text_visited_link else R.color.pay_sdk_mts_pay_text_primary_link
        )?.let {
            textViewAgreement.text = it
        }
    }

    private fun initPaymentToolsBox() {
        binding.mtsPayUiPaymentToolsBox.run {
            setOnClickCommissionInfo {
                viewModel.onCommissionLinkClick()
            }
            setOnCheckedSbpToken { checked: Boolean ->
                viewModel.onCheckedSbpToken(checked)
            }
            carouselSetAdapter(carouselAdapter)
            setButtonChangeClickListener {
                viewModel.changePaymentToolsClicked()
            }
            // Card form events go straight to the view model; only the CVV info tap is handled
            // here, with an info toast.
            setNewCardInputCallbacks(
                onNewCardData = { displayName, cardPan, expMonth, expYear, cardCvc ->
                    viewModel.setNewCardData(displayName, cardPan, expMonth, expYear, cardCvc)
                },
                getNewCardInfo = { viewModel.getCardInfo(it) },
                onEmptyNewCardData = {
                    viewModel.clearNewCardData()
                },
                onInputCardFormChanged = {
                    viewModel.onInputCardFormChanged(it)
                },
                onInputCardChanged = { formType, isCardNumberValid ->
                    viewModel.onInputCardChanged(formType, isCardNumberValid)
                },
                changePaymentTools = {
                    viewModel.changePaymentToolsClicked()
                },
                onCVVInfoClicked = {
                    PaySdkUiKitToast.InfoToastBuilder(requireContext())
                        .marginBottom(requireContext().dimenInt(R.dimen.pay_sdk_toast_bottom_margin))
                        .message(getString(R.string.pay_sdk_mts_pay_fragment_pay_cvc_info))
                        .build().show()
                },
                onScanCardBtnClicked = {
                    viewModel.onScanCardClicked()
                }
            )
            // Card scanning is offered when either NFC or the camera scanner is available on the
            // device.
            changeNewCardInputScanAvailability(
                NfcCardReader.isNfcAvailable(requireContext()) || requireContext().isScanCardCameraAvailable()
            )
            // The SBP token checkbox starts checked; isCheckedSbpTokenCheckBox can change it
            // afterwards.
            setSbpTokenChecked(true)
        }
        // Most box state comes through small observer classes that each own one part of the
        // payment tools box update.
        observe(viewModel.isShowButtonChangePaymentTool, ShowButtonChangeObserver(binding.mtsPayUiPaymentToolsBox))
        observe(viewModel.carouselItems) {
            buttonPayContainer.visibility = View.VISIBLE // при проявлении карусели будет видно кнопку "Заплатить"
            // Each tool is copied with its image path turned into a full URL for its image type
            // before the list goes to the adapter.
            carouselAdapter.submitList(it.map { item: PaymentMethodTool ->
                item.copy(imageUrl = item.imageUrl?.let { url -> requireContext().buildImageUrl(url, item.imageType) })
            })
        }
        observe(viewModel.carouselScrollToStart, CarouselScrollObserver(binding.mtsPayUiPaymentToolsBox, this))
        observe(viewModel.isShowInputNewCard, InputNewCardObserver(binding.mtsPayUiPaymentToolsBox, this))
        observe(viewModel.cardInfo, CardImageLoader(binding.mtsPayUiPaymentToolsBox, this))
        observe(viewModel.scanCardData, ScanCardObserver(binding.mtsPayUiPaymentToolsBox))
        observe(viewModel.cleanInputCardFields, CleanInputCardFieldsObserver(binding.mtsPayUiPaymentToolsBox))
        observe(viewModel.showKeyboard, ShowKeyboardObserver(binding.mtsPayUiPaymentToolsBox))
        observe(viewModel.paymentMandatoryInfo, CommissionTextUpdater(binding.mtsPayUiPaymentToolsBox))
        observe(viewModel.isShowSbpTokenCheckBox, ShowSbpTokenCheckBoxObserver(binding.mtsPayUiPaymentToolsBox))
        observe(viewModel.isCheckedSbpTokenCheckBox, CheckedSbpTokenCheckBoxObserver(binding.mtsPayUiPaymentToolsBox))
        observe(viewModel.promoData, PromoOfferAction(binding.mtsPayUiPaymentToolsBox, this))
        // Links requested by the view model are opened from their URI string by the shared
        // extension.
        observe(viewModel.openLink) {
            openLinkFromUriString(it)
        }
    }

    // Keeps the scroll content above the pay button container
    private val containerButtonPayLayoutListener = OnHeightChangeListener {
        scrollContainer.updatePadding(
            bottom = buttonPayContainer.height + requireContext().dimenInt(R.dimen.mts_pay_ui_scroll_container_pay_padding_bottom)
        )
    }

    private fun initBalanceDescriptionObserver() {
        observe(viewModel.topUpBalanceDescription) {
            // EmptyBalance hides the top-up banner and NotEnoughBalance shows it with a
            // non-breaking card title and the amount; any other value leaves the banner as it is.
            if (it is TopUpBalanceDescription.EmptyBalance) {
                binding.mtsPayUiPaymentToolsBox.hideBannerCardTopUp()
            } else if (it is TopUpBalanceDescription.NotEnoughBalance) {
                binding.mtsPayUiPaymentToolsBox.showBannerCardTopUp(
                    cardTitle = it.titleCard.changeSpaceToWhiteNBSP(),
                    amount = it.topUpAmount.extPaySdkToAmountText()
                )
            }
        }
    }

    private fun initVerifyPaymentObserver() {
        observe(viewModel.isVerifyPayment) {
            // GONE rather than INVISIBLE, so the hidden info block takes no space.
            binding.paySdkMtsPayVerifyPayInfo.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = PayFragment()

        /**
         * Tag for identifying this fragment, separate from the class name used elsewhere.
         */
        const val TAG_PAY_SDK_FRAGMENT_PAY = "PayFragment"

        private const val CONTAINER_BUTTON_PAY_SHADOW_ALPHA = 1.0f
        private const val AGREEMENT_URL =
            "http://static.pay.example/uploadmsk/contents/1655/soglashenie_easy_pay.pdf?_ga=1.125490114.915762629.1465198111"
    }

}
