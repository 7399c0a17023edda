/*
 * Stands between the presenter and its EditPhoneNumberView instances. Each interface call becomes
 * a ViewCommand that is recorded in viewCommands by its strategy, run on every attached view, and
 * then passed to afterApply. When no view is attached, the method stops after recording, so the
 * command waits in viewCommands and Moxy replays it when a view attaches. Init keeps only its
 * latest call, one-shot commands drop out once they have run, and the two progress commands share
 * one tag.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.landedex.sossdk.activites.EditPhoneConfirmIn
import ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel

// Records each call as a command and forwards it to the attached views.
class `EditPhoneNumberView$$State` : MvpViewState<EditPhoneNumberView>(), EditPhoneNumberView {
    /**
     * Follows the same four steps as every method here: build the command, record it, stop if no
     * view is attached, and otherwise run the call on each view and finish with afterApply.
     */
    override fun init(viewModel: EditPhoneNumberViewModel) {
        InitCommand(viewModel).apply {
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, so a one-shot command is not cleared and will still
            // run once on the next view that attaches.
            if (hasNotView()) return

            views.forEach {
                it.init(viewModel)
            }

            // For OneExecutionStateStrategy commands, this removes the command from the queue
            // after it has run, so a view that attaches again does not see it a second time.
            viewCommands.afterApply(this)
        }
    }

    override fun hideIme() {
        HideImeCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.hideIme()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun confirmCode(input: EditPhoneConfirmIn) {
        ConfirmCodeCommand(input).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.confirmCode(input)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showFailureWithRetry() {
        ShowFailureWithRetryCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showFailureWithRetry()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError() {
        ShowErrorCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showError()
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
        ShowError1Command(info).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showError(info)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(s: String?) {
        ShowError2Command(s).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showError(s)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Under AddToEndSingleStrategy, recording a new init removes an earlier queued InitCommand, so
     * a reattached view gets only the latest view model.
     */
    inner class InitCommand(val viewModel: EditPhoneNumberViewModel) : ViewCommand<EditPhoneNumberView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPhoneNumberView) {
            view.init(viewModel)
        }
    }

    /**
     * Each OneExecutionStateStrategy command is delivered once: to the views attached now, or else
     * to the next one that attaches.
     */
    inner class HideImeCommand : ViewCommand<EditPhoneNumberView>("hideIme", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhoneNumberView) {
            view.hideIme()
        }
    }

    inner class ConfirmCodeCommand(val input: EditPhoneConfirmIn) : ViewCommand<EditPhoneNumberView>("confirmCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhoneNumberView) {
            view.confirmCode(input)
        }
    }

    inner class ShowFailureWithRetryCommand : ViewCommand<EditPhoneNumberView>("showFailureWithRetry", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhoneNumberView) {
            view.showFailureWithRetry()
        }
    }

    inner class ShowErrorCommand : ViewCommand<EditPhoneNumberView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhoneNumberView) {
            view.showError()
        }
    }

    /**
     * Show and dismiss both use the tag TAG_PROGRESS under AddToEndSingleByTagStateStrategy, so
     * the progress state is kept under one tag rather than one per method.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<EditPhoneNumberView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EditPhoneNumberView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand : ViewCommand<EditPhoneNumberView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: EditPhoneNumberView) {
            view.dismissProgress()
        }
    }

    /**
     * The showError overloads share the tag showError; the 1 and 2 suffixes only tell the command
     * classes apart.
     */
    inner class ShowError1Command(val info: ResponseInfo<*>) : ViewCommand<EditPhoneNumberView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhoneNumberView) {
            view.showError(info)
        }
    }

    inner class ShowError2Command(val s: String?) : ViewCommand<EditPhoneNumberView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPhoneNumberView) {
            view.showError(s)
        }
    }

}
