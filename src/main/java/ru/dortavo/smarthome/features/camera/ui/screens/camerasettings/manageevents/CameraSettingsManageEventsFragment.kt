/*
 * Shows the camera event-management settings as a list and keeps its header in step with
 * view-model state. The view is set up first: a vertical RecyclerView backed by one GroupieAdapter
 * and a card decoration. A content handler is then built over that same adapter, with the view
 * model's onAction as its callback. Each collected state first sets the toolbar title and the
 * section description by camera type, then goes to the handler that was given the adapter.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents

import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.xwray.groupie.GroupieAdapter

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.kit.mtscelltext.MtsCellTextUi
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsManageEventsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.CameraSettingsMapper
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsDataUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.views.CameraSettingsCheckboxUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content.CameraSettingsManageEventsContentHandler

class CameraSettingsManageEventsFragment : BaseFragment<CameraSettingsManageEventsViewModel>(
    viewModelClass = CameraSettingsManageEventsViewModel::class,
    layoutId = R.layout.fragment_camera_settings_manage_events
) {

    private val binding by viewBinding<FragmentCameraSettingsManageEventsBinding>()
    /**
     * Created with the fragment and shared by the list and the content handler.
     */
    private val adapter = GroupieAdapter()
    override fun injectDependencies() = CameraComponentHolder.screenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvCameraSettingsManageEvents) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CameraSettingsManageEventsFragment.adapter
            // Draws card backgrounds only behind items whose view type is one of the three listed
            // layout ids, using a 12 dp value converted to pixels.
            addItemDecoration(
                SectionCardLayerDecoration(
                    context,
                    12f.fromDpToPx(),
                    viewTypes = *intArrayOf(
                        CameraSettingsCheckboxUi.layoutId,
                        CameraSettingsDataUI.layoutId,
                        MtsCellTextUi.layoutId
                    )
                ).also {
                    // Card shapes are filled with the secondary background color and anti-aliased
                    // so their edges render smoothly.
                    it.changeWidgetShapeColor(
                        Paint().apply {
                            color = context.getColor(R.color.background_secondary)
                            isAntiAlias = true
                        }
                    )
                }
            )
        }

        // Bound to viewLifecycleOwner so its work follows the view's lifecycle rather than the
        // fragment's.
        val handler = CameraSettingsManageEventsContentHandler(
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            context = binding.getContext(),
            cameraSettingsMapper = CameraSettingsMapper(binding.getContext()),
            onAction = viewModel::onAction
        )
        viewModel.state.collectOnStart {
            // Content may be null, so the camera type passed here may also be null.
            val isZentarix = CameraType.isZentarixCamera(it.content?.cameraType)
            binding.tlbCameraSettingsManageEvents.title = getString(
                    if (isZentarix) R.string.camera_settings_events_detection
                    else R.string.camera_settings_event_management
                )

            // The section description is shown only for Zentarix cameras and hidden otherwise.
            binding.sectionDescriptionCameraSettingsManageEvents.isVisible = isZentarix

            handler.handle(it)
        }
    }
}
