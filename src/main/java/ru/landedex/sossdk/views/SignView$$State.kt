/*
 * Queues and forwards SignView calls to attached views: init with a SignViewModel, clearSignature,
 * expand, and the inherited progress and error calls. Each method wraps its arguments in a command
 * and passes it through viewCommands.beforeApply. It then invokes the method on every attached
 * view and calls afterApply, but returns early when no view is attached so the command waits in
 * the queue. init keeps only its newest command for replay, while clearSignature and expand run
 * once and leave the queue after delivery.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.viewmodels.SignViewModel

class `SignView$$State` : MvpViewState<SignView>(), SignView {
    /**
     * Re-issuing init replaces the earlier queued InitCommand, so a view that attaches later gets
     * only the newest model.
     */
    override fun init(model: SignViewModel) {
        val command = InitCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (it in views) {
            it.init(model)
        }

        viewCommands.afterApply(command)
    }

    inner class InitCommand internal constructor(
        @JvmField val model: SignViewModel
    ) : ViewCommand<SignView>(
        "init",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SignView) { view.init(model)
        }
    }

    /**
     * Example: clearSignature() with no view attached queues one command; when a view attaches it
     * runs clearSignature once and the command is removed, so a second attach does not clear
     * again.
     */
    override fun clearSignature() {
        val command = ClearSignatureCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (it in views) {
            it.clearSignature()
        }

        viewCommands.afterApply(command)
    }

    inner class ClearSignatureCommand internal constructor(
    ) : ViewCommand<SignView>(
        "clearSignature",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignView) { view.clearSignature()
        }
    }

    /**
     * Same one-shot delivery as clearSignature; calling expand twice while detached queues two
     * commands, and both run on attach.
     */
    override fun expand() {
        val command = ExpandCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (it in views) {
            it.expand()
        }

        viewCommands.afterApply(command)
    }

    inner class ExpandCommand internal constructor(
    ) : ViewCommand<SignView>(
        "expand",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignView) { view.expand()
        }
    }

    /**
     * These progress and error members mirror the SdkView state class, with SignView as the view
     * type.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command);

        if (hasNotView()){ return }
        for (it in views) {
            it.showProgress(mode)
        }

        viewCommands.afterApply(command);
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()){ return }
        for (it in views) {
            it.dismissProgress();
        }

        viewCommands.afterApply(command);
    }

    override fun showError(info: ResponseInfo<*>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command);

        if (hasNotView()){ return }
        for (it in views) {
            it.showError(info)
        }

        viewCommands.afterApply(command);
    }

    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command);

        if (hasNotView()){ return }
        for (it in views) {
            it.showError(s)
        }

        viewCommands.afterApply(command);
    }

    inner class ShowProgressCommand internal constructor(
        @JvmField val arg0: ProgressMode
    ) : ViewCommand<SignView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: SignView) {
            view.showProgress(arg0)
        }
    }

    /**
     * Uses the same tag, TAG_PROGRESS, as ShowProgressCommand.
     */
    inner class DismissProgressCommand internal constructor(
    ) : ViewCommand<SignView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: SignView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand internal constructor(
        @JvmField val arg0: ResponseInfo<*>
    ) : ViewCommand<SignView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignView) { view.showError(arg0) }
    }

    /**
     * String? overload of showError; a null message is passed on to the view unchanged.
     */
    inner class ShowError1Command internal constructor(
        @JvmField val arg0: String?
    ) : ViewCommand<SignView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignView) { view.showError(arg0) }
    }
}
