/*
 * Confirms a payment with a five-character code and renders the OTP view model's event streams on
 * a code input, a title bar and a resend link. The view model is built through a factory that is
 * wired with use cases over the SDK singleton's core API and shared data repository. The view
 * model is also registered as an observer of the fragment's lifecycle. onResume and onPause are
 * forwarded as onStart and onPause, and back and close presses go to the view model. Closing
 * through the view model's event ends the activity with result code 399 and the result message as
 * an extra.
 */
package ru.telvolin.paysdk.presentation.otp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdkuikit.R as UiR
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.OTPUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SuccessResultScreenVisibleImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextOTPInputView
import ru.telvolin.paysdkuikit.granat.toast.PaySdkUiKitToast
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleBackArrow

/**
 * Экран подтверждения оплаты кодом из SMS: код проверяется, как только введён целиком; повторная
 * отправка доступна после отсчёта.
 */
internal class OTPFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_otp) {

    private lateinit var viewModel: OTPFragmentViewModel
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var otpInput: PaySdkUIKitEditTextOTPInputView
    private lateinit var textViewResend: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdk = MTSPaySdk.instance
        // ViewModelProvider hands back the stored instance when this fragment already has one, for
        // example after a rotation, so the factory is used only the first time. The use case
        // objects in the argument list are still constructed on every onCreate.
        viewModel = ViewModelProvider(
            this,
            OTPViewModelInjection.provideOTPViewModelFactory(
                otpUseCase = OTPUseCaseImpl(sdk.paySdkCoreApi, sdk.shareDateRepository),
                successResultScreenVisible = SuccessResultScreenVisibleImpl(sdk.shareDateRepository),
                resultMessageUseCase = ResultMessageUseCaseImpl(sdk.shareDateRepository),
                analyticsUseCase = sdk.analyticsUseCase,
                shareDataRepository = sdk.shareDateRepository,
                autoPaymentRegisterUseCase = AutoPaymentRegisterUseCaseImpl(sdk.paySdkCoreApi, sdk.shareDateRepository),
                metricPushEvent = sdk.getMetricPushUseCase(),
            )
        )[OTPFragmentViewModelImpl::class.java]
        // The provider was asked for OTPFragmentViewModelImpl, so this cast holds. addObserver
        // accepts only a LifecycleObserver, which means the Impl must implement it.
        lifecycle.addObserver(viewModel as OTPFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        otpInput = view.findViewById(R.id.paySdkRefillUiOTP)
        textViewResend = view.findViewById(R.id.paySdkMtsPayButtonBottom)
        titleView.setTitleType(PaySdkUiKitTitleBackArrow())
        titleView.setOnBackPressed { onBackPressed() }
        titleView.setOnClosePressed {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
        // The input's length and the check below use the same constant. Typing "1234" does
        // nothing, and the fifth character turns it into "12345", which calls confirmOtp("12345").
        // Deleting a character and typing it again sends the code again.
        otpInput.setCodeLength(OTP_LENGTH)
        otpInput.onCodeChanged = { if (it.length == OTP_LENGTH) viewModel.confirmOtp(it) }
        textViewResend.setOnClickListener { viewModel.resendCode() }

        // While the view model reports progress, the input is disabled so that no new code is sent
        // mid-check.
        observe(viewModel.inProgress) { otpInput.disableInputViewInProgress(it) }
        observe(viewModel.isShowKeyboard) { if (it) otpInput.requestEditTextFocus() else otpInput.clearEditTextFocus() }
        observe(viewModel.phoneText) { otpInput.setTopText(getString(UiR.string.pay_sdk_mts_pay_otp_sent_to, it)) }
        observe(viewModel.smsRetrieverCode) { otpInput.setCode(it) }
        observe(viewModel.otpErrorMessage) { otpInput.setError(it.getErrorMessage()) }
        observe(viewModel.toastErrorMessage) {
            PaySdkUiKitToast.WarningToastBuilder(requireContext()).message(it.getErrorMessage()).build().show()
        }
        // While the count runs the link shows the seconds left; at zero it sends a new code.
        observe(viewModel.otpTimeLeft) { seconds ->
            textViewResend.isEnabled = seconds <= 0
            // For example, 12 gives a disabled link with the countdown text filled with 12. Zero
            // or any negative value enables the link with the plain resend text.
            textViewResend.text = if (seconds > 0) getString(UiR.string.pay_sdk_mts_pay_otp_resend_in, seconds)
            else getString(UiR.string.pay_sdk_mts_pay_otp_resend)
        }
        observe(viewModel.onClosePressed) {
            // The host reads the message under the key "paySdkResultMessage". The cast throws if
            // the message does not implement Serializable.
            requireActivity().setResult(399, Intent().putExtra("paySdkResultMessage", it as Serializable))
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs from onResume, onStart fires on every return to the foreground, always
        // paired with onPause below.
        viewModel.onStart()
    }

    override fun onPause() {
        // The view model is told before super.onPause, while the fragment is still in its resumed
        // state.
        viewModel.onPause()
        super.onPause()
    }

    /**
     * Back presses are handled only by the view model, and the fragment does not pop itself.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private companion object {
        /**
         * This is the number of characters the input accepts and the exact length that triggers
         * confirmation.
         */
        const val OTP_LENGTH = 5
    }
}
