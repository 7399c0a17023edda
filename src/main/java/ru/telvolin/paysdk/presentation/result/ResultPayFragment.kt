/*
 * Shows the result screen that follows a payment, token, subscription or refill flow, and turns
 * each ResultScreenConfig from the fragment's view model into the image, texts, extra panels and
 * action buttons. onCreate gets a view model scoped to this fragment and a shared one scoped to
 * the activity. onViewCreated binds the views before it starts any observer, because every
 * observer writes into them. updateView resets the shared text views and then hands off to one
 * config* method, chosen by the config subtype and the scenario. Close actions store the result
 * message in an Intent under result code 399 and finish the activity.
 */
package ru.telvolin.paysdk.presentation.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.SharedViewModel
import ru.telvolin.paysdk.SharedViewModelImpl
import ru.telvolin.paysdk.SharedViewModelInjection
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.contracts.MTSPayScreenMode
import ru.telvolin.paysdk.ext.buildImageUrl
import ru.telvolin.paysdk.ext.changeSpaceToWhiteNBSP
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.isBanner
import ru.telvolin.paysdk.ext.openLinkFromUriString
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.result.adapters.DescriptionItemDecoration
import ru.telvolin.paysdk.presentation.result.adapters.DescriptionParamsAdapter
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultCashbackInfo
import ru.telvolin.paysdk.presentation.result.model.ResultScreenActionType
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdk.presentation.result.model.SubscriptionInfo
import ru.telvolin.paysdk.presentation.result.usecase.getResultSubscriptionDescription
import ru.telvolin.paysdkcore.domain.model.PaymentConfirmStatusType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkuikit.PaySdkUIKitMessageView
import ru.telvolin.paysdkuikit.PaySdkUIKitParamsPayResultView
import ru.telvolin.paysdkuikit.PaySdkUIKitRoundButton
import ru.telvolin.paysdkuikit.PaySdkUiKitBadge
import ru.telvolin.paysdkuikit.banner.MtsPaySdkUiKitBannerAD
import ru.telvolin.paysdkuikit.ext.cleanPhonePrefix
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountWithCurrencySymbol
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.formatPhone
import ru.telvolin.paysdkuikit.granat.button.ButtonHeightState
import ru.telvolin.paysdkuikit.granat.button.ButtonTypeState
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.granat.toast.PaySdkUiKitToast
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleEmpty

internal class ResultPayFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_result) {
    /**
     * Scoped to this fragment; it supplies every LiveData stream observed below and receives the
     * close, promo and button clicks.
     */
    private lateinit var viewModel: ResultPayFragmentViewModel
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares it; new, repeat and refill actions are forwarded to it.
     */
    private lateinit var sharedViewModel: SharedViewModel

    private lateinit var titleView: PaySdkUIKitViewTitle

    private lateinit var imageView: ImageView
    private lateinit var textViewTitle: TextView
    private lateinit var textViewSubTitle: TextView
    private lateinit var textViewDescription: TextView
    /**
     * Second description line; it shows progress hints on the payment screen and the error message
     * on the error screen.
     */
    private lateinit var textViewDescription2: TextView
    /**
     * Holds views that are created at run time (the auto-payment notice or the error parameter
     * list); updateView empties it before each render.
     */
    private lateinit var supportDescriptionContainer: LinearLayout
    /**
     * Filled by configButtons with one round button per ButtonType, or with a single ghost button.
     */
    private lateinit var buttonContainer: LinearLayout
    private lateinit var bannerAD: MtsPaySdkUiKitBannerAD
    private lateinit var badgePremiumCashBack: PaySdkUiKitBadge
    /**
     * Fixed bottom button; it always calls onCloseClicked, and the error screen restyles it.
     */
    private lateinit var buttonBottom: PaySdkUiKitButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ResultPayViewModelInjection.provideResultPayViewModelFactory())
            .get(ResultPayFragmentViewModelImpl::class.java)
        sharedViewModel = ViewModelProvider(
            requireActivity(),
            SharedViewModelInjection.provideSharedViewModelFactory()
        ).get(SharedViewModelImpl::class.java)
    }

    /**
     * The findViewById calls must run before initTitle, initPromo and initObservers, because those
     * touch the lateinit views; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        titleView = view.findViewById(R.id.paySdkRefillUiTitle)

        imageView = view.findViewById(R.id.paySdkRefillImageViewResult)
        textViewTitle = view.findViewById(R.id.paySdkMtsPayTextViewTitle)
        textViewSubTitle = view.findViewById(R.id.paySdkMtsPayTextViewSubTitle)
        textViewDescription = view.findViewById(R.id.paySdkMtsPayTextViewDescription)
        textViewDescription2 = view.findViewById(R.id.paySdkMtsPayTextViewDescription2)
        supportDescriptionContainer = view.findViewById(R.id.paySdkMtsPayResultDescriptionContainer)
        bannerAD = view.findViewById(R.id.paySdkMtsPayResultBannerAd)
        badgePremiumCashBack = view.findViewById(R.id.paySdkMtsPayBadgePremiumCashback)
        buttonContainer = view.findViewById(R.id.paySdkRefillButtonContainer)
        buttonBottom = view.findViewById(R.id.paySdkMtsPayButtonBottom)
        // The single-click listener keeps repeated fast taps from sending several close requests.
        buttonBottom.setOnSingleClickListener {
            viewModel.onCloseClicked()
        }

        initTitle()
        initPromo()
        initObservers()
    }

    /**
     * Each promoData emission rebinds the banner completely: text, background and image are set
     * again and the click listeners are replaced, so a newer emission overrides an older one.
     */
    private fun initPromo() {
        observe(viewModel.promoData) { promoData ->
            if (promoData.isBanner()) {
                bannerAD.setButtonCloseVisibility(true)
                // A null title or body becomes an empty string rather than keeping text from an
                // earlier emission.
                bannerAD.setTitle(promoData.template.title ?: "")
                bannerAD.setSubtitle(promoData.template.body ?: "")
                // The background is only set when the template supplies one; otherwise the banner
                // keeps its current color.
                promoData.template.background?.let { bannerAD.setBackgroundColor(it) }
                bannerAD.loadRightImage(requireContext().buildImageUrl(promoData.template.pictureBanner ?: ""))
                bannerAD.setButtonText(promoData.template.buttonText)
                // Tapping the whole banner and tapping its action button both report the same
                // onClickPromo, so either one leads to the same follow-up, such as a link emitted
                // on openBannerLink.
                bannerAD.setOnClickListener {
                    viewModel.onClickPromo(promoData)
                }
                bannerAD.setButtonActionClickListener {
                    viewModel.onClickPromo(promoData)
                }
                // Closing hides the banner here at once and also reports onHidePromo with the same
                // promo data.
                bannerAD.setButtonCloseClickListener {
                    bannerAD.visibility = View.GONE
                    viewModel.onHidePromo(promoData)
                }
                bannerAD.visibility = View.VISIBLE
                // onShowPromo is reported only after the banner has been made visible, and only in
                // the banner branch.
                viewModel.onShowPromo(promoData)
            } else {
                bannerAD.visibility = View.GONE
            }
        }
        // The view model emits the link to open after a promo click; the fragment only passes it
        // to openLinkFromUriString.
        observe(viewModel.openBannerLink) { link ->
            openLinkFromUriString(link)
        }
    }

    private fun initObservers() {
        // Each new config redraws the whole screen through updateView.
        observe(viewModel.resultConfig) {
            updateView(it)
        }
        // Stores the payment result in the activity's result Intent ahead of time, so it is in
        // place if the activity finishes later; close() overwrites it with its own message.
        observe(viewModel.resultPay) {
            requireActivity().setResult(399, Intent().apply {
                putExtra("paySdkResultMessage", it as Serializable)
            })
        }
        observe(viewModel.resultButtonAction) {
            // Only CLOSE is handled here; the other action types emitted on this stream need no
            // work in the fragment.
            when (it.resultScreenActionType) {
                ResultScreenActionType.CLOSE -> close(it.resultMessage)
                else -> {}
            }
        }
        // New payment, repeat and refill actions are passed on to the shared view model and are
        // not handled in this fragment.
        observe(viewModel.newPayAction) {
            sharedViewModel.onNewPayCall()
        }
        observe(viewModel.repeatPayAction) {
            sharedViewModel.onRepeatPayCall()
        }
        observe(viewModel.newRefillAfterTopUpLewis) {
            sharedViewModel.openRefillAfterTopUpLewis()
        }
        // Joins the error items into one clipboard string as name, a space, description and "; "
        // for each item. For example, two items give "NameA descA; NameB descB; ". The name is a
        // string resource id, resolved with getString.
        observe(viewModel.copyError) { items ->
            val errorDescription = StringBuilder()
            items.forEach {
                errorDescription.apply {
                    append(getString(it.name))
                    append(" ")
                    append(it.description)
                    append("; ")
                }
            }
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("COPY_ERROR", errorDescription.toString())
            clipboard.setPrimaryClip(clip)
            // The toast is lifted by a result-screen bottom margin, so it does not cover the
            // bottom button.
            PaySdkUiKitToast.SuccessToastBuilder(requireContext())
                .marginBottom(requireContext().resources.getDimension(R.dimen.pay_sdk_toast_bottom_margin_result).toInt())
                .message(getString(R.string.pay_sdk_mts_pay_round_button_copy_error_pressed))
                .build()
                .show()
        }
        // Shows feedback only for REGISTER_SUCCESS and REGISTER_ERROR; the other auto-payment
        // states show nothing.
        observe(viewModel.autoPaymentResult) {
            when (it.autoPaymentStatusType) {
                AutoPaymentStatusType.REGISTER_SUCCESS -> {
                    PaySdkUiKitToast.SuccessToastBuilder(requireContext())
                        .message(getString(R.string.pay_sdk_auto_payment_save))
                        .build()
                        .show()
                }
                AutoPaymentStatusType.REGISTER_ERROR -> {
                    PaySdkUiKitToast.WarningToastBuilder(requireContext())
                        .message(getString(R.string.pay_sdk_mts_pay_result_auto_payment_connect_failed))
                        .build()
                        .show()
                }
                else -> {}
            }
        }
    }

    /**
     * Sets result code 399 with the message, which may be null, and then finishes the activity, so
     * the host gets this message instead of any value stored earlier by the resultPay observer.
     */
    private fun close(resultMessage: MTSPayResultMessage?) {
        requireActivity().setResult(399, Intent().apply {
            putExtra("paySdkResultMessage", resultMessage as Serializable?)
        })
        requireActivity().finish()
    }

    /**
     * Starts from a known state: the support container is emptied and hidden, both descriptions
     * are hidden and the subtitle is shown. The screen methods then turn on only what they need,
     * so nothing is left over from a previous config. The image, title, banner, badge and bottom
     * button are not reset here.
     */
    private fun updateView(config: ResultScreenConfig) {
        supportDescriptionContainer.removeAllViews()
        supportDescriptionContainer.extPaySdkViewSetVisible(false)

        textViewDescription.extPaySdkViewSetVisible(false)
        textViewDescription2.extPaySdkViewSetVisible(false)
        textViewSubTitle.extPaySdkViewSetVisible(true)

        // PaySuccess is split further by scenario. Scenarios without a branch of their own,
        // including PAYMENT and REFILL, fall to configPaymentScreen.
        when (config) {
            is PaySuccess -> {
                when (config.scenarioType) {
                    PaymentScenarioType.PAYMENT_TOKEN_CREATE -> configCreateTokenScreen(config)
                    PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE -> configSuccessToolUpdate(config)
                    PaymentScenarioType.REFILL_LEWIS -> configSuccessLewisRefillUpdate(config)
                    else -> configPaymentScreen(config)
                }
            }
            is PayError -> {
                configErrorPayScreen(config)
            }
            is CriticalError -> {
                configCriticalErrorScreen(config)
            }
        }

        // Buttons are configured last and for every config subtype; a null list leaves the button
        // container as it is.
        config.buttons?.let { configButtons(it) }
    }

    /**
     * The subtitle shows the service name unchanged, without the payment details that
     * configSubtitle would add.
     */
    private fun configSuccessLewisRefillUpdate(config: PaySuccess) {
        imageView.setImageResource(R.drawable.mts_pay_ui_img_success)
        textViewTitle.setText(R.string.pay_sdk_lewis_result_title_success)
        textViewSubTitle.text = config.serviceName
        textViewDescription.text = configDescriptionText(config)
        textViewDescription.extPaySdkViewSetVisible(true)
    }

    private fun configSuccessToolUpdate(config: PaySuccess) {
        imageView.setImageResource(R.drawable.mts_pay_ui_img_success)
        textViewTitle.setText(R.string.pay_sdk_mts_pay_result_create_token_title_save)
        // For SUBSCRIPTION_PAYMENT_TOOL_UPDATE, configSubtitle's else branch keeps only the
        // details, so the service name does not appear if details are present.
        textViewSubTitle.text = configSubtitle(config.serviceName, config.payDetails?.changeSpaceToWhiteNBSP(), config.scenarioType)
        textViewDescription.text = configDescriptionText(config)
        textViewDescription.extPaySdkViewSetVisible(true)
    }

    /**
     * Only EXECUTED and IN_PROGRESS change any view here; for other statuses this method leaves
     * the image, title and texts as they were.
     */
    private fun configCreateTokenScreen(config: PaySuccess) {
        when (config.paymentStatusType) {
            PaymentConfirmStatusType.EXECUTED, PaymentConfirmStatusType.IN_PROGRESS -> {
                imageView.setImageResource(R.drawable.mts_pay_ui_img_success)
                // A verify payment shows the save title and a subtitle built from serviceName and
                // paymentToolsName, picking the cashback wording when cashback was used. The
                // description stays hidden, as updateView left it.
                when (config.isVerifyPayment) {
                    true -> {
                        textViewTitle.setText(R.string.pay_sdk_mts_pay_result_create_token_title_save)
                        textViewSubTitle.text = getString(
                            if (config.resultCashbackInfo.withCashBack) R.string.pay_sdk_mts_pay_result_create_token_details_cashback
                            else R.string.pay_sdk_mts_pay_result_create_token_details,
                            config.serviceName,
                            config.paymentToolsName
                        )
                    }
                    // Null is handled like false, so the screen shows a normal successful payment.
                    false, null -> {
                        textViewTitle.setText(R.string.pay_sdk_mts_pay_result_title_success)
                        textViewDescription.text = configDescriptionText(config)
                        textViewSubTitle.text = configSubtitle(config.serviceName, config.payDetails?.changeSpaceToWhiteNBSP(), config.scenarioType)
                        textViewDescription.extPaySdkViewSetVisible(true)
                    }
                }
            }
            else -> {
                /*Do nothing*/
            }
        }
    }

    /**
     * The image and title follow the status: EXECUTED shows success, IN_PROGRESS shows the wait
     * image. Other statuses keep the image and title that were shown before.
     */
    private fun configPaymentScreen(config: PaySuccess) {
        when (config.paymentStatusType) {
            PaymentConfirmStatusType.EXECUTED -> {
                imageView.setImageResource(R.drawable.mts_pay_ui_img_success)
                textViewTitle.setText(R.string.pay_sdk_mts_pay_result_title_success)
            }
            PaymentConfirmStatusType.IN_PROGRESS -> {
                imageView.setImageResource(R.drawable.mts_pay_ui_img_wait)
                textViewTitle.setText(R.string.pay_sdk_mts_pay_refill_result_title_in_progress)
            }
            else -> {
                /*Do nothing*/
            }
        }

        textViewSubTitle.text = configSubtitle(config.serviceName, config.payDetails?.changeSpaceToWhiteNBSP(), config.scenarioType)

        // With no autoPaymentData, the description comes from configDescriptionText. With
        // autoPaymentData, showAutoPaymentsParams runs first. After that, only REGISTER_SUCCESS
        // gives the auto-pay details text (amount and tool). Any other status returns null from
        // the let block, so the elvis falls back to configDescriptionText.
        textViewDescription.text = config.autoPaymentData
            ?.let {
                showAutoPaymentsParams(it)

                if (it.autoPaymentStatusType != AutoPaymentStatusType.REGISTER_SUCCESS) return@let null
                getString(
                    R.string.pay_sdk_refill_pay_details_with_auto_pay,
                    config.amount?.extPaySdkToAmountText(),
                    config.paymentToolsName
                )
            }
            ?: configDescriptionText(config)
        textViewDescription.extPaySdkViewSetVisible(true)

        // The second line appears only for IN_PROGRESS. REFILL gets a fixed hint. Other scenarios
        // get a hint with the formatted profile phone when one is present, and no hint when it is
        // absent.
        val description2 = if (config.paymentStatusType == PaymentConfirmStatusType.IN_PROGRESS) {
            when {
                config.scenarioType == PaymentScenarioType.REFILL -> {
                    getString(R.string.pay_sdk_mts_pay_result_refill_in_progress_description)
                }
                // The prefix is removed from the phone before formatting; the null checks inside
                // the argument are only there for the type system.
                config.profilePhone.isNullOrEmpty().not() -> {
                    getString(
                        R.string.pay_sdk_mts_pay_result_in_progress_description,
                        config.profilePhone?.cleanPhonePrefix()?.formatPhone()
                    )
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }

        textViewDescription2.text = description2
        // Hidden when there is no hint or the hint is empty, so an empty line does not take up
        // space.
        textViewDescription2.extPaySdkViewSetVisible(description2 != null && description2.isEmpty().not())
    }

    /**
     * onStart is called on every resume, including a return to the screen, not only on first
     * display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    /**
     * Adds a notice only for REGISTER_SUCCESS. Because updateView empties the container first, at
     * most one notice is shown per render.
     */
    private fun showAutoPaymentsParams(autoPaymentData: AutoPaymentResult) {
        when (autoPaymentData.autoPaymentStatusType) {
            AutoPaymentStatusType.REGISTER_SUCCESS -> {
                supportDescriptionContainer.extPaySdkViewSetVisible(true)

                val autoPaymentInfo = PaySdkUIKitMessageView(requireContext())
                autoPaymentInfo.setButtonText(getString(R.string.pay_sdk_mts_pay_result_auto_payment_connect))
                autoPaymentInfo.setDrawableLeft(R.drawable.pay_sdk_mts_pay_ic_toast_info2)
                autoPaymentInfo.showCommissionBanner(false)
                supportDescriptionContainer.addView(autoPaymentInfo)
            }
            else -> {
                /*Do nothing*/
            }
        }
    }

    /**
     * REFILL_LEWIS gets its own error title; every other scenario shares the generic refill error
     * title.
     */
    private fun configErrorPayScreen(config: PayError) {
        imageView.setImageResource(R.drawable.mts_pay_ui_img_error)
        when (config.scenarioType) {
            PaymentScenarioType.REFILL_LEWIS -> textViewTitle.setText(R.string.pay_sdk_lewis_pay_error)
            else -> textViewTitle.setText(R.string.pay_sdk_refill_pay_error)
        }
        // The subtitle is shown only when both serviceName and payDetails are present. A null type
        // makes configSubtitle join them, for example "Service, 123".
        if (config.serviceName.isNullOrEmpty() || config.payDetails.isNullOrEmpty()) {
            textViewSubTitle.visibility = View.GONE
        } else {
            textViewSubTitle.text = configSubtitle(config.serviceName, config.payDetails.changeSpaceToWhiteNBSP(), null)
        }

        if (config.amount == null ||
            config.paymentToolsName.isNullOrEmpty()
        ) {
            textViewDescription.visibility = View.GONE
        } else {
            textViewDescription.text = getString(
                R.string.pay_sdk_mts_pay_result_details,
                config.amount?.extPaySdkToAmountText(),
                config.paymentToolsName
            )
        }

        textViewDescription.extPaySdkViewSetVisible(config.amount != null && !config.paymentToolsName.isNullOrEmpty())
        textViewDescription2.text = config.error?.getErrorMessage()
        // Always visible, even when the error gives no message.
        textViewDescription2.extPaySdkViewSetVisible(true)
        // The container is shown only if there are error parameters, but the parameter view is
        // still added when the list is empty.
        supportDescriptionContainer.extPaySdkViewSetVisible(config.errorVHData.isNotEmpty())
        val adapter = DescriptionParamsAdapter(config.errorVHData)

        val errorParamsView = PaySdkUIKitParamsPayResultView(requireContext())
        errorParamsView.setTitle(R.string.pay_sdk_mts_pay_result_description_error_params_title)
        errorParamsView.setAdapter(adapter, itemDecorator = DescriptionItemDecoration())
        // An empty click handler is passed, so tapping the view's button does nothing.
        errorParamsView.setOnButtonClicked { }

        supportDescriptionContainer.addView(errorParamsView)

        // On the error screen the bottom button shows close text in the secondary style.
        buttonBottom.setText(requireContext().getString(R.string.pay_sdk_refill_button_result_screen_close))
        buttonBottom.setTypeState(ButtonTypeState.SECONDARY)
    }

    /**
     * The subtitle shows the error's message; when there is no error or no message it falls back
     * to a generic description string.
     */
    private fun configCriticalErrorScreen(config: CriticalError) {
        imageView.setImageResource(R.drawable.mts_pay_ui_img_error)
        textViewTitle.setText(R.string.pay_sdk_refill_critical_error_title)
        val error = config.error?.getErrorMessage()
        if (error != null) {
            textViewSubTitle.text = error
        } else {
            textViewSubTitle.setText(R.string.pay_sdk_refill_pay_error_description)
        }
    }

    /**
     * The close icon in the title sends the same onCloseClicked as the bottom button and the back
     * press.
     */
    private fun initTitle() {
        titleView.setTitleType(PaySdkUiKitTitleEmpty())
        titleView.setOnClosePressed {
            viewModel.onCloseClicked()
        }
    }

    /**
     * Back presses, registered in onViewCreated, go through the view model, so closing follows the
     * same path as the close buttons.
     */
    override fun onBackPressed() {
        viewModel.onCloseClicked()
    }

    /**
     * Zero buttons clear and hide the container. Two or more become round buttons. Exactly one
     * becomes a full-width ghost button whose text has its line breaks replaced by spaces.
     */
    private fun configButtons(buttons: List<ButtonType>) {
        buttonContainer.removeAllViews()
        buttonContainer.extPaySdkViewSetVisible(buttons.isNotEmpty())
        when {
            buttons.size > 1 -> {
                buttons.forEach { type ->
                    val button = PaySdkUIKitRoundButton(requireContext())
                    when (type) {
                        ButtonType.AUTO_PAY_CONNECT -> {
                            // Only AUTO_PAY_CONNECT shows a counter on its round button.
                            button.enableCounter(true)
                        }
                        else -> {
                            button.enableCounter(false)
                        }
                    }
                    button.setButtonText(type.stringRes, type.drawableRes)
                    button.setButtonColor(R.color.pay_sdk_mts_pay_controls_tertiary_active)
                    // The ButtonType is stored in the view tag, and the click handler reads it
                    // back, so each listener reports its own type even though all of them are set
                    // up in one loop.
                    button.tag = type
                    buttonContainer.addView(button)
                    button.setOnButtonClicked {
                        if (it.tag is ButtonType) {
                            viewModel.actionButtonClicked(it.tag as ButtonType)
                        }
                    }
                }
            }
            buttons.size == 1 -> {
                val type = buttons.first()
                val button = PaySdkUiKitButton(requireContext())
                button.setTypeState(ButtonTypeState.GHOST)
                button.text = getString(type.stringRes).replace("\n", " ")
                button.setLeftDrawable(AppCompatResources.getDrawable(requireContext(), type.drawableRes))
                button.setHeightState(ButtonHeightState.MEDIUM)
                button.tag = type
                buttonContainer.addView(button)
                button.setOnSingleClickListener {
                    if (it.tag is ButtonType) {
                        viewModel.actionButtonClicked(it.tag as ButtonType)
                    }
                }
            }
        }
    }

    /**
     * The when has no else, so it must list every PaymentScenarioType; adding a new scenario
     * requires a branch here. The cashback badge is shown as a side effect in the payment and
     * subscription branches.
     */
    private fun configDescriptionText(paySuccess: PaySuccess): String {
        return when (paySuccess.scenarioType) {
            PaymentScenarioType.PAYMENT_TOKEN_CREATE -> {
                // The amount and tool details appear only when isVerifyPayment is exactly false;
                // true or null gives an empty base. With cashback, the fixed suffix is added after
                // a line break, so a null or true case produces text that starts with a newline.
                val descriptionSubscription = if (paySuccess.isVerifyPayment == false) {
                    getString(
                        R.string.pay_sdk_mts_pay_result_details,
                        paySuccess.amount?.extPaySdkToAmountText(),
                        paySuccess.paymentToolsName
                    )
                } else {
                    ""
                }
                if (paySuccess.resultCashbackInfo.withCashBack) {
                    descriptionSubscription + "\n\u0441\u043e \u0441\u043f\u0438\u0441\u0430\u043d\u0438\u0435\u043c \u043a\u0435\u0448\u0431\u044d\u043a\u0430"
                } else {
                    descriptionSubscription
                }
            }
            // Both scenarios describe only the new payment tool; the amount is not used.
            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE,
            PaymentScenarioType.CARD_REGISTER -> {
                val descriptionSubscription = getString(
                    R.string.pay_sdk_mts_pay_result_subscription_details_tool_update,
                    paySuccess.paymentToolsName
                )
                if (paySuccess.resultCashbackInfo.withCashBack) {
                    descriptionSubscription + "\n\u0441\u043e \u0441\u043f\u0438\u0441\u0430\u043d\u0438\u0435\u043c \u043a\u0435\u0448\u0431\u044d\u043a\u0430"
                } else {
                    descriptionSubscription
                }
            }
            PaymentScenarioType.REFILL_LEWIS,
            PaymentScenarioType.UNKNOWN,
            PaymentScenarioType.REFILL,
            PaymentScenarioType.PAYMENT -> {
                // The badge appears only when cashback was used and the amount used is greater
                // than zero; the description text itself never mentions cashback in this branch.
                if (paySuccess.resultCashbackInfo.withCashBack &&
                    paySuccess.resultCashbackInfo.cashBackUseAmount > 0
                ) {
                    showCashbackBadge(paySuccess.resultCashbackInfo.cashBackUseAmount)
                }

                getString(
                    R.string.pay_sdk_mts_pay_result_details,
                    paySuccess.amount?.extPaySdkToAmountText(),
                    paySuccess.paymentToolsName
                )
            }
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_RECOVERY -> {
                // These scenarios expect subscriptionInfo to be set. A missing amount becomes zero
                // and a missing tool name becomes an empty string before the text is built.
                val descriptionSubscription = getDescriptionSubscription(
                    paySuccess.amount ?: BigDecimal.ZERO,
                    paySuccess.paymentToolsName ?: "",
                    paySuccess.subscriptionInfo!!,
                    paySuccess.resultCashbackInfo
                )
                descriptionSubscription
            }
            // These scenarios show no description text.
            PaymentScenarioType.CARD_TOKEN_CREATE,
            PaymentScenarioType.MINI_WIDGET -> {
                ""
            }
        }
    }

    /**
     * The subscription wording comes from the context extension. The badge is shown when cashback
     * was used with an amount above zero. The cashback suffix is added with a space, not the line
     * break used in configDescriptionText.
     */
    private fun getDescriptionSubscription(
        amount: BigDecimal,
        toolsName: String,
        subscriptionInfo: SubscriptionInfo,
        resultCashbackInfo: ResultCashbackInfo
    ): String {
        val description = requireContext().getResultSubscriptionDescription(
            subscriptionType = subscriptionInfo.subscriptionType,
            subscription = subscriptionInfo.subscription,
            amount = amount,
            toolsName = toolsName
        )

        if (resultCashbackInfo.cashBackUseAmount > 0 &&
            resultCashbackInfo.withCashBack
        ) {
            showCashbackBadge(resultCashbackInfo.cashBackUseAmount)
        }

        return if (resultCashbackInfo.withCashBack) {
            description + " \u0441\u043e \u0441\u043f\u0438\u0441\u0430\u043d\u0438\u0435\u043c \u043a\u0435\u0448\u0431\u044d\u043a\u0430"
        } else {
            description
        }
    }

    /**
     * The amount is shown negative. For example, 50 becomes "-" followed by 50 formatted with its
     * currency symbol, placed into the cashback label. This fragment never hides the badge again
     * after showing it.
     */
    private fun showCashbackBadge(cashBackUseAmount: Int) {
        badgePremiumCashBack.enablePremiumBg(true)
        badgePremiumCashBack.setText(
            getString(
                R.string.pay_sdk_mts_pay_cashback_label,
                "-${cashBackUseAmount.toBigDecimal().extPaySdkGetAmountWithCurrencySymbol()}"
            )
        )
        badgePremiumCashBack.visibility = View.VISIBLE
    }

    /**
     * With a merchant name: REFILL or a null type gives "Shop, 123" (just "Shop" when details are
     * null), REFILL_LEWIS gives "Shop", and any other scenario gives only the details. Without a
     * merchant name, the result is the details or an empty string.
     */
    private fun configSubtitle(merchantName: String?, details: String?, type: PaymentScenarioType?): String {
        return if (!merchantName.isNullOrEmpty()) {
            when (type) {
                PaymentScenarioType.REFILL, null -> merchantName + if (details != null) ", $details" else ""
                PaymentScenarioType.REFILL_LEWIS -> merchantName
                else -> details ?: ""
            }
        } else {
            details ?: ""
        }
    }

    /**
     * Uses the SDK-wide screen mode and falls back to DYNAMIC when none is set.
     */
    override fun screenMode(): MTSPayScreenMode {
        return (MTSPaySdk.getScreenMode() ?: MTSPayScreenMode.DYNAMIC)
    }

    companion object {
        /**
         * Tag string for this fragment in fragment transactions.
         */
        const val TAG_PAY_SDK_FRAGMENT_RESULT_PAY = "ResultPayFragment"

        @JvmStatic
        fun newInstance(): Fragment {
            return ResultPayFragment()
        }
    }
}
