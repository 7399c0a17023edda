/*
 * Shows a help list of four camera indicator cases, each row leading to a screen from
 * AddCameraFlowNavigationEvents.Help. The fragment reads the camera type from its own arguments,
 * and the view model loads the connection info. Each value the view model emits rebuilds the list
 * with a new Help made from that info and the camera type. Tapping a row hands the chosen screen
 * to the view model's onNavigationEvent.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help

import android.os.Bundle
import android.view.View

import kotlin.reflect.KClass

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.AddCameraFlowNavigationEvents

abstract class AbstractHelpFragment<VM : CameraConnectionHelpViewModel>(
    viewModelClass: KClass<VM>,
) : BaseCameraConnectionFragment<VM>(viewModelClass) {

    override val titleRes: Int = R.string.add_camera_help_title

    /**
     * Read from the same "ARG_CAMERA_TYPE" key that the view model reads in obtainArguments. With
     * no arguments or no value for the key, fromString gives MTS_LANDEDEX.
     */
    protected val cameraType: CameraType by lazy {
        CameraType.fromString(
            arguments?.getString("ARG_CAMERA_TYPE"),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        binding.configureToolbar(R.string.add_camera_help_title)
        // All three control arguments are null and the footer is turned off, so the list rows are
        // the screen's actions.
        binding.configureControls(
            null,
            null,
            null,
            hasFooter = false,
        )
        // The decoration covers only the help row layout, the same id IssueCaseItem returns from
        // getLayout, so a changed layout id must be changed in both places.
        binding.configureRecycler(
            itemDecoration = SectionCardLayerDecoration(
                context = requireContext(),
                offset = SectionCardLayerDecoration.HorizontalPadding.EMPTY,
                viewTypes = *intArrayOf(
                    R.layout.item_camera_connection_help,
                ),
            ),
        )
        binding.showRecyclerBackground()
        // connectionInfo is a StateFlow that starts at null, so Help can first be built with null
        // info before the provider answers. Each later value replaces the whole list.
        viewModel.connectionInfo.collectOnStart {
            fillContent(AddCameraFlowNavigationEvents.Help(it, cameraType))
        }
    }

    /**
     * Rows appear in this order: blinks green, glows green, blinks red, turned off. Each call
     * passes all four rows.
     */
    private fun fillContent(
        navigationEvents: HelpNavigationEvents,
    ) {
        contentAdapter.update(
            listOf(
                IssueCaseItem(
                    getString(R.string.camera_connection_help_blinks_green),
                ) {
                    viewModel.onNavigationEvent(
                        navigationEvents.cameraBlinksGreenSuggestionClicked(),
                    )
                },
                IssueCaseItem(
                    getString(R.string.camera_connection_help_glows_green),
                ) {
                    viewModel.onNavigationEvent(
                        navigationEvents.cameraGlowsGreenSuggestionClicked(),
                    )
                },
                IssueCaseItem(
                    getString(R.string.camera_connection_help_blinks_red),
                ) {
                    viewModel.onNavigationEvent(
                        navigationEvents.cameraBlinksRedSuggestionClicked(),
                    )
                },
                IssueCaseItem(
                    getString(R.string.camera_connection_help_turned_off),
                ) {
                    viewModel.onNavigationEvent(
                        navigationEvents.cameraTurnedOffSuggestionClicked(),
                    )
                },
            ),
        )
    }
}
