/*
 * Mirrors the EditSecretCodeView interface for Moxy. Every call is wrapped in a ViewCommand,
 * handed to viewCommands.beforeApply, forwarded to each attached view, and closed with afterApply.
 * A newly attached view is replayed from the queue in viewCommands, so calls made while no view is
 * attached still reach the screen later. The strategies decide what stays queued: the latest init,
 * none of the one-shot results once delivered, and the progress pair under one tag.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.landedex.sossdk.viewmodels.EditSecretCodeViewModel

// Records each call as a command and forwards it to the attached views.
class `EditSecretCodeView$$State` : MvpViewState<EditSecretCodeView>(), EditSecretCodeView {
    /**
     * Records the command before checking for views, so a call made while detached is not lost.
     */
    override fun init(viewModel: EditSecretCodeViewModel) {
        InitCommand(viewModel).apply {
            viewCommands.beforeApply(this)

            // With no view attached, the method returns before afterApply and leaves the command
            // queued; Moxy applies it when a view attaches.
            if (hasNotView()) return

            views.forEach {
                it.init(viewModel)
            }

            // Lets the strategy finish its work: one-shot commands are removed here after they
            // have reached the attached views.
            viewCommands.afterApply(this)
        }
    }

    override fun showFailure() {
        ShowFailureCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showFailure()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showSuccess() {
        ShowSuccessCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showSuccess()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showNoConnection() {
        ShowNoConnectionCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showNoConnection()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showProgress(mode: ProgressMode) {
        ShowProgressCommand(mode).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showProgress(mode)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun dismissProgress() {
        DismissProgressCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.dismissProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(info: ResponseInfo<*>) {
        ShowErrorCommand(info).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showError(info)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(s: String?) {
        ShowError1Command(s).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showError(s)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the newest InitCommand stays queued, because AddToEndSingleStrategy drops an older
     * command of the same class when a new one is recorded.
     */
    inner class InitCommand(val viewModel: EditSecretCodeViewModel) : ViewCommand<EditSecretCodeView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditSecretCodeView) {
            view.init(viewModel)
        }
    }

    /**
     * Failure, success and no-connection are one-shot results, so a view that reattaches later
     * does not see them a second time.
     */
    inner class ShowFailureCommand : ViewCommand<EditSecretCodeView>("showFailure", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditSecretCodeView) {
            view.showFailure()
        }
    }

    inner class ShowSuccessCommand : ViewCommand<EditSecretCodeView>("showSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditSecretCodeView) {
            view.showSuccess()
        }
    }

    inner class ShowNoConnectionCommand : ViewCommand<EditSecretCodeView>("showNoConnection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditSecretCodeView) {
            view.showNoConnection()
        }
    }

    /**
     * Shares the TAG_PROGRESS tag with DismissProgressCommand under the by-tag strategy, so both
     * act on one progress entry.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<EditSecretCodeView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EditSecretCodeView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand : ViewCommand<EditSecretCodeView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EditSecretCodeView) {
            view.dismissProgress()
        }
    }

    /**
     * Both showError overloads use the tag showError; ShowError1Command carries the nullable text
     * form.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<EditSecretCodeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditSecretCodeView) {
            view.showError(info)
        }
    }

    inner class ShowError1Command(val s: String?) : ViewCommand<EditSecretCodeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditSecretCodeView) {
            view.showError(s)
        }
    }

}
