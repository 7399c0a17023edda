/*
 * Form inside the add-host modal page: the user picks a scheme with radio buttons and types a
 * host, and the Done button passes both to AddHostViewModel, which builds the URL and sets the
 * result; Cancel just dismisses the modal page.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.addhost

import android.os.Bundle
import android.view.View
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentAddHostBinding

class AddHostFragment :
    BaseFragment<AddHostViewModel>(
        viewModelClass = AddHostViewModel::class,
        layoutId = R.layout.fragment_add_host,
    ) {

    override fun injectDependencies() = DeveloperOptionsComponentHolder.screenComponent.inject(screen = this)

    private val binding: FragmentAddHostBinding by viewBinding()

    override fun handleArguments() {
        // Arguments are taken from the parent fragment rather than this one, so the view model
        // gets null when there is no parent.
        viewModel.takeArguments(arguments = parentFragment?.arguments)
    }

    @Suppress("LongMethod", "MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            btnDone.setOnSingleClickListener {
                // With no button checked the id is -1, which falls to the else branch, so https is
                // the default.
                val scheme = when (rg.checkedRadioButtonId) {
                    R.id.rb_https -> getString(R.string.server_changer_https)
                    R.id.rb_http -> getString(R.string.server_changer_http)
                    else -> getString(R.string.server_changer_https)
                }
                val host = etHost.text.toString()
                // A blank host is silently ignored and the page stays open; no error is shown.
                if (host.isBlank()) return@setOnSingleClickListener

                viewModel.parseUrl(scheme = scheme, host = host)
            }
            btnCancel.setOnSingleClickListener { this@AddHostFragment.dismissMTSModalPage() }
        }
    }
}
