/*
 * Shows a full-screen bottom sheet for editing the devices of a security script. The device list
 * comes from the parent fragment's shared view model and is handed to a local view model, which
 * drives the list, the confirm button and the events. When the local view model emits
 * ApplyDevicesUpdate, its devices go to the shared view model's updateScript and the sheet closes.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings.script_crud

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.databinding.FragmentSecurityScriptCrudBinding
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.SecurityScriptSettingsViewModel
import ru.dortavo.smarthome.features.security.settings.utils.setFullscreen
import ru.dortavo.smarthome.features.security.settings.utils.updateState

class ScriptCrudFragment : BottomSheetDialogFragment(), FlowLifecycleBinder {

    /**
     * viewLifecycleOwner throws outside the view's lifetime, so this getter is only valid between
     * onCreateView and onDestroyView.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /**
     * Scoped to the parent fragment, so its state is shared with the screen that opened this
     * sheet; requireParentFragment throws if there is no parent fragment.
     */
    private val sharedViewModel by viewModels<SecurityScriptSettingsViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Scoped to this sheet, so its state is dropped when the sheet is destroyed.
     */
    private val localViewModel by viewModels<ScriptCrudViewModel>(
        ownerProducer = { this }
    )

    private val binding by viewBinding<FragmentSecurityScriptCrudBinding>()

    private val devicesAdapter = GroupieAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_security_script_crud, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The full-screen setting is applied only once the dialog is shown.
        dialog.setOnShowListener {
            setFullscreen(true)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        obtainCachedData()
        configureRecycler()

        configureToolbar()
        configureConfirmButton()
        // Only ApplyDevicesUpdate is handled; every other event is ignored.
        collectOnStart(localViewModel.events) {
            when (it) {
                is ScriptCrudEvents.ApplyDevicesUpdate -> {
                    sharedViewModel.updateScript(it.devices)
                    dismiss()
                }

                else -> Unit
            }
        }
    }

    private fun configureConfirmButton() {
        // The local copy lets the lambdas below capture this view's binding instance.
        val binding = binding
        collectOnStart(localViewModel.uiState) {
            binding.confirmButton.updateState(it)
        }
        collectOnStart(localViewModel.state) {
            // The button is hidden whenever the state reports work in progress.
            binding.confirmButton.isVisible = !it.isInProgress
        }
    }

    private fun configureToolbar() {
        binding.secToolbarRoot.apply {
            setOnBackIconClickListener {
                dismiss()
            }
            setBackgroundResource(R.color.security_modal_background)
        }
    }

    /**
     * A null list is skipped, and each non-null emission initialises the local view model again.
     */
    private fun obtainCachedData() = collectOnStart(sharedViewModel.allDevices) { list ->
        list?.let { localViewModel.initDevices(it) }
    }

    private fun configureRecycler() = binding.run {
        devices.adapter = devicesAdapter
        devices.layoutManager = LinearLayoutManager(context)
        // The check stops a second decorator from being added if the same RecyclerView is
        // configured again.
        if (devices.itemDecorationCount == 0) {
            devices.addItemDecoration(ScriptCrudItemDecorator())
        }
        // The handler gets the adapter, the list, the error view, pb and the local state flow. Its
        // callback asks the shared view model to sync.
        RecyclerListContentHandler(
            viewLifecycleOwner,
            devicesAdapter,
            devices,
            error,
            pb,
            null,
            {
                sharedViewModel.sync()
            }
        ).handle(localViewModel.state)
    }
}
