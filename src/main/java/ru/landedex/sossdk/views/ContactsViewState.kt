/*
 * Routes each ContactsView call from the presenter through the view command queue. The call
 * becomes a command, beforeApply lets its strategy queue it, the call is forwarded to every
 * attached view, and afterApply lets the strategy drop or keep it. init stays queued so later
 * views receive the latest model. The changeState, jumpToState, clearFocus and hideIme calls are
 * held only until a view runs them once. With no view attached, each method stops after
 * beforeApply, so queued commands wait for the next view.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.viewmodels.ContactsViewModel

/**
 * Implements ContactsView over MvpViewState, whose views set and viewCommands queue every method
 * here uses.
 */
class `ContactsView$$State` : MvpViewState<ContactsView>(), ContactsView {
    override fun init(model: ContactsViewModel) {
        val command = this.InitCommand(model)
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves a one-execution command queued, so it runs once when
        // a view next attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.init(model)
        }
        viewCommands.afterApply(command)
    }

    /**
     * toId and duration are captured in the command, so a view that attaches late receives the
     * same toId and duration.
     */
    override fun changeState(toId: Int, duration: Int) {
        val command = this.ChangeStateCommand(toId, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changeState(toId, duration)
        }
        viewCommands.afterApply(command)
    }

    override fun jumpToState(id: Int) {
        val command = this.JumpToStateCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.jumpToState(id)
        }
        viewCommands.afterApply(command)
    }

    override fun clearFocus() {
        val command = this.ClearFocusCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.clearFocus()
        }
        viewCommands.afterApply(command)
    }

    override fun hideIme() {
        val command = this.HideImeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideIme()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode) {
        val command = this.ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(mode)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissProgress() {
        val command = this.DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismissProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(response: ResponseInfo<*>) {
        val command = this.ShowErrorCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(response)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String?) {
        val command = this.ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces any earlier queued init with this one and keeps it after it
     * runs, so each newly attached view is initialised with the latest model.
     */
    inner class InitCommand internal constructor(val model: ContactsViewModel): ViewCommand<ContactsView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactsView) = view.init(model)
    }

    /**
     * changeState and jumpToState use separate tags and the one-execution strategy, so neither
     * replaces a queued call of the other; a late view applies them in queue order.
     */
    inner class ChangeStateCommand internal constructor(val toId: Int, val duration: Int): ViewCommand<ContactsView>("changeState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsView) = view.changeState(toId, duration)
    }

    inner class JumpToStateCommand internal constructor(val id: Int): ViewCommand<ContactsView>("jumpToState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsView) = view.jumpToState(id)
    }

    inner class ClearFocusCommand internal constructor(): ViewCommand<ContactsView>("clearFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsView) = view.clearFocus()
    }

    inner class HideImeCommand internal constructor(): ViewCommand<ContactsView>("hideIme", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsView) = view.hideIme()
    }

    /**
     * Both progress commands share the tag TAG_PROGRESS, which AddToEndSingleByTagStateStrategy
     * receives in place of the method name.
     */
    inner class ShowProgressCommand internal constructor(val mode: ProgressMode): ViewCommand<ContactsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ContactsView) = view.showProgress(mode)
    }

    /**
     * Same tag and strategy as ShowProgressCommand, so show and dismiss form one tag group.
     */
    inner class DismissProgressCommand internal constructor(): ViewCommand<ContactsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ContactsView) = view.dismissProgress()
    }

    /**
     * Here the ResponseInfo overload takes the unnumbered class name and the String? overload
     * takes ShowError1Command, the reverse of the AuthPersons state class; both carry the tag
     * showError.
     */
    inner class ShowErrorCommand internal constructor(val response: ResponseInfo<*>): ViewCommand<ContactsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsView) = view.showError(response)
    }

    /**
     * message may be null and is passed on to each view as it is.
     */
    inner class ShowError1Command internal constructor(val message: String?): ViewCommand<ContactsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactsView) = view.showError(message)
    }

}
