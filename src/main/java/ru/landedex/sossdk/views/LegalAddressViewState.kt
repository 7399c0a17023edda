/*
 * Queues legal address commands and forwards them to the attached views. Every method follows the
 * same order. It builds an inner ViewCommand holding its arguments and passes it to
 * viewCommands.beforeApply so the strategy records it. It returns early if no view is attached;
 * otherwise it calls the method on every attached view, then afterApply. Only init is kept across
 * reattachment, and only as its latest model; the one-time commands wait in the queue while no
 * view is attached and are dropped once delivered.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.viewmodels.LegalAddressViewModel

class `LegalAddressView$$State` : MvpViewState<LegalAddressView>(), LegalAddressView {

    /**
     * AddToEndSingleStrategy removes any queued InitCommand before adding this one, so two init
     * calls made while detached leave only the second model to replay.
     */
    override fun init(model: LegalAddressViewModel) {
        val cmd = InitCommand(model)
        viewCommands.beforeApply(cmd)
        // The early return skips afterApply, which keeps a one-execution command queued until a
        // view attaches and receives it.
        if (hasNotView()) return
        views.forEach { it.init(model) }
        viewCommands.afterApply(cmd)
    }

    inner class InitCommand(val model: LegalAddressViewModel) : ViewCommand<LegalAddressView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.init(model)
    }

    /**
     * Both toId and duration go into the command unchanged and reach each view as given; no range
     * is checked here.
     */
    override fun changeState(toId: Int, duration: Int) {
        val cmd = ChangeStateCommand(toId, duration)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.changeState(toId, duration) }
        viewCommands.afterApply(cmd)
    }

    /**
     * With OneExecutionStateStrategy, two changeState calls made while detached both stay queued
     * and replay in order, for example toId 1 and then toId 2.
     */
    inner class ChangeStateCommand(val toId: Int, val duration: Int) : ViewCommand<LegalAddressView>("changeState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.changeState(toId, duration)
    }

    override fun jumpToState(id: Int) {
        val cmd = JumpToStateCommand(id)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.jumpToState(id) }
        viewCommands.afterApply(cmd)
    }

    inner class JumpToStateCommand(val id: Int) : ViewCommand<LegalAddressView>("jumpToState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.jumpToState(id)
    }

    /**
     * clearFocus and hideIme are separate commands, so a caller wanting both must issue both; each
     * is delivered once, in call order.
     */
    override fun clearFocus() {
        val cmd = ClearFocusCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.clearFocus() }
        viewCommands.afterApply(cmd)
    }

    inner class ClearFocusCommand : ViewCommand<LegalAddressView>("clearFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.clearFocus()
    }

    override fun hideIme() {
        val cmd = HideImeCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.hideIme() }
        viewCommands.afterApply(cmd)
    }

    inner class HideImeCommand : ViewCommand<LegalAddressView>("hideIme", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.hideIme()
    }

    /**
     * focusOnAddress and focusOnRoom are independent queued commands; if both are issued while
     * detached, the view receives both in the order called.
     */
    override fun focusOnAddress() {
        val cmd = FocusOnAddressCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.focusOnAddress() }
        viewCommands.afterApply(cmd)
    }

    inner class FocusOnAddressCommand : ViewCommand<LegalAddressView>("focusOnAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.focusOnAddress()
    }

    override fun focusOnRoom() {
        val cmd = FocusOnRoomCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.focusOnRoom() }
        viewCommands.afterApply(cmd)
    }

    inner class FocusOnRoomCommand : ViewCommand<LegalAddressView>("focusOnRoom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.focusOnRoom()
    }


    override fun showProgress(mode: ProgressMode) {
        val cmd = ShowProgressCommand(mode)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showProgress(mode) }
        viewCommands.afterApply(cmd)
    }

    /**
     * TAG_PROGRESS is shared with DismissProgressCommand and passed to
     * AddToEndSingleByTagStateStrategy with each command; keep both tags equal if either is
     * changed.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<LegalAddressView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.showProgress(mode)
    }


    override fun dismissProgress() {
        val cmd = DismissProgressCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.dismissProgress() }
        viewCommands.afterApply(cmd)
    }

    inner class DismissProgressCommand : ViewCommand<LegalAddressView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.dismissProgress()
    }

    override fun showError(info: ResponseInfo<*>) {
        val cmd = ShowErrorCommand(info)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showError(info) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<LegalAddressView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.showError(info)
    }

    override fun showError(s: String?) {
        val cmd = ShowError1Command(s)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showError(s) }
        viewCommands.afterApply(cmd)
    }

    /**
     * The String overload needs its own class, ShowError1Command, because both overloads use the
     * showError tag and one-time delivery.
     */
    inner class ShowError1Command(val s: String?) : ViewCommand<LegalAddressView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LegalAddressView) = view.showError(s)
    }
}
