/*
 * Shows the result of a top-up and drives it through a lifecycle-aware view model. The view model
 * is created in onCreate and registered as a lifecycle observer. Views are bound in onViewCreated
 * before any observer touches them. The view model reports progress, errors and a close result. On
 * close, the fragment returns the message to the calling activity and finishes it.
 */
package ru.telvolin.paysdk.presentation.topup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import java.io.Serializable

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.granat.toast.PaySdkUiKitToast
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleEmpty

/**
 *  Экран отображения результата пополнения ЛС
 */
internal class TopUpLewisStatusPayFragment :
    PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_topup_lewis_balance) {

    companion object {
        const val TAG_PAY_SDK_TOP_UP_LEWIS_STATUS = "TopUpLewisStatusPayFragment"

        @JvmStatic
        fun newInstance(): TopUpLewisStatusPayFragment = TopUpLewisStatusPayFragment()
    }

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var progressBar: ProgressBar
    private lateinit var textViewDesc: TextView
    private lateinit var viewModel: TopUpLewisStatusPayFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory comes from TopUpLewisStatusPayViewModelInjection, so the instance survives
        // configuration changes. Later calls get the stored view model.
        viewModel = ViewModelProvider(
            this,
            TopUpLewisStatusPayViewModelInjection.provideStatusPayViewModelFactory()
        )[TopUpLewisStatusPayFragmentViewModelImpl::class.java]
        // The cast requires the implementation to be a LifecycleObserver, so it can react to this
        // fragment's lifecycle events directly.
        lifecycle.addObserver(viewModel as TopUpLewisStatusPayFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        progressBar = view.findViewById(R.id.paySdkTopUpBalanceProgressBar)
        textViewDesc = view.findViewById(R.id.paySdkMtsPayTextViewTitle)
        initTitle()
        initObservers()
        initCloseObserver()
    }

    /**
     * The view fields must be initialised before this runs. Otherwise an early emission would hit
     * uninitialised lateinit properties.
     */
    private fun initObservers() = with(viewModel) {
        observe(toastError) {
            PaySdkUiKitToast.WarningToastBuilder(requireContext()).apply {
                message(it.getErrorMessage())
            }.build().show()
        }

        observe(inProgressPay) { inProgress ->
            progressBar.isVisible = inProgress
            // The description text is tied to the progress state, so it is visible only while the
            // payment is running.
            textViewDesc.isVisible = inProgress
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model's onStart is triggered on every resume, including returns from other
        // apps, not only on first display.
        viewModel.onStart()
    }

    private fun initTitle() {
        titleView.setTitleType(PaySdkUiKitTitleEmpty())
        titleView.setOnBackPressed {
            viewModel.onBackPressed()
        }
        titleView.setOnClosePressed {
            // The activity is finished before the view model is notified, so onClosePressed runs
            // while the activity is already finishing.
            requireActivity().finish()
            viewModel.onClosePressed()
        }
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun initCloseObserver() {
        observe(viewModel.onClosePressed) {
            val intent = Intent()
            // The emitted value must implement Serializable, or this cast throws. It travels under
            // the "paySdkResultMessage" extra.
            intent.putExtra("paySdkResultMessage", it as Serializable)
            // The result code 399 and the intent are set before finish, so the caller receives
            // them in its activity result.
            requireActivity().setResult(399, intent)
            requireActivity().finish()
        }
    }

}
