/*
 * Shows the SBP waiting screen and passes user actions to a status view model. The view model is
 * created in onCreate and added as a lifecycle observer, so it follows the fragment's lifecycle
 * and already exists when the view observes it. The texts are picked once per view from an
 * SBPPayStatusScreenConfig built from the current payment tool, the scenario and the shared data.
 * The view model's toastError stream shows a warning toast. Its onClosePressed stream ends the
 * activity with result code 399 and the message under "paySdkResultMessage".
 */
package ru.telvolin.paysdk.presentation.sbp.status

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.sbp.model.SBPPayStatusScreenConfig
import ru.telvolin.paysdk.presentation.sbp.status.usecase.SBPPayConfigScreenUseCaseImpl
import ru.telvolin.paysdk.presentation.status.StatusPayFragmentViewModel
import ru.telvolin.paysdk.presentation.status.StatusPayFragmentViewModelImpl
import ru.telvolin.paysdk.presentation.status.StatusPayViewModelInjection
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.granat.toast.PaySdkUiKitToast
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleBackArrow

/**
 * Ожидание оплаты по СБП: текст зависит от того, открылось ли приложение банка и создаётся ли
 * токен; статус платежа опрашивается, пока он не станет окончательным.
 */
internal class SBPStatusPayFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_sbp_status) {

    /**
     * Set in onCreate, so it must not be used before that callback.
     */
    private lateinit var viewModel: StatusPayFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance survives view recreation and configuration
        // changes.
        viewModel = ViewModelProvider(this, StatusPayViewModelInjection.provideStatusPayViewModelFactory())[StatusPayFragmentViewModelImpl::class.java]
        // The cast requires the factory to return StatusPayFragmentViewModelImpl.
        lifecycle.addObserver(viewModel as StatusPayFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        val titleView: PaySdkUIKitViewTitle = view.findViewById(R.id.paySdkRefillUiTitle)
        val textViewTitle: TextView = view.findViewById(R.id.paySdkMtsPayTextViewTitle)
        val textViewSubtitle: TextView = view.findViewById(R.id.paySdkMtsPayTextViewSubTitle)
        val buttonBack: PaySdkUiKitButton = view.findViewById(R.id.paySdkMtsPayButtonBottom)
        titleView.setTitleType(PaySdkUiKitTitleBackArrow())
        titleView.setOnBackPressed { onBackPressed() }
        // The close button both finishes the activity and tells the view model.
        titleView.setOnClosePressed {
            requireActivity().finish()
            viewModel.onClosePressed()
        }
        // The single-click listener keeps a quick double tap from asking twice to change the
        // payment method.
        buttonBack.setOnSingleClickListener { viewModel.changePaymentMethod() }

        val sdk = MTSPaySdk.instance
        val config = SBPPayConfigScreenUseCaseImpl(
            PaymentToolsUseCaseImpl(sdk.paySdkCoreApi, sdk.shareDateRepository),
            PaymentScenarioUseCaseImpl(sdk.shareDateRepository),
            sdk.shareDateRepository,
        ).getConfig(isRecurrentPaymentToolExist = false)
        // Each case sets both texts; only PaymentWaiting puts data into them, inserting the bank
        // name into the subtitle format.
        when (config) {
            SBPPayStatusScreenConfig.AppNotFound -> {
                textViewTitle.setText(R.string.pay_sdk_mts_pay_sbp_app_not_found_title)
                textViewSubtitle.setText(R.string.pay_sdk_mts_pay_sbp_app_not_found_subtitle)
            }
            is SBPPayStatusScreenConfig.PaymentWaiting -> {
                textViewTitle.setText(R.string.pay_sdk_mts_pay_sbp_waiting_fragment_title)
                textViewSubtitle.text = getString(R.string.pay_sdk_mts_pay_sbp_waiting_fragment_subtitle, config.bankName)
            }
            SBPPayStatusScreenConfig.TokenCreate -> {
                textViewTitle.setText(R.string.pay_sdk_mts_pay_sbp_subscription_fragment_title)
                textViewSubtitle.setText(R.string.pay_sdk_mts_pay_sbp_subscription_fragment_subtitle)
            }
            is SBPPayStatusScreenConfig.Payment -> {
                textViewTitle.setText(R.string.pay_sdk_mts_pay_sbp_fragment_title)
                textViewSubtitle.setText(R.string.pay_sdk_mts_pay_sbp_fragment_subtitle)
            }
        }
        // Runs after the when, so a subtitle string that resolves to empty text hides its view and
        // leaves no gap.
        textViewSubtitle.isVisible = textViewSubtitle.text.isNotEmpty()
        observe(viewModel.toastError) {
            PaySdkUiKitToast.WarningToastBuilder(requireContext()).message(it.getErrorMessage()).build().show()
        }
        observe(viewModel.onClosePressed) {
            // 399 and "paySdkResultMessage" are the same result code and key that the service root
            // screen uses on cancel. The emitted value must be Serializable, or the cast throws.
            requireActivity().setResult(399, Intent().putExtra("paySdkResultMessage", it as Serializable))
            requireActivity().finish()
        }
    }

    /**
     * The view model decides where back leads; the fragment does not navigate itself.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
