/*
 * Renders a four-step SOS onboarding guide and offers three ways out of it. Each step is a pair of
 * title and subtitle resources, bound with its 1-based number into one of four included item
 * layouts. The close cross and the later button each log their own event and go home. The describe
 * button logs an event and opens the how-to-come flow.
 */
package ru.dortavo.smarthome.features.sos.ui.screens

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.databinding.FragmentSosOnboardingBinding
import ru.dortavo.smarthome.databinding.ItemSosOnboardingBinding
import ru.dortavo.smarthome.features.sos.SosComponentHolder
import ru.dortavo.smarthome.features.sos.ui.analytics.SosAnalyticsEvents

class SosOnboardingFragment :
    BaseFragment<SosSimpleViewModel>(
        viewModelClass = SosSimpleViewModel::class,
        R.layout.fragment_sos_onboarding,
    ) {
    private val binding by viewBinding<FragmentSosOnboardingBinding>()

    @Inject
    lateinit var featureToggle: FeatureToggle

    override fun injectDependencies() {
        SosComponentHolder.screenComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, so it fires once per fragment instance, not on every view recreation.
        viewModel.trackScreenEvent("/sos/kak_polzovatsya_knopkoi_sos")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The list order fixes the shown step numbers; each pair is (title resource, subtitle
            // resource).
            listOf(
                R.string.sos_onboarding_longread_1_title to R.string.sos_onboarding_longread_1_subtitle,
                R.string.sos_onboarding_longread_2_title to R.string.sos_onboarding_longread_2_subtitle,
                R.string.sos_onboarding_longread_3_title to R.string.sos_onboarding_longread_3_subtitle,
                R.string.sos_onboarding_longread_4_title to R.string.sos_onboarding_longread_4_subtitle,
            ).forEachIndexed { index, item ->
                val number = index.inc()

                // Maps the number to its layout. For example, index 2 gives number 3 and fills
                // itemSosOnboarding3. A fifth pair would match no branch and would not be shown.
                when (number) {
                    1 -> bindItem(itemBinding = itemSosOnboarding1, number = number, data = item)
                    2 -> bindItem(itemBinding = itemSosOnboarding2, number = number, data = item)
                    3 -> bindItem(itemBinding = itemSosOnboarding3, number = number, data = item)
                    4 -> bindItem(itemBinding = itemSosOnboarding4, number = number, data = item)
                }
            }

            // The cross sits inside an included layout, so its click target is reached through
            // that nested binding.
            with(sosOnboardingIncludeCross.cvCrossClose) {
                setOnSingleClickListener {
                    viewModel.trackEvent(SosAnalyticsEvents.TAP_ZAKRYT_ONBOARDING)
                    viewModel.navigateHome()
                }
            }

            btnSosOnboardingDescribe.setOnSingleClickListener {
                viewModel.trackEvent(SosAnalyticsEvents.TAP_RASSKAZAT_OB_OBEKTE)
                viewModel.navigateToHowToCome()
            }
            // Forced visible here, so the layout's own visibility setting for this button has no
            // effect.
            btnSosOnboardingLater.isVisible = true
            btnSosOnboardingLater.setOnSingleClickListener {
                viewModel.trackEvent(SosAnalyticsEvents.TAP_RASSKAZAT_OB_OBEKTE_POZZHE)
                viewModel.navigateHome()
            }
        }
    }

    private fun bindItem(itemBinding: ItemSosOnboardingBinding, number: Int, data: Pair<Int, Int>) {
        // The number is formatted as a string because text takes a CharSequence. By contrast,
        // setText with an Int, as used for the title and subtitle, looks up a string resource.
        itemBinding.tvItemSosOnboardingNumber.text = "$number"
        itemBinding.tvItemSosOnboardingTitle.setText(data.first)
        itemBinding.tvItemSosOnboardingSubtitle.setText(data.second)
    }
}
