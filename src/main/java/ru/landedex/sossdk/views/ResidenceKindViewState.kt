/*
 * Queues and forwards ResidenceKindView calls, using the same record, deliver and finish pattern
 * as the document screen's state class. init is kept for replay with only its latest model. next
 * and both showError overloads run once. The progress pair shares the tag TAG_PROGRESS under the
 * tag-based strategy.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.viewmodels.ResidenceKindViewModel

/**
 * A presenter holds this object as its ResidenceKindView; attached views are reached through the
 * views set from MvpViewState.
 */
class `ResidenceKindView$$State` : MvpViewState<ResidenceKindView>(), ResidenceKindView {
    override fun init(model: ResidenceKindViewModel) {
        val command = InitCommand(model)
        // The command is queued before the attachment check, so a presenter can call init before
        // any view exists and the model still reaches the first view that attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.init(model)
        }

        viewCommands.afterApply(command)
    }

    inner class InitCommand(val model: ResidenceKindViewModel) : ViewCommand<ResidenceKindView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResidenceKindView) = view.init(model)
    }

    override fun next() {
        val command = NextCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.next()
        }

        viewCommands.afterApply(command)
    }

    /**
     * next runs once: if no view is attached it waits, fires on the next attach, and is then
     * removed, so navigation does not repeat when a view reattaches.
     */
    inner class NextCommand() : ViewCommand<ResidenceKindView>("next", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceKindView) = view.next()
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both progress commands pass TAG_PROGRESS instead of their method names, so the tag-based
     * strategy gets one tag for show and dismiss.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<ResidenceKindView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ResidenceKindView) = view.showProgress(mode)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class DismissProgressCommand() : ViewCommand<ResidenceKindView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ResidenceKindView) = view.dismissProgress()
    }

    override fun showError(info: ResponseInfo<*>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showError(info)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<ResidenceKindView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceKindView) = view.showError(info)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the showError tag with ShowErrorCommand but wraps the nullable String overload; a
     * null message is forwarded as is.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<ResidenceKindView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceKindView) = view.showError(message)
    }
}
