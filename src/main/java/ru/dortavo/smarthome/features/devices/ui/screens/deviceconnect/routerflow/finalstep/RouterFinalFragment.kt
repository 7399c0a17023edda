/*
 * Shows the final screen of the router connection flow and renders whatever state the view model
 * emits. On view creation it logs the screen event and wires the next button to the view model.
 * Content shows the scroll area, loads the device image, and fills the title and the aligned text.
 * Error swaps the content for the error view. Each rendered state also logs its own analytics
 * event through the view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentZigbeeCongratsBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.utils.deviceImageError
import javax.inject.Inject

class RouterFinalFragment : BaseFragment<RouterFinalViewModel>(
    viewModelClass = RouterFinalViewModel::class,
    layoutId = R.layout.fragment_zigbee_congrats
), OnBackPressedHandler {

    /**
     * Set by the devices screen component in injectDependencies and first used when a Content
     * state is rendered.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding: FragmentZigbeeCongratsBinding by viewBinding(FragmentZigbeeCongratsBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()

        binding.btnNext.setOnSingleClickListener {
            viewModel.nextStep()
        }

        viewModel.state.collectOnStart {
            when (it) {
                is RouterFinalUi.Content -> {
                    // Logged on every Content value collected, not once per screen, so a repeated
                    // delivery logs again.
                    viewModel.trackEventContent()
                    binding.error.hide()
                    binding.svContent.show()
                    // imageUrl may be an empty string when the step has no remote image; it is
                    // passed to the loader as is.
                    imageLoader
                        .with(binding.ivIcon)
                        .load(it.imageUrl)
                        .deviceImageError()
                        .into(binding.ivIcon)
                    binding.tvText.apply {
                        text = it.text
                        applyAlignment(textAlign = it.textAlign)
                    }
                    binding.tvTitle.text = it.title
                }

                // Error is a singleton object, so it is matched by equality rather than by a type
                // check.
                RouterFinalUi.Error -> {
                    viewModel.trackEventError()
                    binding.error.show()
                    binding.svContent.hide()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // exit is not allowed
        return true
    }
}
