/*
 * Shows the account options screen. The view model's state flow supplies a list of Groupie groups,
 * and each emission goes to one adapter that is attached to the RecyclerView only while the view
 * exists.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.crud

import android.os.Bundle
import android.view.View
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentAccountCrudBinding
import ru.dortavo.smarthome.features.profile.ProfileComponentHolder

class AccountCrudFragment :
    BaseFragment<AccountCrudViewModel>(
        viewModelClass = AccountCrudViewModel::class,
        layoutId = R.layout.fragment_account_crud,
    ) {

    private val binding by viewBinding(FragmentAccountCrudBinding::class.java)
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        ProfileComponentHolder.getScreenComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a fragment field and outlives each view, so it is attached here and
        // detached again in onDestroyView.
        binding.rvAccountCrudOptions.adapter = adapter
        viewModel.state.collectOnStart { renderState(it) }
    }

    override fun onDestroyView() {
        // Detaching before super lets the destroyed RecyclerView be released, because the adapter
        // field lives as long as the fragment.
        binding.rvAccountCrudOptions.adapter = null
        super.onDestroyView()
    }

    private fun renderState(state: List<Group>) {
        // updateAsync compares the new list with the current one off the main thread before
        // applying the changes.
        adapter.updateAsync(state)
    }
}
