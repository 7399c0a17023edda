/*
 * Hosts the home screen. It wires a swipe-refresh root, a Groupie widget list and header buttons
 * to HomeRootViewModel, and renders the view model's flows into views. RecyclerListContentHandler
 * switches between the list, progress and error views from viewModel.state, and its retry action
 * calls sync. The fragment reports screen visibility by combining resume/pause with the hidden
 * state. It also pushes backgrounds to a parent that implements BackgroundHandler, caching the
 * last one applied so it can be reapplied when the fragment is shown again.
 */
package ru.dortavo.smarthome.features.home.ui.screens.root

import android.os.Bundle
import android.view.View
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.BackgroundHandler
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.databinding.FragmentHomeBinding
import ru.dortavo.smarthome.features.home.HomeComponentHolder

class HomeRootFragment : BaseFragment<HomeRootViewModel>(
    HomeRootViewModel::class,
    R.layout.fragment_home
) {

    private val binding by viewBinding(FragmentHomeBinding::class.java)
    private val adapter = GroupieAdapter()

    /**
     * Default until the background flow emits while the fragment is visible.
     */
    private var currentBackground: Int = R.drawable.pic_home_background


    override fun injectDependencies() {
        HomeComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackScreenEvent()

        binding.root.setOnRefreshListener { viewModel.sync() }
        binding.widgetContainer.adapter = adapter

        binding.locationName.setOnSingleClickListener { viewModel.chooseLocation() }
        binding.notification.setOnSingleClickListener { viewModel.onNotificationsClick() }
        binding.add.setOnSingleClickListener { viewModel.onAddClick() }
        binding.sosButton.setOnSingleClickListener { viewModel.onSosClick() }

        RecyclerListContentHandler(
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            recycler = binding.widgetContainer,
            emptyView = binding.error,
            progressView = binding.progress,
            errorAction = { viewModel.sync() }
        ).handle(viewModel.state)

        // The refresh spinner is cleared only by this event, not when the sync call returns.
        collectOnStart(viewModel.getHideRefreshEvent()) {
            binding.root.isRefreshing = false
        }


        // Emissions that arrive while the fragment is not visible are neither forwarded nor
        // cached.
        collectOnStart(viewModel.getBackgroundFlow()) { background ->
            if (isVisible) {
                (parentFragment as? BackgroundHandler)?.handle(background)
                currentBackground = background
            }
        }
        collectOnStart(viewModel.getLocationName()) { name ->
            binding.locationName.text = name
        }

        collectOnStart(viewModel.getSosButtonState()) { state ->
            binding.sosButton.state = state
        }
    }

    override fun onResume() {
        super.onResume()
        // A fragment that resumes while hidden, for example behind another tab, reports itself as
        // not visible.
        viewModel.onScreenVisibleChange(!isHidden)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenVisibleChange(false)
    }

    /**
     * Hiding and showing do not trigger onResume or onPause, so visibility is reported here as
     * well. On show, the cached background is applied to the parent again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewModel.onScreenVisibleChange(!isHidden)

        if (!hidden) {
            (parentFragment as? BackgroundHandler)?.handle(currentBackground)
        }
    }
}
