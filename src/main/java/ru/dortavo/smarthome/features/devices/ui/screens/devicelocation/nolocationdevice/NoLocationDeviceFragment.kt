/*
 * Renders the no-location-device step from the view model's state stream, switching between a
 * content layout and an error view. Content fills in an image, a message and a step subtitle, and
 * wires the next button to next(). Error shows the error view, whose primary button calls update()
 * to retry. ImageLoader is field-injected through the devices screen component, and back presses
 * are intercepted.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentNoLocationDeviceBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.utils.deviceImageError

class NoLocationDeviceFragment :
    BaseFragment<NoLocationDeviceViewModel>(NoLocationDeviceViewModel::class, R.layout.fragment_no_location_device),
    OnBackPressedHandler {

    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding: FragmentNoLocationDeviceBinding by viewBinding(FragmentNoLocationDeviceBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emitted state is rendered in full, so click listeners are set again on each
        // emission rather than once.
        collectOnStart(viewModel.state) { ui ->
            with(binding) {
                when (ui) {
                    is NoLocationDeviceUi.Content -> {
                        esNoLocationDevice.hide()

                        // The image may be null; deviceImageError is applied to the request before
                        // it is loaded into the view.
                        imageLoader.with(ivNoLocationDevice)
                            .load(ui.image)
                            .let { it.deviceImageError() }
                            .into(ivNoLocationDevice)
                        tvNoLocationDeviceMessage.setText(ui.text)
                        nbNoLocationDevice.leftLabelEnabled = false
                        // Formats the step counter from the string resource; for example, step 2
                        // and totalSteps 4 fill its two arguments.
                        nbNoLocationDevice.subtitle = getString(
                                R.string.device_without_location_subtitle,
                                ui.step,
                                ui.totalSteps
                            )
                        btnNoLocationDeviceNext.setOnSingleClickListener { viewModel.next() }
                    }

                    is NoLocationDeviceUi.Error -> {
                        esNoLocationDevice.show()
                        esNoLocationDevice.primaryButton.setOnSingleClickListener { viewModel.update() }
                    }
                }
            }
        }
    }

    /**
     * Answers true for every back press without navigating anywhere itself.
     */
    override fun onBackPressed(): Boolean = true
}
