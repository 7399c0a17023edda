/*
 * Shows the router instruction step: it forwards retry and next-button taps to
 * RouterInstructionViewModel and renders the view model's state through an inline ContentHandler.
 * The handler switches between three views, the progress indicator, the error block and the
 * scrollable content, so that only one is visible at a time. When content is shown, it fills the
 * icon, title and text from RouterInstructionUi.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentZigbeeInstructionBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.utils.deviceImageError

class RouterInstructionFragment : BaseFragment<RouterInstructionViewModel>(
    viewModelClass = RouterInstructionViewModel::class,
    layoutId = R.layout.fragment_zigbee_instruction,
) {

    /**
     * Injected in injectDependencies through the devices screen component; loads the instruction
     * image.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding: FragmentZigbeeInstructionBinding by viewBinding(FragmentZigbeeInstructionBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reported each time the view is created.
        viewModel.trackScreenEvent()

        // The retry button of the error block asks the view model to sync again.
        binding.error.primaryButton.setOnSingleClickListener {
            viewModel.sync()
        }

        with(binding.btnNext) {
            setOnSingleClickListener {
                viewModel.nextStep()
            }
            text = getString(R.string.zigbee_connect_next)
        }

        // The fragment supplies the LifecycleOwner delegate, but lifecycleOwner returns
        // viewLifecycleOwner, the view's lifecycle rather than the fragment's.
        object : ContentHandler<RouterInstructionUi>, LifecycleOwner by this@RouterInstructionFragment {
            override val lifecycleOwner: LifecycleOwner
                get() = viewLifecycleOwner

            override fun showContent(isInProgress: Boolean, content: RouterInstructionUi) {
                when {
                    // While loading, the content passed in is ignored and only the progress view
                    // is shown.
                    isInProgress -> showProgress()
                    else -> {
                        binding.progress.hide()
                        binding.error.hide()
                        binding.svContent.show()

                        // An empty imageUrl, which the content holder produces when the step has
                        // no image, goes through the same request with the deviceImageError
                        // handling.
                        imageLoader.with(binding.ivIcon)
                            .load(content.imageUrl)
                            .deviceImageError()
                            .into(binding.ivIcon)

                        binding.tvText.text = content.text
                        // Alignment comes from the instruction data and is centered when the data
                        // has none.
                        binding.tvText.applyAlignment(content.textAlign)
                        binding.tvTitle.text = content.title
                    }
                }
            }

            override fun showEmpty() {
                // The empty state reuses the error layout; showError does not read the Throwable
                // it is given.
                showError(Throwable())
            }

            override fun showError(error: Throwable) {
                binding.progress.hide()
                binding.svContent.hide()
                binding.error.show()
            }

            override fun showProgress() {
                binding.progress.show()
                binding.error.hide()
                binding.svContent.hide()
            }
        }.handle(viewModel.state)
    }
}
