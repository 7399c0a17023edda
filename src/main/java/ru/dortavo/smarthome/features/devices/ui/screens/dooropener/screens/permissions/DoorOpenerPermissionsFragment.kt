/*
 * Shows a permission prompt for the door opener, filled from the view model's UI state, and
 * settles it when the screen resumes. The buttons either open system settings or close the prompt.
 * When the user comes back, onResume checks the microphone grant or the stored full screen intent
 * flag to decide whether to start the call or close the screen.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions

import android.Manifest
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.databinding.FragmentDoorOpenerPermissionsBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DoorOpenerPermissionsFragment :
    BaseFragment<DoorOpenerPermissionsViewModel>(
        DoorOpenerPermissionsViewModel::class,
        R.layout.fragment_door_opener_permissions
    ) {

    private val binding: FragmentDoorOpenerPermissionsBinding by viewBinding(
        FragmentDoorOpenerPermissionsBinding::class.java
    )

    @Inject
    lateinit var permissionRequester: PermissionRequester

    override fun injectDependencies() = DevicesComponentHolder.screenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each emitted state rebinds the texts and replaces both click listeners, so the
            // buttons always run the actions of the latest state.
            collectOnStart(viewModel.permissionsUiFlow) { ui ->
                ivDoorOpenerPermissionsIcon.setImageResource(ui.icon)
                tvDoorOpenerPermissionsTitle.setText(ui.title)
                tvDoorOpenerPermissionsMessage.setText(ui.message)
                btnDoorOpenerPermissionsPermit.setText(ui.primaryButtonText)
                btnDoorOpenerPermissionsPermit.setOnSingleClickListener { ui.primaryButtonAction() }
                btnDoorOpenerPermissionsSkip.setOnSingleClickListener { ui.secondaryButtonAction() }
            }
        }
    }

    /**
     * The check runs before super.onResume. A granted microphone starts the call with the mic on.
     * Every other case, including a still denied microphone, goes to the full screen intent check.
     */
    override fun onResume() = with(viewModel) {
        if (
            permissionType == DoorOpenerPermissionsUi.PermissionType.MICROPHONE_PERMISSION &&
            permissionRequester.checkPermission(Manifest.permission.RECORD_AUDIO)
        ) {
            startCall(true)
        } else {
            checkFSIPermissionRequest()
        }
        Unit
    }.also { super.onResume() }
}
