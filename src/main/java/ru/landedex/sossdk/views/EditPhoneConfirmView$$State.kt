/*
 * Turns each EditPhoneConfirmView call into a stored command and forwards it to all attached
 * views. A method first builds its command and passes it to viewCommands.beforeApply, which files
 * it in the queue according to its strategy. If no view is attached, the method returns and leaves
 * the command for replay; otherwise it calls each view and then afterApply. Result and failure
 * commands are one-shot, init keeps only its newest call, and the progress and error pairs each
 * share a tag.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.landedex.sossdk.activites.EditPhoneConfirmOut
import ru.landedex.sossdk.viewmodels.EditPhoneConfirmViewModel

// Records each call as a command and forwards it to the attached views.
class `EditPhoneConfirmView$$State`: MvpViewState<EditPhoneConfirmView>(), EditPhoneConfirmView {
    /**
     * Replaces any queued init under AddToEndSingleStrategy, so replay gives a newly attached view
     * only the latest EditPhoneConfirmViewModel.
     */
    override fun init(model: EditPhoneConfirmViewModel) {
        InitCommand(model).apply {
            viewCommands.beforeApply(this)

            // Skipping afterApply here is what keeps the command queued until a view attaches and
            // receives it.
            if (hasNotView()) return

            views.forEach {
                it.init(model)
            }

            // For one-shot commands this removes the entry, so success or failure is not delivered
            // twice.
            viewCommands.afterApply(this)
        }
    }

    /**
     * The out object goes to every attached view, or, if none is attached, to the next one that
     * attaches; after that the command is dropped.
     */
    override fun showSuccessAndExitWithResult(out: EditPhoneConfirmOut) {
        ShowSuccessAndExitWithResultCommand(out).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showSuccessAndExitWithResult(out)
            }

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

    /**
     * Shares the TAG_PROGRESS tag with dismissProgress, so the tag-based strategy keys both under
     * the same name.
     */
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

    /**
     * This is the nullable String overload; its command class is ShowError1Command, which keeps it
     * apart from the ResponseInfo version while both use the "showError" tag.
     */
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

    inner class InitCommand(val viewModel: EditPhoneConfirmViewModel): ViewCommand<EditPhoneConfirmView>("init", AddToEndSingleStrategy::class.java){
        override fun apply(view: EditPhoneConfirmView) {
            view.init(viewModel)
        }
    }

    /**
     * Holds the out value so a delayed replay passes the same object the caller gave.
     */
    inner class ShowSuccessAndExitWithResultCommand(val out: EditPhoneConfirmOut): ViewCommand<EditPhoneConfirmView>("showSuccessAndExitWithResult", OneExecutionStateStrategy::class.java){
        override fun apply(view: EditPhoneConfirmView) {
            view.showSuccessAndExitWithResult(out)
        }
    }

    inner class ShowFailureCommand: ViewCommand<EditPhoneConfirmView>("showFailure", OneExecutionStateStrategy::class.java){
        override fun apply(view: EditPhoneConfirmView) {
            view.showFailure()
        }
    }

    inner class ShowProgressCommand(val mode: ProgressMode): ViewCommand<EditPhoneConfirmView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java){
        override fun apply(view: EditPhoneConfirmView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand: ViewCommand<EditPhoneConfirmView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java){
        override fun apply(view: EditPhoneConfirmView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>): ViewCommand<EditPhoneConfirmView>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(view: EditPhoneConfirmView) {
            view.showError(info)
        }

    }

    inner class ShowError1Command(val s: String?): ViewCommand<EditPhoneConfirmView>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(view: EditPhoneConfirmView) {
            view.showError(s)
        }

    }

}
