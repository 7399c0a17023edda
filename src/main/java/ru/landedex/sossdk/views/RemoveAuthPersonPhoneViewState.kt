/*
 * Records each call made on a remove-auth-person-phone view as a Moxy view command and forwards it
 * to every attached view. Each method builds its command and hands it to viewCommands.beforeApply
 * so the strategy can queue it. It then returns early if no view is attached; otherwise it calls
 * the views and then afterApply. Commands left queued while no view is attached are replayed
 * through their apply methods once a view attaches. Results and errors use one-shot execution,
 * while progress show and dismiss share a tag.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneOut

// Moxy resolves the view state class by its "$$State" name
class `RemoveAuthPersonPhoneView$$State` : MvpViewState<RemoveAuthPersonPhoneView>(), RemoveAuthPersonPhoneView{
    /**
     * beforeApply must run before the no-view check: with OneExecutionStateStrategy the command is
     * appended to the queue, so a result sent while no view is attached waits for the next view.
     */
    override fun sendResult(out: RemoveAuthPersonPhoneOut) {
        val command = SendResultCommand(out)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.sendResult(out) }
        // With OneExecutionStateStrategy, afterApply drops the command again, so the result is not
        // redelivered when a view reattaches.
        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) { view.showProgress(mode) }
        viewCommands.afterApply(command)
    }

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

    inner class SendResultCommand(val out: RemoveAuthPersonPhoneOut) : ViewCommand<RemoveAuthPersonPhoneView>("sendResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemoveAuthPersonPhoneView) { view.sendResult(out) }
    }

    /**
     * Show and dismiss both use the tag TAG_PROGRESS, so the tag-based strategy receives them
     * under one shared key.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<RemoveAuthPersonPhoneView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: RemoveAuthPersonPhoneView) { view.showProgress(mode) }
    }

    inner class DismissProgressCommand : ViewCommand<RemoveAuthPersonPhoneView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: RemoveAuthPersonPhoneView) { view.dismissProgress() }
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<RemoveAuthPersonPhoneView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemoveAuthPersonPhoneView) { view.showError(info) }
    }

    /**
     * String overload of showError; it shares the showError tag with ShowErrorCommand.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<RemoveAuthPersonPhoneView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemoveAuthPersonPhoneView) { view.showError(message) }
    }

}
