/*
 * Shows a camera's SD-card settings as a Groupie list inside the shared camera settings layout.
 * onViewCreated sets the toolbar title, attaches the adapter and a card decoration to the
 * recycler, and then starts content handling. A list content handler takes the view model's state
 * and drives the adapter, the empty view and the progress view. It also sends item clicks back to
 * the view model. A separate close-dialog flow dismisses the modal card.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard

import android.os.Bundle
import android.view.View

import com.xwray.groupie.GroupieAdapter

import androidx.recyclerview.widget.LinearLayoutManager

import ru.telvolin.design.dismissMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerNoDividersDecoration
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CameraSettingsSdCardFragment :
    BaseFragment<CameraSettingsSdCardViewModel>(
        CameraSettingsSdCardViewModel::class,
        R.layout.fragment_camera_settings,
    ) {

    private val binding by viewBinding(FragmentCameraSettingsBinding::class.java)
    /**
     * The adapter is created once per fragment instance, so a recreated view reattaches the same
     * adapter in initializeRecyclerView.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeToolbar()
        initializeRecyclerView()
        handleContentUpdates()
    }

    private fun initializeToolbar() {
        with(binding.toolbar) {
            title = getString(R.string.camera_settings_sd_card)
        }
    }

    private fun initializeRecyclerView() {
        with(binding.rvContent) {
            // The label is needed because inside with(binding.rvContent) a plain adapter would
            // mean the RecyclerView's own property.
            adapter = this@CameraSettingsSdCardFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // The predicate gets an item's view type, which for Groupie items is by default its
            // layout id, and returns true only for the four layouts listed.
            addItemDecoration(
                SectionCardLayerNoDividersDecoration(
                    context,
                    SectionCardLayerDecoration.HorizontalPadding.DP_16
                ) { viewType ->
                    viewType in intArrayOf(
                        R.layout.item_settings_data,
                        R.layout.item_camera_settings_sd_card_capacity,
                        R.layout.item_camera_info,
                        R.layout.item_camera_settings_switch,
                    )
                }
            )
        }
    }

    private fun handleContentUpdates() {
        // The handler is bound to viewLifecycleOwner rather than the fragment, and every clicked
        // model goes to viewModel.onItemClick.
        CameraSettingsSdCardListContentHandler(
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            recycler = binding.rvContent,
            emptyView = binding.error,
            progressView = binding.progress,
            onClick = { model -> viewModel.onItemClick(model) }
        ).handle(viewModel.state)
        // Every emission of closeDialogFlow dismisses the modal card, whatever value it carries.
        collectOnStart(viewModel.closeDialogFlow) {
            dismissMTSModalCard()
        }
    }
}
