/*
 * Shows the new-entity choices as a grid inside the modal page and keeps the page header in step
 * with the view model. onViewCreated attaches the Groupie adapter, a margin decoration and a span
 * lookup before calling super. It then collects the view model's content, and each emission
 * replaces the list items and, when a toolbar model is present, rewrites the modal page's title
 * and subtitle. featureToggle is filled by injectDependencies and must be injected before
 * onViewCreated reads it.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import ru.telvolin.design.findMTSModalPage
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.view.toolbar.NavBarUi
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentNewEntityBinding
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.CategoryViewType
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.ChooseDeviceCategoryDecorator
import ru.dortavo.smarthome.features.home.HomeComponentHolder

class NewEntityFragment : BaseFragment<NewEntityViewModel>(
    viewModelClass = NewEntityViewModel::class,
    layoutId = R.layout.fragment_new_entity
) {

    @Inject
    lateinit var featureToggle: FeatureToggle

    private val binding by viewBinding(FragmentNewEntityBinding::class.java)
    /**
     * One adapter lives as long as the fragment and is reattached to the recycler view each time
     * the view is created.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        HomeComponentHolder.screenComponent.inject(screen = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding.rvNewEntityContent) {
        adapter = this@NewEntityFragment.adapter
        addItemDecoration(
            ChooseDeviceCategoryDecorator(
                bottomMargin = if (featureToggle.isEnabled(FeatureToggleType.PARTNERS_INTEGRATION)) {
                    NORMAL_BOTTOM_MARGIN
                } else {
                    LARGE_BOTTOM_MARGIN
                }
            )
        )

        layoutManager = GridLayoutManager(requireContext(), CategoryViewType.spanCount).apply {
            // Each item's span follows the category view type it is rendered with
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The adapter's item view type is used as an index into
                    // CategoryViewType.entries, so every item's view type must be a valid ordinal
                    // there.
                    return CategoryViewType.entries[adapter!!.getItemViewType(position)].spanSize
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
        collectOnStart(viewModel.content) { ui ->
            showContent(ui.items)
            ui.toolbar?.updateToolbar()
        }
    }

    private fun showContent(content: List<Group>) = with(binding.rvNewEntityContent) {
        show()
        // updateAsync diffs the new groups against the shown ones in the background before
        // applying the changes.
        this@NewEntityFragment.adapter.updateAsync(content)
    }

    private fun NavBarUi.updateToolbar() {
        val navBarUi = this
        // When no enclosing modal page is found, the header update is skipped. The subtitle is
        // made visible on every update, whatever its text.
        findMTSModalPage()?.apply {
            subtitle.apply {
                text = navBarUi.subtitle
                visibility = View.VISIBLE
            }
            title?.text = navBarUi.title
        }
    }

    private companion object {
        /**
         * Both margins are converted from dp to pixels once, when the companion is first loaded.
         */
        val LARGE_BOTTOM_MARGIN = 20.fromDpToPx()
        val NORMAL_BOTTOM_MARGIN = 8.fromDpToPx()
    }
}
