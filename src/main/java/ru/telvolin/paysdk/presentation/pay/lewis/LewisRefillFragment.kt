/*
 * Shows a refill payment screen: it binds views from the layout, forwards user input (amount
 * typing, preset amount taps, the pay button, back and close, the agreement link) to a view model,
 * and draws the view model's observable values back into those views. The view model is created in
 * onCreate, and views are looked up in onViewCreated before any init method subscribes, because
 * every observer writes to lateinit view fields. The isPayAvailable and inProgress flags are kept
 * here and combined in updatePayButtonState, so the pay button is enabled only when the view model
 * allows payment and no payment is running. Each onResume calls viewModel.onStart again.
 */
package ru.telvolin.paysdk.presentation.pay.lewis

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.forEach
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayScreenMode
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.pay.model.PayTextLinksState
import ru.telvolin.paysdk.presentation.pay.usecase.AgreementTextBuilder
import ru.telvolin.paysdkuikit.MtsPaySdkUiKitPaymentToolView
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitPaymentToolConfig
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.granat.toast.PaySdkUiKitToast
import ru.telvolin.paysdkuikit.prepared.PaySdkUiKitPreparedAmountRecycler
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleText

internal class LewisRefillFragment : PaySdkBaseFragment(R.layout.pay_sdk_lewis_fragment_pay) {

    companion object {
        const val TAG_PAY_SDK_FRAGMENT_PAY = "LewisRefillFragment"
    }

    /**
     * Assigned in onCreate; any access before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LewisRefillFragmentViewModel
    private lateinit var textViewTitlePayDesc: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var paymentToolViewFrom: MtsPaySdkUiKitPaymentToolView
    private lateinit var paymentToolViewDestination: MtsPaySdkUiKitPaymentToolView
    private lateinit var amountView: PaySdkUIKitEditTextAmountInputView
    private lateinit var buttonPay: PaySdkUiKitButton
    private lateinit var titleView: PaySdkUIKitViewTitle

    private lateinit var textViewAgreement: TextView
    private lateinit var recyclerViewPreparedAmounts: PaySdkUiKitPreparedAmountRecycler
    private val agreementTextBuilder = AgreementTextBuilder()
    /**
     * Last value from viewModel.payAvailable; starts false, so the pay button stays disabled until
     * the first emission.
     */
    private var isPayAvailable: Boolean = false
    /**
     * Last value from viewModel.inProgressPay; read by blockUI and updatePayButtonState.
     */
    private var inProgress: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // after a configuration change rather than being rebuilt by the factory.
        viewModel = ViewModelProvider(
            this,
            LewisRefillViewModelInjection.providePayViewModelFactory()
        ).get(LewisRefillFragmentViewModelImpl::class.java)

        // The field is typed as the interface, so it is cast back to the Impl class that get()
        // just returned in order to register it for lifecycle callbacks.
        lifecycle.addObserver(viewModel as LewisRefillFragmentViewModelImpl)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        textViewTitlePayDesc = view.findViewById(R.id.paySdkLewisTitlePayDescription)
        progressBar = view.findViewById(R.id.paySdkLewisProgressBarPay)
        paymentToolViewFrom = view.findViewById(R.id.paySdkLewisPaymentToolFrom)
        paymentToolViewDestination = view.findViewById(R.id.paySdkLewisPaymentToolDestination)
        buttonPay = view.findViewById(R.id.paySdkLewisUiButtonPay)
        amountView = view.findViewById(R.id.paySdkLewisUiAmountView)
        titleView = view.findViewById(R.id.paySdkLewisUiTitle)

        textViewAgreement = view.findViewById(R.id.paySdkLewisTextViewAgreement)
        recyclerViewPreparedAmounts =
            view.findViewById(R.id.paySdkLewisUiPreparedAmountRecyclerView)

        // The tapped amount goes only to the view model; the input field changes only if the view
        // model then emits preparedAmount.
        recyclerViewPreparedAmounts.setOnItemClick { amount, _ ->
            viewModel.onPreparedAmountClicked(amount)
        }

        // Fixed set of seven preset amounts shown as tappable items.
        recyclerViewPreparedAmounts.changePreparedAmounts(arrayListOf(2000, 3000, 5000, 7000, 10000, 12000, 15000))

        // These subscribe observers that touch the views, so they must stay after all findViewById
        // calls above.
        initTitle()
        initButtons()
        initPayAvailableObserver()
        initProgressObserver()
        initErrorsObserver()
        initPaymentMethodsObserver()
        initEditTextAmount()
        initShareDateObserver()
        initCloseObserver()

        // The view model is told about the visit first, which can recolor the link through
        // textLinkState, and then the document is opened in an external viewer via ACTION_VIEW.
        textViewAgreement.setOnClickListener {
            viewModel.onAgreementLinkClick()
            requireActivity().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://static.example/uploadmsk/contents/1655/soglashenie_easy_pay.pdf?_ga=1.125490114.915762629.1465198111")
                )
            )
        }
    }

    private fun initCloseObserver() {
        // Each close event finishes the host activity with result code 399 and the emitted value,
        // cast to Serializable, under the "paySdkResultMessage" extra.
        observe(viewModel.onClosePressed) {
            requireActivity().apply {
                setResult(399, Intent().apply {
                    putExtra("paySdkResultMessage", it as Serializable)
                })
            }.finish()
        }
    }

    private fun initShareDateObserver() {
        // The config supplies the min and max limits the amount field enforces and the string
        // resource for the description title.
        observe(viewModel.fragmentConfig) {
            amountView.setAmountLimits(it.minLimits, it.maxLimits)
            textViewTitlePayDesc.setText(it.title)
        }

        observe(viewModel.textLinkState) {
            updateColorTextLink(it)
        }
    }

    private fun initErrorsObserver() {
        // Each error code shows a warning toast; getDimension returns pixels as a float, which
        // toInt truncates.
        observe(viewModel.errorPay) { errorCode ->
            PaySdkUiKitToast.WarningToastBuilder(requireContext()).apply {
                marginBottom(requireContext().resources.getDimension(R.dimen.pay_sdk_toast_bottom_margin).toInt())
                message(errorCode.getErrorMessage())
            }.build().show()
        }
    }

    private fun initEditTextAmount() {

        // preparedAmount is passed to setAmount as emitted, while presettedAmount is converted
        // with toString first.
        observe(viewModel.preparedAmount) {
            amountView.setAmount(it)
        }

        observe(viewModel.presettedAmount) {
            amountView.setAmount(it.toString())
        }

        amountView.setOnAmountChanged {
            viewModel.onAmountChanged(it)
        }

        amountView.setMaxLimitErrorMessageResId(R.string.pay_sdk_lewis_max_limit_error)

        // Only the max limit and the overage are forwarded; the min argument is ignored here.
        amountView.setOnExceededLimit { min, max, over ->
            viewModel.onExceededMaxLimit(max, over)
        }

        // Fires onAmountChangedEvent only when the field loses focus, not on every keystroke.
        amountView.setOnFocusChange {
            if(!it) {
                viewModel.onAmountChangedEvent()
            }
        }
    }

    private fun initPayAvailableObserver() {
        observe(viewModel.payAvailable) {
            isPayAvailable = it
            updatePayButtonState()
        }
    }

    private fun initButtons() {
        // The single-click listener keeps rapid repeated taps from starting several payments.
        buttonPay.setOnSingleClickListener {
            viewModel.buttonPayClicked()
        }
        observe(viewModel.buttonPayText) { text ->
            setTextPayButton(text)
        }
    }

    private fun initProgressObserver() {
        // While payment methods load, the progress bar replaces the source payment tool; the
        // amount field stays visible either way.
        observe(viewModel.inProgressMethods) {
            progressBar.extPaySdkViewSetVisible(it)
            paymentToolViewFrom.extPaySdkViewSetVisible(!it)
            amountView.extPaySdkViewSetVisible(true)
        }

        // Runs for both true and false so the loader and the disabled inputs are always restored
        // when payment ends.
        observe(viewModel.inProgressPay) { status ->
            inProgress = status
            if(inProgress) {
                buttonPay.enableLoader()
            } else {
                buttonPay.disableLoader()
            }
            blockUI()
        }
    }

    /**
     * Disables all user inputs while a payment is in progress and re-enables them afterwards.
     */
    private fun blockUI() {
        amountView.disableInputCardViewInProgress(inProgress)
        paymentToolViewFrom.setEnabled(!inProgress)
        recyclerViewPreparedAmounts.setEnabled(!inProgress)
        // Setting enabled on the recycler does not reach its children, so each item view is
        // disabled one by one.
        recyclerViewPreparedAmounts.forEach { it.isEnabled = !inProgress }
        updatePayButtonState()
    }

    private fun initPaymentMethodsObserver() {
        // Only isNoActive is read from the emitted config; the local config below shadows it, so
        // the source tool always shows the fixed sbp name, subtitle and icon.
        observe(viewModel.paymentToolFrom) { config ->
            paymentToolViewFrom.hideChangeText(config.isNoActive)

            val cardTitle = getString(R.string.pay_sdk_lewis_payment_tool_from_title)
            paymentToolViewFrom.setCardTitle(cardTitle)

            val sbpName = getString(R.string.pay_sdk_mts_pay_spb_title)
            val sbpDescription = getString(R.string.pay_sdk_mts_pay_spb_subtitle)
            val config = PaySdkUIKitPaymentToolConfig(
                cardTitle = sbpName,
                cardTitleSecondRow = sbpDescription,
                imageIcon = R.drawable.pay_sdk_mts_pay_ic_sbp_lewis
            )

            paymentToolViewFrom.setPaymentToolInfo(config)
        }

        // The destination tool can never be changed, so its change text is always hidden and only
        // the title comes from the view model.
        observe(viewModel.paymentToolDestinationTitle) { title ->
            paymentToolViewDestination.hideChangeText(true)
            paymentToolViewDestination.setCardTitle(getString(R.string.pay_sdk_lewis_payment_tool_destination_title))
            paymentToolViewDestination.setPaymentToolInfo(
                PaySdkUIKitPaymentToolConfig(
                    cardTitle = title,
                    cardTitleSecondRow = getString(R.string.pay_sdk_lewis_payment_tool_mts_dengi),
                    imageIcon = R.drawable.pay_sdk_mts_pay_ic_mts_bank_logo
                )
            )
        }
    }

    private fun initTitle() {
        titleView.setTitleType(PaySdkUiKitTitleText(R.string.pay_sdk_lewis_pay_fragment_title))
        titleView.setOnBackPressed {
            viewModel.onBackPressed()
        }
        titleView.setOnClosePressed {
            viewModel.onClosePressed()
        }
    }

    /**
     * For example, isPayAvailable true with inProgress true gives a disabled button; only true and
     * false gives an enabled one.
     */
    private fun updatePayButtonState() {
        buttonPay.setEnabled(isPayAvailable && !inProgress)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the agreement viewer, not just the first
        // display.
        viewModel.onStart()
    }

    override fun onBackPressed() {
        // A false result means the view model did not handle back itself, so back is treated as a
        // close request.
        if (!viewModel.onBackPressed()) {
            viewModel.onClosePressed()
        }
    }

    private fun setTextPayButton(@StringRes text: Int) {
        val buttonText = getString(text)
        buttonPay.setText(buttonText)
        // The agreement text is rebuilt with the same button text, so the two always match.
        textViewAgreement.text = agreementTextBuilder.getAgreementText(
            context = requireContext(),
            text = buttonText,
        )
    }

    private fun updateColorTextLink(state: PayTextLinksState) {
        // The color depends on whether the agreement was visited; when updateLinkColor returns
        // null, the current agreement text is kept.
        agreementTextBuilder.updateLinkColor(
            context = requireContext(),
            state.isAgreementVisited.let {
                if (it) R.color.pay_sdk_mts_pay_text_visited_link else R.color.pay_sdk_mts_pay_text_primary_link
            }
        )?.let {
            textViewAgreement.text = it
        }
    }

    override fun screenMode(): MTSPayScreenMode {
        // Falls back to DYNAMIC when the SDK has no screen mode set.
        return (MTSPaySdk.getScreenMode() ?: MTSPayScreenMode.DYNAMIC)
    }
}
