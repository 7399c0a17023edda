/*
 * A screen listing SOS locations in a RecyclerView. The view model's state is handed to an
 * anonymous ContentHandler tied to the view lifecycle. That handler switches between a progress
 * bar and the list, and passes finished content to a Groupie adapter. The adapter lives as long as
 * the fragment, while the binding and the list view follow the view lifecycle.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.location

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.VerticalSpaceDecoration
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentSosLocationBinding
import ru.dortavo.smarthome.features.sos.SosComponentHolder

class SosLocationFragment : BaseFragment<SosLocationViewModel>(
    SosLocationViewModel::class,
    ru.dortavo.smarthome.R.layout.fragment_sos_location
) {
    private val binding: FragmentSosLocationBinding by viewBinding(CreateMethod.BIND)
    /**
     * Created once per fragment instance, so it keeps its items across view recreation;
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        SosComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rvSosLocation.adapter = adapter
            // onViewCreated runs on every view creation, and each run adds one decoration to the
            // freshly created RecyclerView.
            rvSosLocation.addItemDecoration(VerticalSpaceDecoration(8))
        }

        object : ContentHandler<List<Group>> {
            /**
             * The view lifecycle owner is supplied, which ties handling to the view whose binding
             * the callbacks touch.
             */
            override val lifecycleOwner: LifecycleOwner
                get() = viewLifecycleOwner

            override fun showContent(
                isInProgress: Boolean,
                content: List<Group>
            ) {
                if (isInProgress) {
                    showProgress()
                } else {
                    binding.rvSosLocation.show()
                    binding.pbSosLocation.hide()
                    // update diffs the new groups against the current ones through the items'
                    // isSameAs and hasSameContentAs.
                    adapter.update(content)
                }
            }

            override fun showProgress() {
                binding.rvSosLocation.hide()
                binding.pbSosLocation.show()
            }

        }.handle(viewModel.state)
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed view be released while the fragment-scoped
        // adapter lives on.
        binding.rvSosLocation.adapter = null
        super.onDestroyView()
    }
}
