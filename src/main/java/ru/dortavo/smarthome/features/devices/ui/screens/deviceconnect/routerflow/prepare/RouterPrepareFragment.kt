/*
 * Shows the router preparation step: an icon, a title and aligned text with a Next button. When no
 * step data is available, it shows an error panel with a Back button instead. Clicks and analytics
 * go to RouterPrepareViewModel. The fragment only draws each RouterPrepareUi emitted by the view
 * model's state flow, switching visibility between the progress, error and content views.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentZigbeeInstructionBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.utils.deviceImageError

class RouterPrepareFragment : BaseFragment<RouterPrepareViewModel>(
    RouterPrepareViewModel::class,
    R.layout.fragment_zigbee_instruction
) {

    /**
     * Gives typed access to the views of the layout passed to BaseFragment, so both must refer to
     * the same layout.
     */
    private val binding by viewBinding(FragmentZigbeeInstructionBinding::class.java)

    /**
     * Filled by injectDependencies from the devices screen component. Reading it before injection
     * throws, as with any unset lateinit property.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Runs on every onViewCreated, so a recreated view logs the screen again.
            trackScreenEvent()

            // Click handlers are set before collection starts, so buttons in either panel already
            // work when the first state is drawn.
            binding.error.primaryButton.setOnSingleClickListener { back() }
            binding.error.primaryButton.text = getString(R.string.back)
            binding.btnNext.setOnSingleClickListener { nextStep() }
            binding.btnNext.text = getString(R.string.zigbee_connect_next)

            // The view model filters out its initial null, so this block first runs once
            // obtainArguments has produced Content or Error.
            collectOnStart(state) { ui ->
                when (ui) {
                    is RouterPrepareUi.Content -> {
                        binding.progress.hide()
                        binding.error.hide()
                        binding.svContent.show()

                        // The request is built on ivIcon and loaded into the same view, with
                        // deviceImageError added before into starts the load.
                        imageLoader
                            .with(binding.ivIcon)
                            .load(ui.imageUrl)
                            .deviceImageError()
                            .into(binding.ivIcon)

                        binding.tvText.text = ui.text
                        binding.tvText.applyAlignment(ui.textAlign)
                        binding.tvTitle.text = ui.title
                    }

                    is RouterPrepareUi.Error -> {
                        binding.progress.hide()
                        binding.error.show()
                        binding.svContent.hide()
                    }
                }
            }
        }
    }
}
