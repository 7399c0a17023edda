/*
 * Runs the faces onboarding pager and renders button labels, the secondary button and the loader
 * from view model state. Page selections go to the view model as indexes, and the state it emits
 * comes back through onStateChanged. The Next button pages locally until the last page, then hands
 * off to the view model. The lazy page callback is the same object across view recreations, so
 * every registration in onViewCreated is paired with an unregister in onDestroyView.
 */
package ru.dortavo.smarthome.features.camera.face.screens.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import ru.telvolin.design.ButtonLoaderState
import ru.telvolin.design.extensions.hideDim
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.extensions.showDim
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.widgets.viewpager.OnboardingAdapter
import ru.dortavo.smarthome.core.utils.android.views.setOnClickListenerWithDebounce
import ru.dortavo.smarthome.databinding.FragmentOnboardingFacesBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class FacesOnboardingFragment :
    BaseFragment<FacesOnboardingViewModel>(
        FacesOnboardingViewModel::class,
        R.layout.fragment_onboarding_faces,
    ) {

    private val binding by viewBinding(FragmentOnboardingFacesBinding::class.java)

    private val adapter by lazy { OnboardingAdapter(viewModel.pages, 80) }

    /**
     * Forwards every selected index to the view model, both from swipes and from setCurrentItem
     * calls made by the Next button.
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.emitState(position)
            }
        }
    }

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectOnStart(viewModel.state) { onStateChanged(it) }

        with(binding) {
            vpOnboardingFaces.adapter = adapter
            // The empty tab configurator adds no titles, so the tabs only act as page-position
            // dots.
            TabLayoutMediator(tlOnboardingFacesDots, vpOnboardingFaces) { _, _ -> }.attach()
            // Advances to the next page, or finishes onboarding on the last one
            btnOnboardingFacesNext.setOnClickListenerWithDebounce {
                val nextIndex = vpOnboardingFaces.currentItem + 1
                // With three pages, Next on index 1 scrolls to 2; on index 2 nextIndex equals
                // itemCount, so onboarding finishes instead.
                if (nextIndex < adapter.itemCount) {
                    vpOnboardingFaces.setCurrentItem(nextIndex, true)
                } else {
                    viewModel.onNextClicked()
                }
            }
            btnOnboardingFacesLater.setOnSingleClickListener { viewModel.onLaterClicked() }
            vpOnboardingFaces.registerOnPageChangeCallback(pageChangeCallback)
            // The close icon is hidden unless the view model allows closing.
            ivOnboardingFacesClose.isGone = !viewModel.needClose()
            ivOnboardingFacesClose.setOnSingleClickListener { viewModel.closeScreen() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.vpOnboardingFaces.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun onStateChanged(state: FacesOnboardingUi) {
        binding.btnOnboardingFacesNext.text = getString(state.topButtonTextResId)
        // A null bottom label hides the secondary button; otherwise it is shown and relabeled.
        if (state.bottomButtonTextResId == null) {
            binding.btnOnboardingFacesLater.hideDim()
        } else {
            binding.btnOnboardingFacesLater.showDim()
            binding.btnOnboardingFacesLater.text = getString(state.bottomButtonTextResId)
        }
        // Runs on every state, so a false isLoading clears a loader left by an earlier state.
        if (state.isLoading) binding.btnOnboardingFacesNext.enableLoader() else binding.btnOnboardingFacesNext.disableLoader()
    }
}
