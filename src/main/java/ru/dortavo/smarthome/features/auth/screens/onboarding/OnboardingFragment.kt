/*
 * Shows onboarding slides in a pager with dot indicators and a debounced next button; each tap
 * moves forward one page, the tap on the last page hands off to the view model, and every tap is
 * reported to analytics.
 */
package ru.dortavo.smarthome.features.auth.screens.onboarding

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.widgets.viewpager.OnboardingAdapter
import ru.dortavo.smarthome.core.ui.widgets.viewpager.OnboardingItemUI
import ru.dortavo.smarthome.core.utils.android.views.setOnClickListenerWithDebounce
import ru.dortavo.smarthome.databinding.FragmentOnboardingBinding
import ru.dortavo.smarthome.features.auth.AuthApiHolder

class OnboardingFragment : BaseFragment<OnboardingViewModel>(
    OnboardingViewModel::class,
    R.layout.fragment_onboarding,
) {
    private val binding by viewBinding(FragmentOnboardingBinding::class.java)

    /**
     * Lazy, so it is first built in onViewCreated, and it keeps a single snapshot of the view
     * model's items.
     */
    private val adapter by lazy {
        OnboardingAdapter(
            items = viewModel.items.map { OnboardingItemUI(it.title, it.description, it.slide) },
        )
    }

    override fun injectDependencies() {
        AuthApiHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            viewModel.trackScreenEvent()
            vpOnboarding.adapter = adapter
            TabLayoutMediator(tlOnboardingDots, vpOnboarding) { _, _ -> }.attach()
            btnOnboardingNext.setOnClickListenerWithDebounce {
                val nextPage = vpOnboarding.currentItem + 1
                // With three items, a tap on page 0 scrolls to page 1 and tracks 1; a tap on page
                // 2 gives 3, which fails this check, so onEnterClick runs and 3 is tracked.
                if (nextPage < adapter.itemCount) {
                    vpOnboarding.setCurrentItem(nextPage, true)
                    viewModel.trackEvent(nextPage)
                } else {
                    viewModel.onEnterClick()
                    viewModel.trackEvent(nextPage)
                }
            }
        }
    }
}
