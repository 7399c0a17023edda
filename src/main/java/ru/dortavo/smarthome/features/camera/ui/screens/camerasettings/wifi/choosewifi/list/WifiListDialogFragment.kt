/*
 * Shows a bottom sheet dialog that opens fully expanded and lists the rows held by
 * WifiListDialogViewModel in a RecyclerView. The list comes from the view model's state flow.
 * RecyclerListContentHandler collects that flow and drives the Groupie adapter, the error view and
 * the progress bar. The fragment itself keeps no list state beyond the adapter.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list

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
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class WifiListDialogFragment :
    BaseBottomSheetDialogFragment<WifiListDialogViewModel>(
        WifiListDialogViewModel::class,
        R.layout.fragment_wifi_list
    ) {
    private val binding by viewBinding(FragmentWifiListBinding::class.java)
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // This listener runs when the dialog is shown, which is when the sheet container is looked
        // up. skipCollapsed together with STATE_EXPANDED makes the sheet open at full height
        // rather than at the collapsed peek height.
        dialog.setOnShowListener {
            val parentLayout = this.dialog?.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            behaviour.skipCollapsed = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The count check stops a repeated onViewCreated on the same RecyclerView from stacking a
        // second card decoration.
        if (binding.rvItems.itemDecorationCount == 0) {
            binding.rvItems.addItemDecoration(
                SectionCardLayerDecoration(
                    requireContext(),
                    viewTypes = *intArrayOf(R.layout.item_text)
                )
            )
        }

        binding.rvItems.adapter = adapter
        // The handler collects viewModel.state within viewLifecycleOwner and hands it the list,
        // error and progress views. The trailing lambda is empty.
        RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            binding.rvItems,
            binding.error,
            binding.pb,
            null
        ) {}.handle(viewModel.state)
    }

}
