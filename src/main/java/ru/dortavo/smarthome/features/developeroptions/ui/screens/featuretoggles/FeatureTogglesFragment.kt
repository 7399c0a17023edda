/*
 * Shows one level of the feature toggle hierarchy, whose items come from the view model. The view
 * model's toggles flow goes to RecyclerListContentHandler, which drives the list, the
 * esFeatureToggles view and the progress bar. The banner and the toolbar title each follow their
 * own view-model flow. Tapping an item's settings opens the same screen one level deeper, where
 * the title shows the parent's name.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SimpleItemDecoration
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentFeatureTogglesBinding

class FeatureTogglesFragment : BaseFragment<FeatureTogglesViewModel>(
    viewModelClass = FeatureTogglesViewModel::class,
    layoutId = R.layout.fragment_feature_toggles
) {
    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    private val binding by viewBinding(FragmentFeatureTogglesBinding::class.java)
    /**
     * The adapter is a fragment field, so it outlives each view created for the fragment; it is
     * attached in onViewCreated and detached when that view is destroyed.
     */
    private val adapter = GroupieAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            rvFeatureToggles.adapter = adapter
            // Detaching on view destroy drops the RecyclerView's link to the long-lived adapter,
            // so the old view hierarchy is not kept reachable through it.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    rvFeatureToggles.adapter = null
                }
            })
            RecyclerListContentHandler(
                viewLifecycleOwner,
                adapter,
                rvFeatureToggles,
                esFeatureToggles,
                pbFeatureToggles
            ) {}.handle(viewModel.toggles)

            collectOnStart(viewModel.bannerState) {
                // NONE hides the banner and sets empty text; the other two states each map to
                // their own string resource.
                bannerFeatureToggles.isVisible = it != BannerState.NONE
                bannerFeatureToggles.setText(
                    when (it) {
                        BannerState.RELOAD -> getString(R.string.feature_toggles_banner_reload)
                        BannerState.ENABLE_PARENT -> getString(R.string.feature_toggles_banner_enable_parent)
                        BannerState.NONE -> ""
                    }
                )
            }

            collectOnStart(viewModel.parentUi) {
                // A null parent means the top level, which gets the generic title; a nested screen
                // shows the parent toggle's name.
                nbFeatureToggles.title = it?.let { getString(it.nameRes) } ?: getString(R.string.feature_toggles_title)
            }

            // The guard keeps a repeated onViewCreated on the same RecyclerView from stacking a
            // second decoration.
            if (rvFeatureToggles.itemDecorationCount == 0) {
                rvFeatureToggles.addItemDecoration(SimpleItemDecoration(0, 5, 0, 0))
            }
        }
    }
}
