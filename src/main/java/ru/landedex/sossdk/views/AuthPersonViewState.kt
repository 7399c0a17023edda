/*
 * Sits between a presenter and its AuthPersonView instances, so calls made while no view is
 * attached are not lost. Each view method builds a command object tagged with a strategy. It hands
 * the command to viewCommands.beforeApply, calls every attached view directly, then calls
 * afterApply. Moxy's MvpViewState replays the queued commands when a view attaches. The strategy
 * decides what stays queued: init is kept for reuse, one-shot commands are dropped once delivered,
 * and the two progress commands share one tag. The last four overrides serve methods
 * AuthPersonView inherits from SdkView.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.activites.AuthPersonResult
import ru.landedex.sossdk.fragments.RemoveAuthPersonIn
import ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneIn
import ru.landedex.sossdk.viewmodels.AuthPersonViewModel

/**
 * Open so that it can be subclassed. The presenter calls it as an AuthPersonView, and it forwards
 * each call to the views held in the inherited views collection.
 */
open class `AuthPersonView$$State` : MvpViewState<AuthPersonView>(), AuthPersonView {

    /**
     * With AddToEndSingleStrategy, a previous InitCommand is removed before the new one is queued.
     * A view attaching later therefore receives only the most recent view model.
     */
    inner class InitCommand(val viewModel: AuthPersonViewModel) :
        ViewCommand<AuthPersonView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.init(viewModel)
        }
    }

    override fun init(viewModel: AuthPersonViewModel) {
        val cmd = InitCommand(viewModel)
        // Queues the command before checking for views. A call made while detached is still
        // recorded for replay on the next attach.
        viewCommands.beforeApply(cmd)
        // Returning here skips afterApply. A one-shot command therefore stays queued and runs once
        // when a view attaches, instead of being discarded.
        if (hasNotView()) return
        // Calls each attached view directly rather than through cmd.apply. The effect is the same,
        // and the command object is used only for queue bookkeeping.
        for (view in views) {
            view.init(viewModel)
        }
        // For AddToEndSingleStrategy this leaves the command in the queue, so re-attached views
        // get init again.
        viewCommands.afterApply(cmd)
    }

    /**
     * The one-shot strategy keeps title and message on the command only until a view has shown
     * them once.
     */
    inner class ShowMessageCommand(val title: String, val message: String) :
        ViewCommand<AuthPersonView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.showMessage(title, message)
        }
    }

    override fun showMessage(title: String, message: String) {
        val cmd = ShowMessageCommand(title, message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showMessage(title, message)
        }
        // For a one-shot command, afterApply removes it from the queue, so a view that attaches
        // later does not show the same message twice.
        viewCommands.afterApply(cmd)
    }

    inner class ShowErrorCommand :
        ViewCommand<AuthPersonView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.showError()
        }
    }

    override fun showError() {
        val cmd = ShowErrorCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Carries the id inside the command. A pick requested while detached reaches the next attached
     * view with the same id.
     */
    inner class PickContactForCommand(val id: String) :
        ViewCommand<AuthPersonView>("pickContactFor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.pickContactFor(id)
        }
    }

    override fun pickContactFor(id: String) {
        val cmd = PickContactForCommand(id)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.pickContactFor(id)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowSuccessMessageCommand(val message: String) :
        ViewCommand<AuthPersonView>("showSuccessMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.showSuccessMessage(message)
        }
    }

    override fun showSuccessMessage(message: String) {
        val cmd = ShowSuccessMessageCommand(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showSuccessMessage(message)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowErrorMessageCommand(val message: String) :
        ViewCommand<AuthPersonView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.showErrorMessage(message)
        }
    }

    override fun showErrorMessage(message: String) {
        val cmd = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorMessage(message)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowRemoveDialogCommand(val input: RemoveAuthPersonIn) :
        ViewCommand<AuthPersonView>("showRemoveDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.showRemoveDialog(input)
        }
    }

    override fun showRemoveDialog(input: RemoveAuthPersonIn) {
        val cmd = ShowRemoveDialogCommand(input)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showRemoveDialog(input)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowRemovePhoneDialogCommand(val input: RemoveAuthPersonPhoneIn) :
        ViewCommand<AuthPersonView>("showRemovePhoneDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.showRemovePhoneDialog(input)
        }
    }

    override fun showRemovePhoneDialog(input: RemoveAuthPersonPhoneIn) {
        val cmd = ShowRemovePhoneDialogCommand(input)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showRemovePhoneDialog(input)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Unlike the exitWith commands below, this one-shot command passes an edited result to the
     * view without being named as an exit.
     */
    inner class UpdateResultAsEditedCommand(val edited: AuthPersonResult.Edited) :
        ViewCommand<AuthPersonView>("updateResultAsEdited", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.updateResultAsEdited(edited)
        }
    }

    override fun updateResultAsEdited(edited: AuthPersonResult.Edited) {
        val cmd = UpdateResultAsEditedCommand(edited)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.updateResultAsEdited(edited)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Every exit command is one-shot. A recreated view replays none of them, so a screen that
     * already exited does not exit a second time.
     */
    inner class ExitWithRemoveItemCommand(val remove: AuthPersonResult.Removed) :
        ViewCommand<AuthPersonView>("exitWithRemoveItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.exitWithRemoveItem(remove)
        }
    }

    override fun exitWithRemoveItem(remove: AuthPersonResult.Removed) {
        val cmd = ExitWithRemoveItemCommand(remove)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.exitWithRemoveItem(remove)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Carries the AuthPersonResult.Created value to the view exactly once.
     */
    inner class ExitWithCreatedItemCommand(val created: AuthPersonResult.Created) :
        ViewCommand<AuthPersonView>("exitWithCreatedItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.exitWithCreatedItem(created)
        }
    }

    override fun exitWithCreatedItem(created: AuthPersonResult.Created) {
        val cmd = ExitWithCreatedItemCommand(created)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.exitWithCreatedItem(created)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ExitWithEditedItemCommand(val edited: AuthPersonResult.Edited) :
        ViewCommand<AuthPersonView>("exitWithEditedItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.exitWithEditedItem(edited)
        }
    }

    override fun exitWithEditedItem(edited: AuthPersonResult.Edited) {
        val cmd = ExitWithEditedItemCommand(edited)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.exitWithEditedItem(edited)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Even the Nothing result is passed as an object, so the view receives a typed result on every
     * exit path.
     */
    inner class ExitWithNothingCommand(val nothing: AuthPersonResult.Nothing) :
        ViewCommand<AuthPersonView>("exitWithNothing", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.exitWithNothing(nothing)
        }
    }

    override fun exitWithNothing(nothing: AuthPersonResult.Nothing) {
        val cmd = ExitWithNothingCommand(nothing)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.exitWithNothing(nothing)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Has no parameters. Like the other exits, it is removed after its single delivery.
     */
    inner class ExitCommand :
        ViewCommand<AuthPersonView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.exit()
        }
    }

    override fun exit() {
        val cmd = ExitCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.exit()
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Uses the tag TAG_PROGRESS rather than the method name. It shares that tag and the strategy
     * class with DismissProgressCommand, so the tag-based strategy handles show and dismiss as one
     * slot of progress state.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) :
        ViewCommand<AuthPersonView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.showProgress(mode)
        }
    }

    /**
     * Overrides the inherited SdkView method. The mode is captured on the command so a later view
     * can be brought to the same progress state.
     */
    override fun showProgress(mode: ProgressMode) {
        val cmd = ShowProgressCommand(mode)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(mode)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Has the same tag as ShowProgressCommand, so it competes with that command under the tag
     * strategy instead of being queued alongside it.
     */
    inner class DismissProgressCommand :
        ViewCommand<AuthPersonView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.dismissProgress()
        }
    }

    override fun dismissProgress() {
        val cmd = DismissProgressCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.dismissProgress()
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Reuses the name showError, as do ShowErrorCommand and ShowError2Command. They differ only by
     * class and argument. Under the one-shot strategy, each queued instance is removed on its own
     * after it runs.
     */
    inner class ShowError1Command(val info: ResponseInfo<*>) :
        ViewCommand<AuthPersonView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.showError(info)
        }
    }

    override fun showError(info: ResponseInfo<*>) {
        val cmd = ShowError1Command(info)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showError(info)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The message is nullable and is passed to the view unchanged. Any handling of null is left to
     * the view's showError(String?).
     */
    inner class ShowError2Command(val message: String?) :
        ViewCommand<AuthPersonView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthPersonView) {
            view.showError(message)
        }
    }

    /**
     * Serves the SdkView overload taking a nullable message. It follows the same queue, deliver
     * and afterApply order as every other method here.
     */
    override fun showError(message: String?) {
        val cmd = ShowError2Command(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(cmd)
    }

}
