/*
 * A fragment whose whole view is one pay button. getInstance puts the host's options into the
 * arguments. A tap stores them in the shared repository and then opens the mini widget activity
 * with only their session id.
 */
package ru.telvolin.paysdk.presentation.widget.mini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayMiniWidgetInitOptions
import ru.telvolin.paysdk.presentation.model.internal.InternalInitOptions
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener

/**
 * The mini widget a host puts in its own screen: a pay button that opens the SDK's payment tool
 * choice for the session of its options.
 */
internal class MTSPaySdkMiniWidgetFragment : Fragment() {

    /**
     * Read from the arguments on each access; requireArguments throws for an instance made without
     * getInstance.
     */
    private val options: MTSPayMiniWidgetInitOptions
        get() = requireArguments().getSerializable(ARG_OPTIONS) as MTSPayMiniWidgetInitOptions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PaySdkUiKitButton(requireContext()).apply {
            setText(R.string.pay_sdk_mini_widget_button_text_pay)
            setOnSingleClickListener {
                MTSPaySdk.instance.shareDateRepository.addMiniWidgetInitOptions(options)
                MTSPaySdk.openMiniWidgetActivity(InternalInitOptions(sessionId = options.sessionId))
            }
        }

    companion object {
        private const val ARG_OPTIONS = "miniWidgetOptions"

        /**
         * The options go in under ARG_OPTIONS, where the getter above reads them back with
         * getSerializable.
         */
        fun getInstance(options: MTSPayMiniWidgetInitOptions): MTSPaySdkMiniWidgetFragment =
            MTSPaySdkMiniWidgetFragment().apply { arguments = bundleOf(ARG_OPTIONS to options) }
    }
}
