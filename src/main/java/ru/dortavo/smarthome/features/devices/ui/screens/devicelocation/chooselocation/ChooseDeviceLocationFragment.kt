/*
 * Shows the locations for one device as radio items and lets the user pick one and confirm it. The
 * view model's content state drives the list, the progress bar, the empty state and the confirm
 * button through a content handler created in onViewCreated. Button and menu clicks only forward
 * to the view model, which owns the selection, saving and navigation. The toolbar title comes from
 * the same "data" argument that the view model reads.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentChooseDeviceLocationBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.common.RadioGroupUi
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import timber.log.Timber

class ChooseDeviceLocationFragment : BaseFragment<ChooseDeviceLocationViewModel>(
    ChooseDeviceLocationViewModel::class,
    R.layout.fragment_choose_device_location
) {

    private val binding by viewBinding(FragmentChooseDeviceLocationBinding::class.java)

    /**
     * Held by the fragment rather than the view, so the same adapter instance is attached again
     * each time the view is created.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContent()
        initToolbar()
        // Maps each content state to the views and receives the view lifecycle owner, so it is
        // tied to the view rather than to the fragment.
        object : ContentHandler<RadioGroupUi> {
            override val lifecycleOwner: LifecycleOwner = viewLifecycleOwner

            // Hides both the empty state and the progress bar, and enables the button only when
            // the content says a choice can be confirmed.
            override fun showContent(isInProgress: Boolean, content: RadioGroupUi) {
                adapter.updateAsync(content.items)
                binding.esChooseDeviceLocation.hide()
                binding.pbChooseDeviceLocation.hide()
                binding.btnChooseDeviceLocation.text = getString(R.string.next)
                binding.btnChooseDeviceLocation.isEnabled = content.isButtonEnabled
            }

            override fun showEmpty() {
                binding.esChooseDeviceLocation.show()
                binding.pbChooseDeviceLocation.hide()
            }

            // Only shows the bar, so the list, the empty state and the button keep their previous
            // look until content or empty arrives.
            override fun showProgress() {
                binding.pbChooseDeviceLocation.show()
            }

            override fun showError(error: Throwable) {
                Timber.e(error)
                // Errors are logged and then shown as the empty state, whose primary button calls
                // sync, so the user can retry.
                showEmpty()
            }
        }.handle(viewModel.state)
    }

    private fun initToolbar() {
        binding.nbChooseDeviceLocation.apply {
            setOnMenuItemClickListener {
                viewModel.goToCreateLocation()
            }
            subtitle = getString(R.string.choose_device_location_subtitle)
            // On API 33 and later the typed getParcelable is used. A missing bundle or argument
            // leaves the title unchanged, and a null device name gives an empty title.
            arguments?.let { bundle ->
                val data: DevicesScreens.ApplyLocationToDeviceScreen.Args? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data", DevicesScreens.ApplyLocationToDeviceScreen.Args::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("data")
                }
                data?.let {
                    title = it.deviceName.orEmpty()
                }
            }
        }
    }

    private fun initContent(): RecyclerView = with(binding) {
        btnChooseDeviceLocation.setOnSingleClickListener {
            viewModel.onConfirmClick()
        }
        esChooseDeviceLocation.primaryButton.setOnSingleClickListener {
            viewModel.sync()
        }

        rvChooseDeviceLocation.adapter = adapter
        // The card decoration applies only to views of the item_radio layout.
        rvChooseDeviceLocation.addItemDecoration(
            SectionCardLayerDecoration(rvChooseDeviceLocation.context, viewTypes = *intArrayOf(R.layout.item_radio))
        )
        rvChooseDeviceLocation
    }
}
