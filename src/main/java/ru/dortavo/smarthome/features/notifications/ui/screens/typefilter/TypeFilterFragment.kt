/*
 * A modal screen that lists notification types to filter by. The view model takes a request code
 * from the parent fragment's arguments and the filter state from this fragment's own arguments. It
 * then supplies the rows, which the adapter shows as a list with dividers. Pressing the button
 * applies the filter and closes the modal page.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.typefilter

import android.os.Bundle
import android.view.View
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentTypeFilterBinding
import ru.dortavo.smarthome.features.notifications.NotificationsComponentHolder

class TypeFilterFragment :
    BaseFragment<TypeFilterViewModel>(
        viewModelClass = TypeFilterViewModel::class,
        layoutId = R.layout.fragment_type_filter
    ) {

    private val binding by viewBinding(FragmentTypeFilterBinding::class.java)
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        NotificationsComponentHolder.screenComponent.inject(this)
    }

    override fun handleArguments() {
        // The parent may be missing or have no arguments, in which case null is passed on.
        viewModel.getRequestCode(parentFragment?.arguments)
        viewModel.takeArguments(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTypes.adapter = adapter
        binding.rvTypes.addItemDecoration(TypeFilterDecoration(requireContext()))
        // setFilter is called before the page is dismissed, so the choice is handed over while
        // this fragment still exists.
        binding.btnTypeFiltersShow.setOnSingleClickListener {
            viewModel.setFilter()
            dismissMTSModalPage()
        }
        // Each emitted list replaces the adapter's contents through update.
        collectOnStart(viewModel.filters) { items -> adapter.update(items) }
    }

}
