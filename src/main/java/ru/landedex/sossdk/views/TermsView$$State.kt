/*
 * Queues each TermsView call as a command and forwards it to every attached view, so a view
 * attaching later can be replayed the stored state. Each override passes its command to
 * viewCommands.beforeApply. It returns early when no view is attached, so the queued command waits
 * for one, and otherwise calls each view and then afterApply. init keeps its latest model,
 * showCriticalError and both showError overloads run once, and the two progress commands share the
 * TAG_PROGRESS tag.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.viewmodels.TermsViewModel

class `TermsView$$State` : MvpViewState<TermsView>(), TermsView {

    /**
     * AddToEndSingleStrategy replaces any earlier InitCommand, so a view attaching after two init
     * calls sees only the second model.
     */
    override fun init(model: TermsViewModel) {
        InitCommand(model).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (viewObject in views) viewObject.init(model)
            viewCommands.afterApply(this)
        }
    }

    /**
     * One-execution: afterApply removes the command after the attached views are called, so the
     * critical error is shown once rather than on each re-attach; with no view it stays queued
     * until one attaches.
     */
    override fun showCriticalError() {
        ShowCriticalErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (viewObject in views) viewObject.showCriticalError()
            viewCommands.afterApply(this)
        }
    }

    override fun showProgress(mode: ProgressMode) {
        ShowProgressCommand(mode).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (viewObject in views) viewObject.showProgress(mode)
            viewCommands.afterApply(this)
        }
    }

    override fun dismissProgress() {
        DismissProgressCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (viewObject in views) viewObject.dismissProgress()
            viewCommands.afterApply(this)
        }
    }

    override fun showError(info: ResponseInfo<*>) {
        ShowErrorCommand(info).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (view in views) view.showError(info)
            viewCommands.afterApply(this)
        }
    }

    override fun showError(message: String?) {
        ShowError1Command(message).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (view in views) view.showError(message)
            viewCommands.afterApply(this)
        }
    }

    inner class InitCommand(val model: TermsViewModel) :
            ViewCommand<TermsView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsView) = view.init(model)
    }

    inner class ShowCriticalErrorCommand :
            ViewCommand<TermsView>("showCriticalError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsView) = view.showCriticalError()
    }

    /**
     * Same tag and strategy as DismissProgressCommand, so that strategy sees show and dismiss
     * under one tag; mode is stored for replay.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) :
            ViewCommand<TermsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: TermsView) = view.showProgress(mode)
    }

    inner class DismissProgressCommand :
            ViewCommand<TermsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: TermsView) = view.dismissProgress()
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>) :
            ViewCommand<TermsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsView) = view.showError(info)
    }

    /**
     * ShowError1Command has the same showError tag as ShowErrorCommand but is a separate class
     * carrying the nullable message.
     */
    inner class ShowError1Command(val message: String?) :
            ViewCommand<TermsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsView) = view.showError(message)
    }
}
