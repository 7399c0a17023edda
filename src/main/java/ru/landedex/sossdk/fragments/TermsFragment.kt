/*
 * Shows the terms-of-agreement step, backed by a TermsPresenter built from the TermsIn stored in
 * the fragment's arguments. The presenter calls back through TermsView (init, showError,
 * showCriticalError) to update this screen. Navigation and error requests go out as StepAction
 * values on actionsChannel, for the host to collect. The next-button state and the terms are read
 * straight from the presenter on each access.
 */
package ru.landedex.sossdk.fragments

import androidx.lifecycle.lifecycleScope

import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.utils.launchHere

import kotlinx.coroutines.channels.Channel

import moxy.ktx.moxyPresenter

import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.MessageContract
import ru.landedex.sossdk.activites.MessageResult
import ru.landedex.sossdk.databinding.SosSdkFragmentTermsBinding
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.Messages
import ru.landedex.sossdk.presenters.TermsPresenter
import ru.landedex.sossdk.viewmodels.TermsViewModel
import ru.landedex.sossdk.views.TermsView

internal class TermsFragment :
    BaseFragment<SosSdkFragmentTermsBinding>(R.layout.sos_sdk_fragment_terms),
    TermsView,
    Insetable,
    NextController,
    TermsProvider,
    ActionsProvider {

    override val screenEvent = SosSdkAnalyticsEvent.Screen("/sos/podkluchenie/oznakomtes_s_usloviyami_dogovora")

    /**
     * Needs arguments written by TermsIn.toBundle; otherwise fromBundle throws when the presenter
     * is first created.
     */
    private val presenter by moxyPresenter { TermsPresenter(TermsIn.fromBundle(arguments)) }

    /**
     * Conflated, so send never suspends and an unreceived action is replaced by the newest one.
     */
    override val actionsChannel = Channel<StepAction>(Channel.CONFLATED)

    // Retry reloads the terms; cancelling leaves the step
    private val criticalErrorLauncher = registerForActivityResult(MessageContract()) {
        when (it) {
            MessageResult.ACTION_REQUESTED -> presenter.loadTerms()
            // A null result is handled the same way as a cancel.
            MessageResult.CANCELED, null -> lifecycleScope.launchHere { actionsChannel.send(StepAction.PerformBack) }
        }
    }

    override fun showError(message: String?) {
        // A null message is sent as an empty string.
        lifecycleScope.launchHere { actionsChannel.send(StepAction.ShowError(message ?: "")) }
    }

    override val nextEnabled get() = presenter.nextEnabled
    override val nextText get() = presenter.nextText
    override val terms get() = presenter.terms

    override fun init(model: TermsViewModel) = with(binding) {
        this.model = model
        // Applies the new model to the views now rather than on the next frame.
        executePendingBindings()
    }

    override fun showCriticalError() {
        criticalErrorLauncher.launch(Messages.buildCriticalError())
    }

    /**
     * Insets go on the content view as padding, not on the root.
     */
    override fun applyNewInsets(top: Int, bottom: Int) = with(binding) {
        content.setPaddingTopCompat(top)
        content.setPaddingBottomCompat(bottom)
    }
}
