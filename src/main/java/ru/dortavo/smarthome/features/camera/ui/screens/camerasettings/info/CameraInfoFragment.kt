/*
 * Shows a camera's or device's info screen as a Groupie list and runs the firmware update dialogs
 * over it. State from CameraInfoViewModel goes to CameraInfoContentHandler, which fills the
 * adapter, and also picks the toolbar title. One-shot events open, swap or dismiss the modal
 * update cards. Back presses and toolbar clicks go to the view model, and the fragment only lays
 * out the list.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.xwray.groupie.GroupieAdapter

import javax.inject.Inject

import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.findMTSModalCard
import ru.telvolin.design.SimpleMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.groupie.decorator.FooterDecoration
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.groupie.model.CellWithIconOrArrowUi
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.FragmentCameraInfoBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.content.CameraFirmwareInfoUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.content.CameraInfoContentHandler
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.content.CameraInfoUi
import ru.dortavo.smarthome.features.camera.ui.widgets.firmware.showCameraUpdateDialog
import ru.dortavo.smarthome.features.camera.ui.widgets.firmware.showCameraUpdateErrorDialog

class CameraInfoFragment :
    BaseFragment<CameraInfoViewModel>(
        CameraInfoViewModel::class,
        R.layout.fragment_camera_info
    ),
    OnBackPressedHandler {

    @Inject
    lateinit var copyToClipboardHandler: CopyToClipboardHandler

    private val binding by viewBinding(FragmentCameraInfoBinding::class.java)
    private val adapter = GroupieAdapter()

    private var contentHandler: CameraInfoContentHandler? = null

    /**
     * Dependencies must be injected before copyToClipboardHandler is read in onViewCreated, since
     * a lateinit field that is never set throws on access.
     */
    override fun injectDependencies() =
        CameraComponentHolder.screenComponent.inject(this)

    /**
     * Returning true consumes the back press, so the view model alone decides where navigation
     * goes.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnBackIconClickListener {
            viewModel.goBack()
        }

        // The activity is cast only when the update button is clicked, not when the callback is
        // built.
        val updateFirmwareCallback = {
            showCameraUpdateDialog(activity as AppCompatActivity, viewModel::updateFirmware)
        }

        contentHandler = CameraInfoContentHandler(
            this,
            adapter = adapter,
            onUpdateClick = updateFirmwareCallback,
            copyToClipboardHandler = copyToClipboardHandler,
        )

        val parcelableArgs = arguments?.let {
            // From API 33 (TIRAMISU) the typed getParcelable overload is used. Older versions fall
            // back to the deprecated generic one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", CameraScreens.CameraInfo.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<CameraScreens.CameraInfo.Args>("data")
            }
        }
        // Without "data" arguments the method stops here. The list then gets no adapter and no
        // decorations, and neither state nor events are ever collected.
        parcelableArgs ?: return

        with(binding.rvProperties) {
            adapter = this@CameraInfoFragment.adapter
            // Registers footer sizing for the button row (64dp tall) and the firmware-updating
            // item (240dp tall), each with at least 20dp of top offset.
            addItemDecoration(
                FooterDecoration(
                    FooterDecoration.ViewTypeData(
                        viewType = ButtonUI.layoutId(),
                        height = fromDpToPx(64),
                        minTopOffset = fromDpToPx(20),
                    ),
                    FooterDecoration.ViewTypeData(
                        viewType = R.layout.item_camera_firmware_updating,
                        height = fromDpToPx(240),
                        minTopOffset = fromDpToPx(20),
                    )
                )
            )
            // Card decoration and both collectors are attached only while a context is available.
            context?.let { ctx ->
                val itemViewTypes = intArrayOf(
                    CellWithIconOrArrowUi.getLayoutId(),
                    CameraInfoUi.layoutId,
                    CameraFirmwareInfoUi.layoutId,
                )
                addItemDecoration(SectionCardLayerDecoration(ctx, viewTypes = *itemViewTypes))

                // Events are collected before state. Both are wired only after the adapter and
                // decorations are in place, so the first state renders into a ready list.
                viewModel.event.collectOnStart(::renderEvent)
                viewModel.state.collectOnStart(::handleState)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler holds the fragment and adapter. Clearing it lets handleState skip any state
        // that arrives after the view is gone.
        contentHandler = null
    }

    private fun handleState(state: CameraInfoViewModel.CameraInfoState) {
        contentHandler?.run { handle(ContentState(content = state)) }
        // Picks the title by camera type. MTS_BACKEND_AI or PTZ_BACKEND_AI shows the "device info"
        // string, and every other type, including null, shows "camera info".
        val title = when (state.cameraType) {
            in listOf(CameraType.MTS_BACKEND_AI, CameraType.PTZ_BACKEND_AI) -> {
                getString(R.string.camera_settings_device_info)
            }
            else -> {
                getString(R.string.camera_settings_camera_info)
            }
        }
        binding.toolbar.title = title
    }

    private fun renderEvent(event: CameraInfoViewModel.Event) {
        when (event) {
            is CameraInfoViewModel.Event.RetryUpdate, is CameraInfoViewModel.Event.ShowUpdateFromLive -> {
                showCameraUpdateDialog(appCompatActivity, viewModel::updateFirmware)
            }

            is CameraInfoViewModel.Event.Error -> {
                // Any open card is closed first, so the error dialog replaces it and does not
                // stack on top of it.
                dismissMTSModalCard()
                showCameraUpdateErrorDialog(appCompatActivity, event.cameraName) {
                    // Retrying closes the error dialog before the view model starts the update
                    // again.
                    dismissMTSModalCard()
                    viewModel.retryUpdate()
                }
            }

            is CameraInfoViewModel.Event.EnableDialogLoader -> enableUpdateDialogLoader()

            is CameraInfoViewModel.Event.CloseDialog -> dismissMTSModalCard()
        }
    }

    /**
     * Puts the update card into a busy state and hides its cancel button. If no modal card is
     * open, nothing happens.
     */
    private fun enableUpdateDialogLoader() {
        (findMTSModalCard() as SimpleMTSModalCard?)?.run {
            primaryButton?.enableLoader()
            cancelButton?.visibility = View.GONE
        }
    }
}
