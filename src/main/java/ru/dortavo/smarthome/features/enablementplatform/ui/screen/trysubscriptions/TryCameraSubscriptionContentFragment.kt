/*
 * Renders the camera subscription trial content from the view model's state. Each state emitted
 * through collectOnStart sets the root's height to the state's screenHeight and fills the title.
 * It shows the promo text only when that text is non-null. It shows or hides the subscription
 * group by its own flag, not by whether a name is present.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentTryCameraSubscriptionContentBinding
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformComponentHolder

internal class TryCameraSubscriptionContentFragment :
    BaseFragment<TryCameraSubscriptionContentViewModel>(
        viewModelClass = TryCameraSubscriptionContentViewModel::class,
        layoutId = R.layout.fragment_try_camera_subscription_content
    ) {

    private val binding: FragmentTryCameraSubscriptionContentBinding by viewBinding(
        FragmentTryCameraSubscriptionContentBinding::class.java
    )

    override fun injectDependencies() = EnablementPlatformComponentHolder.screenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            collectOnStart(viewModel.state) { state ->
                root.updateLayoutParams { height = state.screenHeight }
                tvTryCameraSubscriptionTitle.text = state.title
                tvTryCameraSubscriptionPromo.apply {
                    isVisible = state.promoText != null
                    text = state.promoText
                }
                // A null name keeps the previous text rather than clearing it;
                // isSubscriptionNameVisible on the next line alone decides whether the group
                // shows.
                state.subscriptionName?.let { tvTryCameraSubscriptionSubscriptionName.text = it }
                groupTryCameraSubscriptionSubscription.isVisible = state.isSubscriptionNameVisible
            }
        }
    }
}
