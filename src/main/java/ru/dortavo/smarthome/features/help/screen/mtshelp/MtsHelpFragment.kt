/*
 * Shows a help screen whose toolbar title container is visible only while the collapsing app bar
 * is fully collapsed, reacting to offset changes once the view exists.
 */
package ru.dortavo.smarthome.features.help.screen.mtshelp

import android.os.Bundle
import android.view.View

import kotlin.math.abs

import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.features.help.HelpComponentHolder
import ru.dortavo.smarthome.features.help.impl.R
import ru.dortavo.smarthome.features.help.impl.databinding.FragmentMtsHelpBinding

class MtsHelpFragment : BaseFragment<MtsHelpViewModel>(
    MtsHelpViewModel::class,
    R.layout.fragment_mts_help
) {

    private val binding by viewBinding(FragmentMtsHelpBinding::class.java)

    override fun injectDependencies() {
        HelpComponentHolder
            .screenComponent
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed. With
        // a range of 300, an offset of -300 gives 0 and shows the title, while -120 gives 180 and
        // hides it.
        binding.appBarLayout.addOnOffsetChangedListener { appBar, verticalOffset ->
            when (abs(verticalOffset) - binding.appBarLayout.totalScrollRange) {
                0 -> binding.toolbar.showTitleContainer()
                else -> binding.toolbar.hideTitleContainer()
            }
        }
    }
}
