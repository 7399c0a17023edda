/*
 * Shows a bottom sheet listing nearby Wi-Fi networks and passes each scan or current-SSID result
 * to WifiListViewModel. On view creation it attaches a GroupieAdapter to the RecyclerView and lets
 * RecyclerListContentHandler render the view model's state, with its retry action starting a new
 * scan. It then starts the first scan itself. On every start, if the view model has flagged a trip
 * to the system Wi-Fi settings, it reads the currently connected SSID instead.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi.list

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.databinding.FragmentWifiListBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.manager.wifi.wifiManagerApi

class WifiListFragment : BaseBottomSheetDialogFragment<WifiListViewModel>(
    viewModelClass = WifiListViewModel::class,
    layoutId = R.layout.fragment_wifi_list,
) {

    private val binding by viewBinding(FragmentWifiListBinding::class.java)
    private val wifiManager by wifiManagerApi()

    private val adapter = GroupieAdapter()

    override fun injectDependencies() = DevicesComponentHolder.screenComponent.inject(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet container exists only once the dialog is shown, so expansion is set here.
            // The !! throws if the container is missing.
            setOnShowListener {
                getDialog()
                    ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                    .let {
                        BottomSheetBehavior.from(it).apply {
                            // With this set, dragging down from expanded hides the sheet instead
                            // of stopping at the collapsed height.
                            skipCollapsed = true
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This check keeps a single decoration if onViewCreated runs again on the same
        // RecyclerView.
        if (binding.rvItems.itemDecorationCount == 0) {
            binding.rvItems.addItemDecoration(
                SectionCardLayerDecoration(
                requireContext(),
                viewTypes = *intArrayOf(R.layout.item_text)
            )
            )
        }

        binding.rvItems.adapter = adapter
        RecyclerListContentHandler(
            viewLifecycleOwner, adapter, binding.rvItems, binding.error, binding.pb, null
        ) { scanWifi() }.handle(viewModel.state)

        scanWifi()
    }

    /**
     * onStart runs again when the user comes back from the system settings screen, so that is when
     * the connected SSID is read.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.takeCurrentSsid) {
            wifiManager.scanCurrentSsid(requireContext(), viewModel::takeSsid)
        }
    }

    private fun scanWifi() = wifiManager.scanWifi(requireContext(), viewModel::takeScanResult)

}
