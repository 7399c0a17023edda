/*
 * Shows the Wi-Fi networks available for camera connection in a bottom-sheet dialog that opens
 * fully expanded. The list state lives in a view model shared with the parent fragment.
 * onViewCreated sets up the toolbar, clears the error view's LinearLayout backgrounds and then
 * configures the recycler. The recycler step hands the adapter, recycler, error view and progress
 * bar to RecyclerListContentHandler, which handles viewModel.wifiList together with a lambda
 * calling viewModel.syncWifiList(wifiManager).
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.wifilist

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.databinding.FragmentCameraConnectionWifiListBinding
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.wificonnector.CameraWifiConnectorViewModel
import ru.dortavo.smarthome.features.devices.manager.wifi.WifiManagerApi
import ru.dortavo.smarthome.features.devices.manager.wifi.wifiManagerApi

class AddCameraWifiListFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the parent fragment, so this sheet and its parent use the same view model
     * instance; requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    private val viewModel: CameraWifiConnectorViewModel by viewModels(::requireParentFragment)

    private val binding: FragmentCameraConnectionWifiListBinding by viewBinding(FragmentCameraConnectionWifiListBinding::class.java)

    private val wifiManager: WifiManagerApi by wifiManagerApi()

    private val contentAdapter = GroupieAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_camera_connection_wifi_list, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The bottom-sheet container only exists once the dialog is shown, so expansion is
            // deferred to this listener; the !! throws if design_bottom_sheet is not found.
            setOnShowListener {
                val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                // collapsed height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureToolbar()
        // Only direct LinearLayout children of the error view lose their background; deeper
        // descendants keep theirs.
        binding.error.children.filterIsInstance<LinearLayout>().forEach { it.background = null }
        configureRecycler()
        super.onViewCreated(view, savedInstanceState)
    }

    // region configureToolbar
    private fun configureToolbar() {
        binding.secToolbarRoot.title = getString(R.string.camera_connection_wifi_name_title)
        binding.secToolbarRoot.backIconEnabled = false
        binding.secToolbarRoot.setBackgroundResource(R.color.security_modal_background)
    }
    // endregion

    // region configureRecycler
    private fun configureRecycler() {
        binding.devices.apply {
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(this@AddCameraWifiListFragment.context)
            // The guard stops a second decoration being stacked on the same RecyclerView if this
            // runs again; the decoration only targets item_text rows, the layout SimpleTextUi
            // uses.
            if (binding.devices.itemDecorationCount == 0) {
                binding.devices.addItemDecoration(
                    SectionCardLayerDecoration(requireContext(), viewTypes = *intArrayOf(R.layout.item_text))
                )
            }
        }
        binding.devices.visibility = View.VISIBLE

        RecyclerListContentHandler(
            viewLifecycleOwner,
            contentAdapter,
            binding.devices,
            binding.error,
            binding.pb,
            null,
            { viewModel.syncWifiList(wifiManager) }
        ).handle(viewModel.wifiList)
    }
    // endregion
}
