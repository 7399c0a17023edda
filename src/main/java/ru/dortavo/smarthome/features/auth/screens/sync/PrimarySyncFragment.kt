/*
 * Shows the primary sync screen, with the app name's first three characters tinted and a title
 * collected from the view model through collectOnStart.
 */
package ru.dortavo.smarthome.features.auth.screens.sync

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.tint
import ru.dortavo.smarthome.databinding.FragmentPrimarySyncBinding
import ru.dortavo.smarthome.features.auth.AuthApiHolder

class PrimarySyncFragment : BaseFragment<PrimarySyncViewModel>(
    PrimarySyncViewModel::class,
    R.layout.fragment_primary_sync,
) {
    private val binding by viewBinding(FragmentPrimarySyncBinding::class.java)

    override fun injectDependencies() {
        AuthApiHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvPrimarySyncAppName.text =
            getString(R.string.app_name).tint(ContextCompat.getColor(view.context, R.color.mts_red), end = 3)
        // title is a flow with a single value, so each collection sets the text once.
        collectOnStart(viewModel.title) { binding.tvPrimarySyncTitle.text = it }
    }
}
