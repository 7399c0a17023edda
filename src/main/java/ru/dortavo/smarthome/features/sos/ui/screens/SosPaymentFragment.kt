/*
 * Renders the SOS payment screen from the view model's state stream and passes close and back
 * actions to the view model. Each emitted state sets the title, subtitle, button label, image and
 * button click handler, and toggles the progress overlay and the close button. Toast events are
 * shown anchored to a dedicated view. Dependencies are injected through the SOS component holder.
 */
package ru.dortavo.smarthome.features.sos.ui.screens

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHandler
import ru.dortavo.smarthome.core.utils.android.views.setText
import ru.dortavo.smarthome.databinding.FragmentSosPaymentBinding
import ru.dortavo.smarthome.features.sos.SosComponentHolder

class SosPaymentFragment : BaseFragment<SosPaymentViewModel>(
    SosPaymentViewModel::class,
    R.layout.fragment_sos_payment
), OnBackPressedHandler {
    /**
     * Bound to the layout view the fragment already has (BIND), not inflated anew.
     */
    private val binding: FragmentSosPaymentBinding by viewBinding(CreateMethod.BIND)

    override fun injectDependencies() {
        SosComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectOnStart(viewModel.state) { state ->
            binding.tvSosPaymentTitle.setText(state.titleRes)
            binding.tvSosPaymentSubtitle.setText(state.subtitleRes)
            binding.btnSosPayment.text = getString(state.buttonRes)
            binding.ivSosPayment.setImageResource(state.imageRes)
            // The button's handler comes from the state, so it is replaced on every emission, and
            // so is the close button's handler below.
            binding.btnSosPayment.setOnSingleClickListener(state.clickListener)

            binding.flSosPaymentProgress.isVisible = state.inProgress

            binding.ibSosPaymentClose.apply {
                isVisible = state.isBackEnabled
                setOnSingleClickListener { viewModel.navigateMain() }
            }
        }

        ToastEventsHandler(binding.root, binding.viewSosPaymentToastAnchor, lifecycleOwner).handle(viewModel.toastEvents)
    }

    override fun onBackPressed(): Boolean {
        viewModel.navigateBack()
        // Back always goes through the view model's navigateBack and always reports true.
        return true
    }
}
