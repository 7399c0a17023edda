/*
 * Drives a device's info screen by collecting three view-model flows in onViewCreated: one fills
 * the property list, one sets the toolbar title, image and optional update text, and one shows or
 * hides the updating group. The list adapter is a fragment field, so it outlives each view and is
 * detached from the RecyclerView in onDestroyView.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.databinding.FragmentDeviceSettingsInfoBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DeviceSettingsInfoFragment : BaseFragment<DeviceSettingsInfoViewModel>(
    DeviceSettingsInfoViewModel::class,
    R.layout.fragment_device_settings_info,
) {

    private val binding by viewBinding(FragmentDeviceSettingsInfoBinding::class.java)
    /**
     * Created once per fragment, so it survives view recreation and keeps its items.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onDestroyView() {
        // RecyclerView registers an observer on its adapter, so clearing it stops this
        // longer-lived adapter from keeping the destroyed view reachable.
        binding.rvDeviceSettingsInfoProperties.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        rvDeviceSettingsInfoProperties.adapter = adapter
        // Added to each newly created RecyclerView, so decorations do not pile up. The two layouts
        // are passed as view types, since Groupie uses an item's layout ID as its view type by
        // default.
        rvDeviceSettingsInfoProperties.addItemDecoration(
            SectionCardLayerDecoration(
                context = context,
                viewTypes = *intArrayOf(
                    R.layout.item_cell_with_right_icon,
                    R.layout.item_cell_counter_with_data,
                )
            )
        )

        // Groupie diffs the new list against the current one, so only changed rows rebind.
        collectOnStart(viewModel.itemsFlow) { adapter.update(it) }


        collectOnStart(viewModel.deviceUiFlow) { ui ->
            tbDeviceSettingsInfo.title = getString(ui.titleResId)

            ivDeviceSettingsInfo.setImageResource(ui.imageResId)
            // A null resource ID sets null text, clearing any previous update text.
            tvDeviceSettingsInfoUpdateText.text = ui.textUpdateResId?.let { getString(it) }
        }


        // When show is false, the group becomes GONE and takes no space.
        collectOnStart(viewModel.showUpdatingUi) { show ->
            groupUpdating.isGone = !show
        }
    }

}
