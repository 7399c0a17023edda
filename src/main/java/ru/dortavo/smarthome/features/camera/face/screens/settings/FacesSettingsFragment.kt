/*
 * Builds the faces settings screen: a toolbar menu, a grouped list and a feature switch, with
 * every user action forwarded to FacesSettingsViewModel. In onViewCreated,
 * RecyclerListContentHandler is given the adapter, the list, the empty-state view and the progress
 * bar, and follows viewModel.state. A separate collection of featureSwitchState drives the switch
 * and the description text.
 */
package ru.dortavo.smarthome.features.camera.face.screens.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.handleState
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.databinding.FragmentFacesSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class FacesSettingsFragment :
    BaseFragment<FacesSettingsViewModel>(
        viewModelClass = FacesSettingsViewModel::class,
        layoutId = R.layout.fragment_faces_settings
    ) {
    private val binding: FragmentFacesSettingsBinding by viewBinding(FragmentFacesSettingsBinding::class.java)
    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            nbFacesSettings.setOnMenuItemClickListener {
                viewModel.onMenuClick()
            }

            rvFacesSettingsGroup.adapter = adapter
            // The decoration gets only item_cell_counter_with_data as a view type, so it is
            // limited to rows built from that layout.
            rvFacesSettingsGroup.addItemDecoration(
                SectionCardLayerDecoration(
                    context = context,
                    viewTypes = *intArrayOf(R.layout.item_cell_counter_with_data)
                )
            )

            // One view slot is passed as null, and errorAction retries by calling
            // viewModel.sync().
            RecyclerListContentHandler(
                viewLifecycleOwner,
                adapter,
                rvFacesSettingsGroup,
                esFacesSettings,
                pbFacesSettings,
                null,
                errorAction = { viewModel.sync() }
            ).handle(viewModel.state)

            swFaces.setOnSwitchClickListener {
                viewModel.onFacesSwitchClick()
            }

            // A null state hides the description, and the same state, null included, goes
            // unchanged to swFaces.handleState.
            viewModel.featureSwitchState.collectOnStart { state ->
                tvFacesSettingsDescription.isVisible = state != null
                swFaces.handleState(state)
            }
        }
    }
}
