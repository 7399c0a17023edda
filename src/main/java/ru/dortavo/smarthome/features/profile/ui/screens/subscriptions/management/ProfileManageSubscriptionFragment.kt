/*
 * Shows the subscription management screen by binding ProfileManageSubscriptionViewModel flows to
 * a navigation bar, a terms block and a RecyclerView. A second view model,
 * ChangePaymentMethodViewModel, is built from an injected factory and scoped to this fragment.
 * initUi runs from onViewCreated and wires the collectors, the click handlers, the list adapter
 * and a content handler for the list, empty, progress and error states. Requests from the main
 * view model to change the payment method are passed on to the payment view model.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.databinding.FragmentProfileManageSubscriptionBinding
import ru.dortavo.smarthome.features.enablementplatform.pay.ChangePaymentMethodViewModel
import ru.dortavo.smarthome.features.enablementplatform.pay.initPayment
import ru.dortavo.smarthome.features.profile.ProfileComponentHolder

class ProfileManageSubscriptionFragment :
    BaseFragment<ProfileManageSubscriptionViewModel>(
        viewModelClass = ProfileManageSubscriptionViewModel::class,
        layoutId = R.layout.fragment_profile_manage_subscription,
    ) {

    @Inject
    lateinit var changePaymentMethodViewModelFactory: ProviderViewModelFactory<ChangePaymentMethodViewModel>

    private val binding by viewBinding<FragmentProfileManageSubscriptionBinding>()
    private val adapter = GroupieAdapter()
    /**
     * This is lazy, and its factoryProducer reads the lateinit factory field. Touching it before
     * injectDependencies has run throws UninitializedPropertyAccessException. Because it uses this
     * fragment's own viewModelStore, it is not shared with the activity.
     */
    private val changePaymentMethodViewModel: ChangePaymentMethodViewModel by createViewModelLazy(
        ChangePaymentMethodViewModel::class,
        { viewModelStore },
        factoryProducer = { changePaymentMethodViewModelFactory },
    )

    override fun injectDependencies() {
        ProfileComponentHolder.getScreenComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(binding = binding)
    }

    override fun onDestroyView() {
        // The adapter field lives as long as the fragment, not the view. Detaching it here lets
        // the destroyed RecyclerView be released, and a recreated view can attach the same adapter
        // again.
        binding.rvProfileManageSubscription.adapter = null
        super.onDestroyView()
    }

    private fun initUi(binding: FragmentProfileManageSubscriptionBinding) {
        viewModel.subtitle.collectOnCreate {
            binding.nbProfileManageSubscription.subtitle = it
        }
        viewModel.isTermsVisible.collectOnStart {
            // One boolean drives both the conditions text and its link, so the two are never shown
            // apart.
            listOf(
                binding.tvProfileManageSubscriptionConditions,
                binding.tvProfileManageSubscriptionConditionsLink,
            ).forEach { view ->
                view.isVisible = it
            }
        }
        binding.tvProfileManageSubscriptionConditionsLink.setOnSingleClickListener {
            viewModel.onTermsClick()
        }
        // Any menu item closes the screen.
        binding.nbProfileManageSubscription.setOnMenuItemClickListener { viewModel.close() }
        binding.rvProfileManageSubscription.adapter = adapter
        // The card decoration applies only to items whose view type is one of these two layout
        // ids.
        binding.rvProfileManageSubscription.addItemDecoration(
            SectionCardLayerDecoration(
                requireContext(),
                viewTypes = *intArrayOf(
                    R.layout.item_cell_counter_with_data,
                    R.layout.item_icon_arrow,
                ),
            ),
        )
        // If loading fails, the error action retries by calling sync on the view model.
        RecyclerListContentHandler(
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            recycler = binding.rvProfileManageSubscription,
            emptyView = binding.esProfileManageSubscription,
            progressView = binding.flProfileManageSubscriptionSpinner,
            errorAction = { viewModel.sync() },
        ).handle(viewModel.state)
        initPayment(
            viewModel = changePaymentMethodViewModel,
        )
        // Each emitted value is passed straight to change on the payment view model.
        viewModel.changePaymentMethod.collectOnStart(changePaymentMethodViewModel::change)
    }
}
