/*
 * Shows the payment status screen and passes its user actions to a StatusPayFragmentViewModel.
 * onCreate builds the view model and registers it as a lifecycle observer; onViewCreated finds the
 * views and then wires the title, buttons and LiveData observers. Each onResume calls
 * viewModel.onStart, which subscribes to the payment status again. When the view model emits a
 * closing result message, it is stored in the activity result and the activity finishes. The SMS
 * button is shown only when the device reports a default SMS app.
 */
package ru.telvolin.paysdk.presentation.status

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.granat.toast.PaySdkUiKitToast
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleBackArrow

internal class StatusPayFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_status) {
    private lateinit var viewModel: StatusPayFragmentViewModel
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var titleViewMerchant: TextView
    private lateinit var buttonReturn: PaySdkUiKitButton
    private lateinit var buttonSMS: PaySdkUiKitButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory supplies the Impl's dependencies; the cast below works because the instance
        // is requested as StatusPayFragmentViewModelImpl.
        viewModel = ViewModelProvider(
            this,
            StatusPayViewModelInjection.provideStatusPayViewModelFactory()
        ).get(StatusPayFragmentViewModelImpl::class.java)
        lifecycle.addObserver(viewModel as StatusPayFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        buttonReturn = view.findViewById(R.id.paySdkMtsPayButtonBottom)
        buttonSMS = view.findViewById(R.id.paySdkMtsPayButtonOpenSMS)
        titleViewMerchant = view.findViewById(R.id.paySdkMtsPayTextViewMerchantTitle)
        initTitle()
        initButtons()
        initObservers()
        initCloseObserver()
        // Runs after the lookups above because it uses buttonSMS.
        configButtons()
    }

    private fun configButtons() {
        // Returns null when no SMS app is the default; the button then keeps whatever visibility
        // the layout gives it.
        val defaultSms = Telephony.Sms.getDefaultSmsPackage(requireActivity())
        if (!defaultSms.isNullOrEmpty()) {
            buttonSMS.visibility = View.VISIBLE
            buttonSMS.setOnSingleClickListener {
                try {
                    requireActivity().startActivity(
                        requireActivity().packageManager.getLaunchIntentForPackage(
                            defaultSms
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initObservers() {
        observe(viewModel.merchantName) {
            titleViewMerchant.text = it
            // Null or empty names hide the merchant line instead of leaving a blank row.
            titleViewMerchant.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        observe(viewModel.toastError) {
            PaySdkUiKitToast.WarningToastBuilder(requireContext())
                .message(it.getErrorMessage())
                .build()
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the SMS app starts the status request again.
        viewModel.onStart()
    }

    private fun initButtons() {
        buttonReturn.setOnSingleClickListener {
            viewModel.changePaymentMethod()
        }
    }

    private fun initTitle() {
        titleView.setTitleType(PaySdkUiKitTitleBackArrow())
        titleView.setOnBackPressed { viewModel.onBackPressed() }
        titleView.setOnClosePressed {
            // finish only schedules the end of the activity, so the metric call on the next line
            // still runs.
            requireActivity().finish()
            viewModel.onClosePressed()
        }
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun initCloseObserver() {
        observe(viewModel.onClosePressed) { resultMessage ->
            val activity = requireActivity()
            val i = Intent()
            // The cast throws ClassCastException unless the result message type implements
            // Serializable.
            i.putExtra("paySdkResultMessage", resultMessage as Serializable)
            // The result is set before finish so that it is delivered together with the finished
            // activity.
            activity.setResult(399, i)
            requireActivity().finish()
        }
    }

    companion object {
        const val TAG_PAY_SDK_FRAGMENT_STATUS = "StatusPayFragment"

        @JvmStatic
        fun newInstance() = StatusPayFragment()
    }
}
