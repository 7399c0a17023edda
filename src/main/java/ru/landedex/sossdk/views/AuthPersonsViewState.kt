/*
 * Sits between the presenter and any attached AuthPersonsView. Each interface call is wrapped in a
 * command, registered in the viewCommands queue, forwarded to every attached view, and then handed
 * back to the queue. The strategy class each command carries decides what the queue keeps.
 * One-execution commands are dropped once a view has run them, while the latest init stays queued
 * so a view that attaches later is brought up to date. When no view is attached, a method returns
 * right after beforeApply, leaving whatever its strategy queued to be applied when a view
 * attaches.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.activites.AuthPersonIn
import ru.landedex.sossdk.fragments.RemoveAuthPersonIn
import ru.landedex.sossdk.viewmodels.AuthPersonsViewModel

/**
 * Extends MvpViewState, which holds the attached views and the command queue, and implements
 * AuthPersonsView itself so the presenter can call it as if it were the view; showProgress,
 * dismissProgress and both showError overloads come from SdkView.
 */
class `AuthPersonsView$$State` : MvpViewState<AuthPersonsView>(), AuthPersonsView {
    override fun init(viewModel: AuthPersonsViewModel) {
        // Each call builds a fresh command holding its arguments, so the queue can replay the
        // exact values to a view that attaches later.
        val command = this.InitCommand(viewModel)
        // beforeApply must run before the early return so the strategy can queue the command even
        // when no view is attached yet.
        viewCommands.beforeApply(command)
        // With no view attached nothing is shown now, and afterApply is skipped, so a
        // one-execution command stays queued until a view attaches and runs it.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call directly here; the queue is not replayed on this
        // path.
        for (view in views) {
            view.init(viewModel)
        }
        // afterApply lets the strategy drop or keep the command now that the views have run it;
        // for init, AddToEndSingleStrategy keeps it for later views.
        viewCommands.afterApply(command)
    }

    override fun showAuthPerson(input: AuthPersonIn) {
        val command = this.ShowAuthPersonCommand(input)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAuthPerson(input)
        }
        viewCommands.afterApply(command)
    }

    override fun startDrag(index: Int) {
        // The index is captured in the command, so a view that attaches before the command runs
        // gets the same index.
        val command = this.StartDragCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startDrag(index)
        }
        viewCommands.afterApply(command)
    }

    override fun showRemoveItemDialog(input: RemoveAuthPersonIn) {
        val command = this.ShowRemoveItemDialogCommand(input)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRemoveItemDialog(input)
        }
        viewCommands.afterApply(command)
    }

    override fun showRemoveError() {
        val command = this.ShowRemoveErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRemoveError()
        }
        viewCommands.afterApply(command)
    }

    override fun tick() {
        val command = this.TickCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.tick()
        }
        viewCommands.afterApply(command)
    }

    override fun showCriticalError() {
        val command = this.ShowCriticalErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCriticalError()
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = this.ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(title: String, message: String) {
        val command = this.ShowMessageCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(title, message)
        }
        viewCommands.afterApply(command)
    }

    override fun showSuccessMessage(message: String) {
        val command = this.ShowSuccessMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSuccessMessage(message)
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

    /**
     * This overload and the one below share their name with the no-argument showError, so each one
     * has its own command class.
     */
    override fun showError(response: ResponseInfo<*>) {
        val command = this.ShowError1Command(response)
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
        val command = this.ShowError2Command(message)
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
     * This is the only command here with AddToEndSingleStrategy. A new init replaces any earlier
     * queued command tagged init and stays queued after running, so each newly attached view
     * receives the latest view model.
     */
    inner class InitCommand internal constructor(val viewModel: AuthPersonsViewModel):
            ViewCommand<AuthPersonsView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.init(viewModel)
    }

    /**
     * One-execution commands like this one are removed from the queue once a view has applied
     * them, so a view that reattaches does not receive them again.
     */
    inner class ShowAuthPersonCommand internal constructor(val input: AuthPersonIn):
            ViewCommand<AuthPersonsView>("showAuthPerson", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.showAuthPerson(input)
    }

    inner class StartDragCommand internal constructor(val index: Int):
            ViewCommand<AuthPersonsView>("startDrag", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.startDrag(index)
    }

    inner class ShowRemoveItemDialogCommand internal constructor(val input: RemoveAuthPersonIn):
            ViewCommand<AuthPersonsView>("showRemoveItemDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.showRemoveItemDialog(input)
    }

    inner class ShowRemoveErrorCommand internal constructor():
            ViewCommand<AuthPersonsView>("showRemoveError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.showRemoveError()
    }

    inner class TickCommand internal constructor():
            ViewCommand<AuthPersonsView>("tick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.tick()
    }

    inner class ShowCriticalErrorCommand internal constructor():
            ViewCommand<AuthPersonsView>("showCriticalError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.showCriticalError()
    }

    inner class ShowErrorCommand internal constructor():
            ViewCommand<AuthPersonsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.showError()
    }

    inner class ShowMessageCommand internal constructor(val title: String, val message: String):
            ViewCommand<AuthPersonsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.showMessage(title, message)
    }

    inner class ShowSuccessMessageCommand internal constructor(val message: String):
            ViewCommand<AuthPersonsView>("showSuccessMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.showSuccessMessage(message)
    }

    /**
     * Unlike the other commands, both progress commands carry the tag TAG_PROGRESS instead of
     * their method name. Both use AddToEndSingleByTagStateStrategy, which receives that shared
     * tag, so show and dismiss fall into one tag group.
     */
    inner class ShowProgressCommand internal constructor(val mode: ProgressMode):
            ViewCommand<AuthPersonsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.showProgress(mode)
    }

    /**
     * Uses the same tag and strategy as ShowProgressCommand, so the strategy sees the two as one
     * group.
     */
    inner class DismissProgressCommand internal constructor():
            ViewCommand<AuthPersonsView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.dismissProgress()
    }

    /**
     * Both showError overloads and ShowErrorCommand carry the tag showError; the numbers in the
     * class names only tell the overload classes apart.
     */
    inner class ShowError1Command internal constructor(val response: ResponseInfo<*>):
            ViewCommand<AuthPersonsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.showError(response)
    }

    /**
     * message may be null; the command passes it unchanged to each view's showError(String?).
     */
    inner class ShowError2Command internal constructor(val message: String?):
            ViewCommand<AuthPersonsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonsView) = view.showError(message)
    }

}
