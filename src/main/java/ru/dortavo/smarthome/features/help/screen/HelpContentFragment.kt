/*
 * Shows the help content page. When its view is created, it logs a screen event and binds the
 * reference and phone rows to view-model actions. It also changes its look when a parent fragment
 * provides a content container.
 */
package ru.dortavo.smarthome.features.help.screen

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.features.help.HelpComponentHolder
import ru.dortavo.smarthome.features.help.impl.R
import ru.dortavo.smarthome.features.help.impl.databinding.FragmentHelpContentBinding

class HelpContentFragment: BaseFragment<HelpContentViewModel>(
    HelpContentViewModel::class, R.layout.fragment_help_content
) {
    private val binding by viewBinding(FragmentHelpContentBinding::class.java)

    /**
     * Goes through the holder's screen subcomponent, so the holder's dependencies must be set
     * before this fragment is created.
     */
    override fun injectDependencies() = HelpComponentHolder.screenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view rebuilt after the back stack logs the screen
        // again.
        viewModel.trackScreenEvent()

        binding.viewReference.setOnSingleClickListener { viewModel.onReferenceClick() }
        binding.viewPhone.setOnSingleClickListener { viewModel.onPhoneClick() }

        // When hosted in a parent with a content container, tint it and show the title
        parentFragment?.view?.findViewById<LinearLayout>(R.id.content)?.let { layout ->
            layout.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.ds_background_black)
            )
            // Shown only in the embedded case; otherwise the title keeps the visibility set in the
            // layout.
            binding.tvTitle.visibility = View.VISIBLE
        }
    }
}
