/*
 * Hosts the support SDK's fragment inside a wrapper layout. In onAttach, injection runs first and
 * then the view model reads the flow argument and sets up the SDK. After that, onCreate adds the
 * SDK fragment as a child.
 */
package ru.dortavo.smarthome.features.help.screen.support

import android.content.Context
import android.os.Bundle

import ru.telvolin.support_chat.publicapi.SupportFragment
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.features.help.HelpComponentHolder
import ru.dortavo.smarthome.features.help.impl.R

class SupportChatFragment : BaseFragment<SupportChatViewModel>(
    SupportChatViewModel::class,
    R.layout.fragment_support_chat_wrapper
) {

    /**
     * Injection is done in onAttach instead, just before the view model reads the arguments.
     */
    override fun injectDependencies() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        HelpComponentHolder
            .screenComponent
            .inject(this)
        viewModel.obtainArguments(arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, because after recreation the child fragment manager
        // restores the fragment already added, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            val fragment = SupportFragment.newInstance()
            childFragmentManager.beginTransaction()
                .add(R.id.fl_support_chat_container, fragment)
                .commit()
        }
    }
}
