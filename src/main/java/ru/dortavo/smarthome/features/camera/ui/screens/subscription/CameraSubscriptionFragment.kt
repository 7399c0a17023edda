/*
 * Screen that offers a camera subscription. Clicks are forwarded to the view model, and each
 * uiState emission is applied in full. Each emission sets the toolbar texts and the button
 * loaders, where a running loader disables the other button. It can also show the empty screen,
 * and it fills the tariff name, the price and the feature list. The feature list reuses existing
 * TextViews where it can. Window insets are split: the root takes the bottom inset and the toolbar
 * takes the top one.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.get
import androidx.core.view.updatePadding

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCameraSubscriptionBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.screens.CameraSubscriptionArgs

class CameraSubscriptionFragment : BaseFragment<CameraSubscriptionViewModel>(
    viewModelClass = CameraSubscriptionViewModel::class,
    layoutId = R.layout.fragment_camera_subscription,
) {

    private val binding: FragmentCameraSubscriptionBinding by viewBinding(FragmentCameraSubscriptionBinding::class.java)

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    /**
     * Returns CONSUMED, so child views receive no further insets after this listener.
     */
    override fun offsetViewByInsets(
        candidate: View,
        insetsType: Int,
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(candidate) { v, windowInsets ->
            windowInsets.getInsets(insetsType).apply {
                // Inside apply, bottom and top are the Insets values; the root's top padding is
                // forced to zero so only the toolbar absorbs the status bar height.
                v.updatePadding(top = INSET_PARENT_TOP, bottom = bottom)
                v.findViewById<View>(R.id.nb_camera_subscription)?.updatePadding(top = top)
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            nbCameraSubscription.setOnMenuItemClickListener {
                viewModel.goToCameraSettings()
            }
            btnCameraSubscriptionPrimary.setOnSingleClickListener { viewModel.navigateToCheckout() }
            btnCameraSubscriptionSecondary.setOnSingleClickListener { viewModel.continueWithoutSubscription() }
            emptyScreenCameraSubscription.primaryButton.setOnSingleClickListener { viewModel.navigateHome() }
            tvCameraSubscriptionConditionsLink.setOnSingleClickListener { viewModel.onTermsClick() }

            viewModel.uiState.collectOnStart { state ->
                nbCameraSubscription.apply {
                    title = state.cameraName.orEmpty()
                    subtitle = state.roomName.orEmpty()
                }
                // The two loaders lock each other out: with the primary loader on and the
                // secondary off, the primary spins and stays enabled while the secondary is
                // disabled.
                when (state.isPrimaryButtonLoaderEnabled) {
                    true -> btnCameraSubscriptionPrimary.enableLoader()
                    false -> btnCameraSubscriptionPrimary.disableLoader()
                }
                btnCameraSubscriptionSecondary.isEnabled = !state.isPrimaryButtonLoaderEnabled

                when (state.isSecondaryButtonLoaderEnabled) {
                    true -> btnCameraSubscriptionSecondary.enableLoader()
                    false -> btnCameraSubscriptionSecondary.disableLoader()
                }
                btnCameraSubscriptionPrimary.isEnabled = !state.isSecondaryButtonLoaderEnabled

                // Only ALMOST_CONNECTED changes visibility; other states leave the empty screen as
                // it was, so a later state does not hide it here.
                when (state.state) {
                    CameraSubscriptionArgs.State.CONNECTION,
                    CameraSubscriptionArgs.State.NOT_CONNECTED,
                    -> Unit
                    CameraSubscriptionArgs.State.ALMOST_CONNECTED -> emptyScreenCameraSubscription.show()
                }

                // A null tariffPrice skips this block and the primary button keeps its previous
                // text.
                tvCameraSubscriptionTariffName.text = state.tariffName
                state.tariffPrice?.toInt()?.let {
                    btnCameraSubscriptionPrimary.text = getString(R.string.camera_subscription_subscribe_template, it)
                }

                val inflater = LayoutInflater.from(context)

                // Feature i maps to child i+1. For example, with three children and features a, b,
                // c, a and b overwrite children 1 and 2 and c is inflated and appended. Children
                // beyond the list are left as they were.
                state.subscriptionFeatures.forEachIndexed { index, feature ->
                    // Feature items follow the first child of the container; existing ones are reused.
                    val childView = if (llCameraSubscriptionFeatures.childCount > index + 1) {
                        // A child that is not a TextView yields null, so a new item is appended at
                        // the end instead of replacing it.
                        llCameraSubscriptionFeatures[index + 1] as? TextView
                    } else {
                        null
                    }

                    when (childView) {
                        null -> {
                            // attachToRoot is false so layout params come from the container while
                            // addView below controls placement.
                            val featureView = inflater.inflate(
                                R.layout.item_camera_subscription_feature,
                                llCameraSubscriptionFeatures,
                                false,
                            ) as TextView
                            featureView.text = feature
                            llCameraSubscriptionFeatures.addView(featureView)
                        }
                        else -> {
                            childView.text = feature
                        }
                    }
                }
            }
        }
    }


    private companion object {

        /**
         * Top padding given to the root when insets arrive; the status bar offset goes to the
         * toolbar instead.
         */
        private const val INSET_PARENT_TOP = 0
    }
}
