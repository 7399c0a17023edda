/*
 * Fragment for the About screen. When its view is created it logs a screen view and fills in the
 * version text and a company line that includes the current year. It also wires the agreement,
 * privacy-policy and rate-app rows to AboutViewModel, which handles the navigation and the tap
 * analytics.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.about

import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.getVersionCode
import ru.dortavo.smarthome.core.utils.android.getVersionName
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty
import ru.dortavo.smarthome.databinding.FragmentAboutBinding
import ru.dortavo.smarthome.features.profile.ProfileComponentHolder

class AboutFragment : BaseFragment<AboutViewModel>(
    AboutViewModel::class,
    R.layout.fragment_about
) {

    private val binding: FragmentAboutBinding by viewBinding()

    /**
     * Override of BaseFragment's injection hook. It injects through a screen component taken from
     * ProfileComponentHolder.
     */
    override fun injectDependencies() {
        ProfileComponentHolder.getScreenComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackScreenEvent()

        // Fills about_version with the version name first and then the version code. If the
        // fragment has no context, both values become empty text.
        binding.tvAboutAppVer.text = String.format(
            getString(R.string.about_version),
            context?.getVersionName().orEmpty(),
            context?.getVersionCode().toStringOrEmpty()
        )

        binding.tvAboutAgreement.setOnSingleClickListener { viewModel.onAgreementClick() }
        binding.tvAboutPrivacyPolicy.setOnSingleClickListener { viewModel.onPrivacyPolicyClick() }
        binding.tvRateApp.setOnSingleClickListener { viewModel.onRateAppClick() }
        binding.tvAboutCompany.text = getString(R.string.about_company, viewModel.getCurrentYear())
    }
}
