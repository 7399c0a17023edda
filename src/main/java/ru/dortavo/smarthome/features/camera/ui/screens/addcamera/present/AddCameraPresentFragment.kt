/*
 * Shows a camera presentation screen whose picture and record-feature text depend on the camera
 * type read from the "data" argument. The close icon, the main button and the back press all call
 * the view model's closeScreen. While that call runs, the view model's loading flow makes the
 * button show a loader.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present

import android.os.Build
import android.os.Bundle
import android.view.View

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.databinding.FragmentAddCameraPresentBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

class AddCameraPresentFragment : BaseFragment<AddCameraPresentViewModel>(
    AddCameraPresentViewModel::class,
    R.layout.fragment_add_camera_present
), OnBackPressedHandler {

    private val binding by viewBinding(FragmentAddCameraPresentBinding::class.java)

    override fun injectDependencies() {
        CameraComponentHolder.cameraFlowScreenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivAddCameraPresentClose.setOnSingleClickListener { viewModel.closeScreen() }
            btnAddCameraPresentGreat.setOnSingleClickListener { viewModel.closeScreen() }
            // Each branch sets the picture and the record text. getCameraType throws before this
            // point if no Args can be read, so the screen fails instead of showing default
            // content.
            when (getCameraType()) {
                CameraType.MTS_LANDEDEX, CameraType.MTS_BACKEND_AI,
                CameraType.PTZ_BACKEND_AI, CameraType.LEG_ZENTARIX -> {
                    ivAddCameraPresentCamera.setImageResource(R.drawable.ic_camera_round)
                    tvAddCameraPresentRecord.setText(R.string.camera_present_function_record_sound_and_movement)
                }

                CameraType.BATTERY_LANDEDEX, CameraType.BATTERY_BACKEND_AI -> {
                    ivAddCameraPresentCamera.setImageResource(R.drawable.ic_camera_battery_round)
                    tvAddCameraPresentRecord.setText(R.string.camera_present_function_record_movement)
                }
            }
        }
        // Only the non-settings path of closeScreen sets loading to true. It resets loading on
        // both success and failure, so the loader is removed even when the check fails.
        collectOnStart(viewModel.isLoading()) { isLoading ->
            with(binding.btnAddCameraPresentGreat) {
                if (isLoading) {
                    enableLoader()
                } else {
                    disableLoader()
                }
            }
        }
    }

    /**
     * Returns true so the press counts as handled. Where to go next is left to closeScreen, the
     * same as for the two buttons.
     */
    override fun onBackPressed(): Boolean {
        viewModel.closeScreen()
        return true
    }

    /**
     * From API 33 on, the class-typed getParcelable overload is used and the older untyped one is
     * used below it. A missing bundle, a missing key or a null type ends in error(), which throws
     * IllegalStateException.
     */
    private fun getCameraType(): CameraType {
        val args = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", CameraScreens.CameraPresent.Args::class.java)
            } else {
                it.getParcelable<CameraScreens.CameraPresent.Args>("data")
            }
        }
        return args?.cameraType ?: error("Wrong camera type")
    }
}
