/*
 * Drives the bank confirmation page in a WebView from events sent by the view model. The confirm
 * info arrives first and is stored; a later start signal loads the page by kind: a form POST for
 * 3DS and the 3DS2 method page, or a plain load for external auth. The WebViewClient watches page
 * loads: reaching the return URL stops loading and asks the view model to confirm, and finishing
 * the 3DS2 method page asks it to proceed. Other events post the 3DS2 challenge, blank the page,
 * toggle progress, show toasts, or close with a result. returnUrl and confirmInfo are the state
 * shared between the observers and the client.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayScreenMode
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisibleImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.confirm3ds.usecase.CardRegisterConfirmUseCaseImpl
import ru.telvolin.paysdk.presentation.confirm3ds.usecase.PaymentConfirmUseCaseImpl
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmExternalAuthType
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DS2Type
import ru.telvolin.paysdkcore.domain.model.confirm.PaymentConfirmSecure3DSType
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessCard3DS2
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessExtAuth
import ru.telvolin.paysdkuikit.granat.toast.PaySdkUiKitToast
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleBackArrow

/**
 * Экран подтверждения оплаты на странице банка (3-D Secure, 3DS2, внешняя авторизация): страница
 * открывается в WebView; возврат на адрес возврата (TermUrl) означает, что банк закончил проверку,
 * и запускает подтверждение платежа.
 */
internal class Confirm3DSFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_confirm_3ds) {

    private lateinit var viewModel: Confirm3DSFragmentViewModel
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    /** Where the bank returns when its check is over; reaching it ends the page's part. */
    private var returnUrl: String? = null
    /**
     * Set by the paymentWebView3DSMessage observer; startFlow does nothing unless this has arrived
     * before start3DSFlow posts true.
     */
    private var confirmInfo: PaymentProcessConfirmInfo? = null

    override fun screenMode(): MTSPayScreenMode = MTSPayScreenMode.TOP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory always builds the Impl class, and the cast on the next line relies on that
        // to register the view model as an observer of this fragment's lifecycle.
        viewModel = ViewModelProvider(this, Confirm3DSViewModelInjection.provideConfirm3DSViewModelFactory())[Confirm3DSFragmentViewModelImpl::class.java]
        lifecycle.addObserver(viewModel as Confirm3DSFragmentViewModelImpl)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        webView = view.findViewById(R.id.paySdkRefillWebView3DSecure)
        progressBar = view.findViewById(R.id.paySdkRefillProgressBar)
        titleView.setTitleType(PaySdkUiKitTitleBackArrow())
        titleView.setOnBackPressed { onBackPressed() }
        // Close notifies the view model first, then finishes the activity at once.
        titleView.setOnClosePressed {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The client is set before anything is loaded, so the first page start is already checked
        // against returnUrl.
        webView.webViewClient = client
        initObservers()
    }

    private fun initObservers() {
        // Only stores the info; nothing is loaded until the start signal arrives.
        observe(viewModel.paymentWebView3DSMessage) { confirmInfo = it }
        observe(viewModel.start3DSFlow) { if (it) confirmInfo?.let { info -> startFlow(info) } }
        // 3DS2 challenge: creq is posted to the ACS page, and a null acsUrl is ignored. returnUrl
        // is not set in this path.
        observe(viewModel.payment3DS2SFinishConfirm) { confirm ->
            val acsUrl = confirm.acsUrl ?: return@observe
            webView.postUrl(acsUrl, form("creq" to confirm.creq))
        }
        // Loading about:blank replaces whatever bank page is shown.
        observe(viewModel.paymentWebViewClean) { if (it) webView.loadUrl("about:blank") }
        // Both progress events drive the same bar, so whichever posts last decides whether it
        // shows.
        observe(viewModel.inProgress) { progressBar.isVisible = it }
        observe(viewModel.inProgress3DS2Proceed) { progressBar.isVisible = it }
        observe(viewModel.toastErrorMessage) {
            PaySdkUiKitToast.WarningToastBuilder(requireContext()).message(it.getErrorMessage()).build().show()
        }
        observe(viewModel.longTimeProgress) {
            if (it) PaySdkUiKitToast.InfoToastBuilder(requireContext())
                .message(getString(R.string.pay_sdk_mts_pay_long_payment_process_description)).build().show()
        }
        observe(viewModel.onClosePressed) {
            // Result code 399 with the message under "paySdkResultMessage", the same pair
            // SimpleInitFragment uses on close.
            requireActivity().setResult(399, Intent().putExtra("paySdkResultMessage", it as Serializable))
            requireActivity().finish()
        }
    }

    private fun startFlow(info: PaymentProcessConfirmInfo) {
        when (info) {
            is PaymentProcessCard3DS -> {
                // returnUrl is set before the POST so the client's first onPageStarted check can
                // already match it.
                returnUrl = info.termUrl
                viewModel.setConfirmInput(PaymentConfirmSecure3DSType(info.paReq))
                // A null acsUrl posts nothing, but onAcsUrlSend is still called.
                info.acsUrl?.let { webView.postUrl(it, form("PaReq" to info.paReq, "TermUrl" to info.termUrl)) }
                viewModel.onAcsUrlSend()
            }
            is PaymentProcessCard3DS2 -> {
                // The method page only lets the bank fingerprint the device; once it has loaded the
                // payment proceeds with the server's transaction id.
                viewModel.setConfirmInput(PaymentConfirmSecure3DS2Type(info.threeDSServerTransId))
                val methodUrl = info.threeDSMethodURL
                // With no method page, the flow proceeds at once; a null transaction id is sent as
                // "".
                if (methodUrl.isNullOrEmpty()) {
                    viewModel.proceed3DS2(info.threeDSServerTransId.orEmpty())
                } else {
                    // Cleared so a return URL left from an earlier 3DS flow cannot end the method
                    // page.
                    returnUrl = null
                    webView.postUrl(methodUrl, form("threeDSMethodData" to info.threeDSMethodData))
                    // Reported to the view model with the method URL under the key "url".
                    viewModel.pushStartFingerPrint(mapOf("url" to methodUrl))
                }
            }
            is PaymentProcessExtAuth -> {
                viewModel.setConfirmInput(PaymentConfirmExternalAuthType(info.authUrl))
                // A plain GET load. returnUrl is not changed in this branch, so it keeps whatever
                // value it already had.
                info.authUrl?.let { webView.loadUrl(it) }
                viewModel.onAcsUrlSend()
            }
        }
    }

    private val client = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            viewModel.isWebViewLoading(true)
            viewModel.pushStartLoadUrl(mapOf("url" to url))
            val target = returnUrl
            // Matches by prefix, so the term URL with query parameters appended also counts as the
            // return.
            if (url != null && !target.isNullOrEmpty() && url.startsWith(target)) {
                // Cleared first, so a second start of the same address, for example after a
                // redirect or reload, does not confirm twice.
                returnUrl = null
                // Loading stops so the return page itself is not shown; the result comes from
                // paymentConfirm.
                view?.stopLoading()
                viewModel.paymentConfirm()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            viewModel.isWebViewLoading(false)
            viewModel.pushFinishLoadUrl(mapOf("url" to url))
            val info = confirmInfo
            // The URL must equal the method URL exactly; only then is the fingerprint finish
            // reported and 3DS2 proceeded with the transaction id, or "" when it is null.
            if (info is PaymentProcessCard3DS2 && url == info.threeDSMethodURL) {
                viewModel.pushFinishFingerPrint(mapOf("url" to url))
                viewModel.proceed3DS2(info.threeDSServerTransId.orEmpty())
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Errors for sub-resources such as images are ignored; only main-frame failures reach
            // the view model.
            if (request?.isForMainFrame == true) {
                viewModel.on3DSWebViewError(mapOf("url" to request.url?.toString(), "error" to error?.description?.toString()))
            }
        }
    }

    /**
     * Builds an x-www-form-urlencoded body: pairs with null values are dropped, and only values
     * are encoded. For example, ("a" to "x y", "b" to null) gives "a=x%20y" as UTF-8 bytes.
     */
    private fun form(vararg fields: Pair<String, String?>): ByteArray =
        fields.filter { it.second != null }
            .joinToString("&") { (key, value) -> key + "=" + Uri.encode(value) }
            .toByteArray()

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Back is left entirely to the view model; the fragment does not navigate by itself.
     */
    override fun onBackPressed() {
        viewModel.onBack()
    }
}

/**
 * Builds the view model only for the Impl class or one of its supertypes; any other class throws.
 */
internal class Confirm3DSViewModelFactory(private val create: () -> Confirm3DSFragmentViewModelImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(Confirm3DSFragmentViewModelImpl::class.java)) return create() as T
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}

internal object Confirm3DSViewModelInjection {
    /**
     * Each time the provider calls this, fresh use cases are built over the same shared repository
     * and core API taken from MTSPaySdk.instance.
     */
    fun provideConfirm3DSViewModelFactory() = Confirm3DSViewModelFactory {
        val sdk = MTSPaySdk.instance
        Confirm3DSFragmentViewModelImpl(
            paymentConfirmUseCase = PaymentConfirmUseCaseImpl(sdk.paySdkCoreApi, sdk.shareDateRepository),
            analyticsUseCase = sdk.analyticsUseCase,
            successResultScreenVisible = SuccessResultScreenVisibleImpl(sdk.shareDateRepository),
            resultMessageUseCase = ResultMessageUseCaseImpl(sdk.shareDateRepository),
            autoPaymentRegisterUseCase = AutoPaymentRegisterUseCaseImpl(sdk.paySdkCoreApi, sdk.shareDateRepository),
            metricPushEvent = sdk.getMetricPushUseCase(),
            cardRegisterConfirmUseCase = CardRegisterConfirmUseCaseImpl(sdk.paySdkCoreApi, sdk.shareDateRepository),
            paymentScenarioUseCase = PaymentScenarioUseCaseImpl(sdk.shareDateRepository),
            shareDataRepository = sdk.shareDateRepository,
        )
    }
}
