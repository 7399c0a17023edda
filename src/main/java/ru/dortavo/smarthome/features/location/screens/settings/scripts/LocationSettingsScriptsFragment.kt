/*
 * Shows the location's scripts in a recycler. After the base fragment sets up the view, it
 * attaches a Groupie adapter and passes the recycler, an error view, a progress bar and a retry
 * lambda that calls sync to a content handler observing the view model's state.
 */
package ru.dortavo.smarthome.features.location.screens.settings.scripts

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.databinding.FragmentLocationSettingsScriptsBinding
import ru.dortavo.smarthome.features.location.LocationApiHolder

class LocationSettingsScriptsFragment : BaseFragment<LocationSettingsScriptsViewModel>(
    LocationSettingsScriptsViewModel::class,
    R.layout.fragment_location_settings_scripts
) {

    private val binding: FragmentLocationSettingsScriptsBinding by viewBinding(CreateMethod.BIND)

    /**
     * Created with the fragment rather than the view, so the same adapter survives view recreation
     * and is reattached in onViewCreated.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        // Fills this fragment's injected fields from the location feature's shared screen
        // component.
        LocationApiHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLocationSettingsScripts.adapter = adapter
        RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            binding.rvLocationSettingsScripts,
            binding.locationSettingsScriptsError,
            binding.pbLocationSettingsScripts,
            null,
            { viewModel.sync() }
        ).handle(viewModel.state)
    }
}
