/*
 * Shows the locations list with an add button and an error block. On view creation it wires the
 * adapter, the decoration and the click handlers, then passes the view model's state to an
 * anonymous content handler. Progress hides the list and the error and puts a loader on the add
 * button. Content updates the adapter and restores the button. Empty is shown as content with no
 * groups, and errors go back to the view model. Arguments are taken from the parent fragment.
 */
package ru.dortavo.smarthome.features.location.screens.choose

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentChooseLocationBinding
import ru.dortavo.smarthome.features.location.LocationApiHolder

class ChooseLocationFragment :
    BaseFragment<ChooseLocationViewModel>(ChooseLocationViewModel::class, R.layout.fragment_choose_location) {
    private val binding by viewBinding(FragmentChooseLocationBinding::class.java)
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        LocationApiHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()
        binding.rvLocations.adapter = adapter
        // The guard keeps a single decoration if this runs again for the same list, since a second
        // one would paint the background and the dividers twice.
        if (binding.rvLocations.itemDecorationCount == 0) {
            binding.rvLocations.addItemDecoration(ChooseLocationDecoration(requireContext()))
        }
        binding.btnAddLocation.setOnSingleClickListener {
            viewModel.onCreateNewLocation()
        }
        binding.error.children.filterIsInstance<LinearLayout>().forEach {
            it.setBackground(null)
        }
        binding.error.primaryButton.setOnSingleClickListener { viewModel.sync() }
        object : ContentHandler<List<Group>> {
            override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

            override fun showContent(isInProgress: Boolean, content: List<Group>) {
                if (isInProgress) {
                    showProgress()
                    return
                }

                // The error block is hidden here as well, so a successful load after a failure
                // clears it.
                binding.error.hide()
                binding.rvLocations.show()
                adapter.update(content)
                binding.btnAddLocation.show()
                binding.btnAddLocation.disableLoader()
            }

            override fun showEmpty() {
                // An empty list reuses the content path, so the adapter is cleared and the add
                // button stays usable.
                showContent(isInProgress = false, emptyList())
            }

            override fun showProgress() {
                binding.error.hide()
                binding.rvLocations.hide()
                binding.btnAddLocation.show()
                binding.btnAddLocation.enableLoader()
            }

            /**
             * The error block is not shown from here; showing the error is left to the view model.
             */
            override fun showError(error: Throwable) {
                viewModel.showError()
            }
        }.handle(viewModel.state)
    }

    override fun handleArguments() {
        // Arguments come from the parent fragment's bundle; with no parent or no arguments, the
        // view model receives nothing.
        parentFragment?.arguments?.let {
            viewModel.takeArguments(it)
        }
    }
}
