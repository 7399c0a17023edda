/*
 * Keeps a queue of commands for SdkView and forwards each call to every attached view. Each method
 * wraps its arguments in a command and hands it to viewCommands.beforeApply, so the command's
 * strategy can place it in the queue. It then calls the same method on each view and finally calls
 * afterApply. When no view is attached, the method returns before afterApply, so the queued
 * command is replayed to the next view that attaches.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SdkView$$State` : MvpViewState<SdkView>(), SdkView {

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command);

        // Returning before afterApply keeps the command queued, so a one-execution command reaches
        // the next view that attaches instead of being lost.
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

    /**
     * Show and dismiss share the tag TAG_PROGRESS, the same tag SdkView declares on both progress
     * methods.
     */
    inner class ShowProgressCommand internal constructor(
        @JvmField val arg0: ProgressMode
    ) : ViewCommand<SdkView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: SdkView) {
            view.showProgress(arg0)
        }
    }

    inner class DismissProgressCommand internal constructor(
    ) : ViewCommand<SdkView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: SdkView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand internal constructor(
        @JvmField val arg0: ResponseInfo<*>
    ) : ViewCommand<SdkView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SdkView) { view.showError(arg0) }
    }

    /**
     * Separate class for the String? overload of showError; both overloads use the tag showError.
     */
    inner class ShowError1Command internal constructor(
        @JvmField val arg0: String?
    ) : ViewCommand<SdkView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SdkView) { view.showError(arg0) }
    }
}
