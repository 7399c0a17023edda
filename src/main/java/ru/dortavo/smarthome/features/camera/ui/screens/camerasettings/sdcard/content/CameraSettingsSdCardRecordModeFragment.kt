/*
 * Shows the SD card record modes as a radio list and hands the picked mode back through the view
 * model. The view model receives the parent fragment's arguments, emits the list of groups that
 * the adapter renders, and the button asks it to save.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content

import android.os.Bundle
import android.view.View
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentCameraSdCardRecordModeBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CameraSettingsSdCardRecordModeFragment : BaseFragment<CameraSettingsSdCardRecordModeViewModel>(
    CameraSettingsSdCardRecordModeViewModel::class,
    R.layout.fragment_camera_sd_card_record_mode
) {

    private val binding: FragmentCameraSdCardRecordModeBinding by viewBinding(FragmentCameraSdCardRecordModeBinding::class.java)
    private val groupieAdapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCameraSettingsSdCardRecordMode.adapter = groupieAdapter
        viewModel.listItems.collectOnStart { groupieAdapter.updateAsync(it) }
        binding.btnCameraSettingsSdCardRecordMode.setOnSingleClickListener { viewModel.save() }
    }

    /**
     * Arguments are read from the parent fragment, not from this one. When the parent or its
     * arguments are null, takeArguments is never called.
     */
    override fun handleArguments() {
        parentFragment
            ?.arguments
            ?.let(viewModel::takeArguments)
    }
}
