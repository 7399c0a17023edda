/*
 * Renders the router status screen from RouterUi states produced by RouterViewModel. When the view
 * is created it reports a screen event, then passes the view model's content flow to handle;
 * states arrive in showContent and errors go through onError to showError.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.router

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentRouterBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class RouterFragment : BaseFragment<RouterViewModel>(
    RouterViewModel::class,
    R.layout.fragment_router,
), ContentHandler<RouterUi> {

    private val binding by viewBinding(FragmentRouterBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()
        handle(viewModel.routerInfo)
    }

    override fun showContent(isInProgress: Boolean, content: RouterUi) {
        with(binding) {
            // A null titleRes sets the text to null, which clears any title left from an earlier
            // offline state.
            tvMtsHomeCenterTitle.text = content.titleRes?.let { getString(it) }
            if (content.isOffline) {
                // Tapping the card while offline opens the same dialog that the view model also
                // opens on its own.
                clMtsHomeCenter.setOnSingleClickListener {
                    viewModel.showOfflineDialog()
                }
                tvMtsHomeCenterStatus.setText(R.string.not_works)
                ivRouterBg.setImageResource(R.drawable.img_widget_background_light_white)
            } else {
                // Clears the listener set by the offline branch, so a device that comes back
                // online no longer opens the dialog.
                clMtsHomeCenter.setOnClickListener(null)
                tvMtsHomeCenterStatus.setText(R.string.activated)
                ivRouterBg.setImageResource(R.drawable.img_bg_router)
            }
            // All three indicators follow isOffline, so a later online state hides them again.
            ivMtsHomeCenterInfo.isVisible = content.isOffline
            ivMtsHomeCenterWarning.isVisible = content.isOffline
            ivMtsHomeCenterOffline.isVisible = content.isOffline
        }
    }

    override fun onError(throwable: Throwable) {
        showError(throwable)
    }

    /**
     * The throwable is not inspected, so every error shows the same empty-screen view.
     */
    override fun showError(error: Throwable) {
        binding.emptyScreenMtsHomeCenter.show()
    }
}
