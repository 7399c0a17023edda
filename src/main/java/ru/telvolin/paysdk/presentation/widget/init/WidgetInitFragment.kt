/*
 * Shows the widget's first screen with an empty title bar whose close button goes to the view
 * model. The view model is created in onCreate and registered as a lifecycle observer. When it
 * emits a close result, the fragment puts that result into the activity's result intent and
 * finishes the activity.
 */
package ru.telvolin.paysdk.presentation.widget.init

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayScreenMode
import ru.telvolin.paysdk.databinding.PaySdkRefillFragmentSimpleInitBinding
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleEmpty

internal class WidgetInitFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_simple_init) {
    companion object {
        const val TAG = "WidgetInitFragment"
        @JvmStatic
        fun newInstance(): WidgetInitFragment {
            return WidgetInitFragment()
        }
    }

    /**
     * Falls back to DYNAMIC when the SDK has no screen mode set.
     */
    override fun screenMode(): MTSPayScreenMode = MTSPaySdk.getScreenMode() ?: MTSPayScreenMode.DYNAMIC

    private val binding : PaySdkRefillFragmentSimpleInitBinding by viewBinding()
    private lateinit var viewModel: WidgetInitFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            WidgetInitViewModelInjection.provideWidgetInitViewModelFactory()
        )[WidgetInitFragmentViewModelImpl::class.java]
        lifecycle.addObserver(viewModel as WidgetInitFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.paySdkRefillUiTitle.setTitleType(PaySdkUiKitTitleEmpty())
        binding.paySdkRefillUiTitle.setOnClosePressed { viewModel.onClosedPressed() }
        initObservers()
    }

    private fun initObservers() {
        observe(
            viewModel.onSuccessClosed)
        { result ->
            requireActivity().setResult(
                399,
                Intent().apply {
                    putExtra("paySdkResultMessage", result)
                }
            )
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is called on every resume, not only the first one, so it runs again whenever this
        // screen comes back to the foreground.
        viewModel.onStart()
    }
}
