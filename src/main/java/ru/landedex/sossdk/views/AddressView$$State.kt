/*
 * Records calls made on an AddressView and replays them to attached views using Moxy's view state.
 * Each method wraps its arguments in a command and lets the command queue's strategy store it via
 * beforeApply. It returns early when no view is attached, so the queued command waits for one;
 * otherwise it calls every attached view. Finally it calls afterApply so the strategy can drop or
 * keep the command. The nested command classes carry the arguments and the strategy chosen for
 * each method.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.viewmodels.AddressViewModel

/**
 * Being an AddressView itself, this state stands in for the real views: the presenter calls it,
 * and it fans each call out to zero or more attached views.
 */
open class `AddressView$$State` : MvpViewState<AddressView>(), AddressView
{
    override fun init(model: AddressViewModel)
    {
        val command = InitCommand(model)
        // beforeApply must run before the view check; otherwise a call made while detached would
        // be lost instead of replayed on the next attach.
        viewCommands.beforeApply(command)
        // With no view, the command stays queued; under the one-shot strategy it runs once when a
        // view attaches and is then removed.
        if (hasNotView()) return
        for (view in views)
        {
            view.init(model)
        }

        // Runs only after every view has handled the call and is skipped on the early return,
        // which is what keeps undelivered commands queued.
        viewCommands.afterApply(command)
    }

    override fun changeState(toId: Int, duration: Int)
    {
        // Each call is queued as a separate command, so a presenter calling this twice while
        // detached has both transitions replayed in order on attach.
        val command = ChangeStateCommand(toId, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.changeState(toId, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun jumpToState(id: Int)
    {
        val command = JumpToStateCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.jumpToState(id)
        }

        viewCommands.afterApply(command)
    }

    override fun clearFocus()
    {
        val command = ClearFocusCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.clearFocus()
        }

        viewCommands.afterApply(command)
    }

    override fun hideIme()
    {
        val command = HideImeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.hideIme()
        }

        viewCommands.afterApply(command)
    }

    override fun focusOnAddress()
    {
        val command = FocusOnAddressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.focusOnAddress()
        }

        viewCommands.afterApply(command)
    }

    override fun focusOnRoom()
    {
        val command = FocusOnRoomCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.focusOnRoom()
        }

        viewCommands.afterApply(command)
    }

    override fun showAddressInvalidate(address: String)
    {
        val command = ShowAddressInvalidateCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.showAddressInvalidate(address)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(mode: ProgressMode)
    {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissProgress()
    {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    // The two showError overloads share the command tag showError but are distinct command
    // classes, so each is queued on its own.
    override fun showError(message: String?)
    {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(responseInfo: ResponseInfo<*>)
    {
        val command = ShowErrorCommand(responseInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.showError(responseInfo)
        }

        viewCommands.afterApply(command)
    }

    // AddToEndSingleStrategy removes any earlier command of this class before appending and keeps
    // it after apply, so only the latest model is kept and replayed to every newly attached view.
    inner class InitCommand(val model: AddressViewModel) : ViewCommand<AddressView>("init", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.init(model) }
    }

    inner class ChangeStateCommand(val toId: Int, val duration: Int) : ViewCommand<AddressView>("changeState", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.changeState(toId, duration) }
    }

    inner class JumpToStateCommand(val id: Int) : ViewCommand<AddressView>("jumpToState", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.jumpToState(id) }
    }

    inner class ClearFocusCommand : ViewCommand<AddressView>("clearFocus", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.clearFocus() }
    }

    inner class HideImeCommand : ViewCommand<AddressView>("hideIme", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.hideIme() }
    }

    inner class FocusOnAddressCommand : ViewCommand<AddressView>("focusOnAddress", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.focusOnAddress() }
    }

    inner class FocusOnRoomCommand : ViewCommand<AddressView>("focusOnRoom", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.focusOnRoom() }
    }

    inner class ShowAddressInvalidateCommand(val address: String) : ViewCommand<AddressView>("showAddressInvalidate", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.showAddressInvalidate(address) }
    }

    // Show and dismiss progress share the tag TAG_PROGRESS and the same strategy, so the strategy
    // sees them under one tag rather than two method names; how that tag is resolved is defined by
    // AddToEndSingleByTagStateStrategy.
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<AddressView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.showProgress(mode) }
    }

    // Uses the same tag as ShowProgressCommand; that tag is the only link the strategy has between
    // the two.
    inner class DismissProgressCommand : ViewCommand<AddressView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.dismissProgress() }
    }

    inner class ShowErrorCommand(val responseInfo: ResponseInfo<*>) : ViewCommand<AddressView>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.showError(responseInfo) }
    }

    // A null message is queued and delivered as is; nothing here substitutes text.
    inner class ShowErrorMessageCommand(val message: String?) : ViewCommand<AddressView>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AddressView) { view.showError(message) }
    }
}
