/*
 * Mirrors every RemoveAuthPersonView call into a Moxy command, so the presenter can call the view
 * whether or not a screen is attached. Each override registers its command with
 * viewCommands.beforeApply and stops if hasNotView reports no view. Otherwise it invokes all views
 * and calls afterApply. Queued commands are later replayed through their apply methods: sendResult
 * and both showError overloads are delivered once, and the progress commands are grouped under
 * TAG_PROGRESS.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.fragments.RemoveAuthPersonOut

// Moxy resolves the view state class by its "$$State" name
class `RemoveAuthPersonView$$State` : MvpViewState<RemoveAuthPersonView>(), RemoveAuthPersonView{
    override fun sendResult(out: RemoveAuthPersonOut) {
        val command = SendResultCommand(out)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the queued command stays in viewCommands until a
        // view attaches and the command is replayed.
        if (hasNotView()) return
        for (view in views) { view.sendResult(out) }
        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showProgress(mode) }
        viewCommands.afterApply(command)
    }

    /**
     * Goes through the same TAG_PROGRESS command group as showProgress.
     */
    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.dismissProgress() }
        viewCommands.afterApply(command)
    }



    override fun showError(info: ResponseInfo<*>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showError(info) }
        viewCommands.afterApply(command)
    }

    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showError(s) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the result, so apply can pass the same object to a view that attaches later.
     */
    inner class SendResultCommand(val out: RemoveAuthPersonOut) : ViewCommand<RemoveAuthPersonView>("sendResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemoveAuthPersonView) { view.sendResult(out) }
    }

    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<RemoveAuthPersonView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: RemoveAuthPersonView) { view.showProgress(mode) }
    }

    inner class DismissProgressCommand : ViewCommand<RemoveAuthPersonView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: RemoveAuthPersonView) { view.dismissProgress() }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<RemoveAuthPersonView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemoveAuthPersonView) { view.showError(info) }
    }

    /**
     * Named ShowError1Command to tell it apart from ShowErrorCommand; both carry the showError
     * tag.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<RemoveAuthPersonView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemoveAuthPersonView) { view.showError(message) }
    }

}
