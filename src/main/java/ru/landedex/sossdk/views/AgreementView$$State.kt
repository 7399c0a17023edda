/*
 * Buffers AgreementView calls through Moxy view state. Each method builds a command, queues it
 * with beforeApply, forwards it to attached views when any exist, and lets the strategy clean up
 * with afterApply. init keeps only its latest model, while the critical-error and error commands
 * run once. Both progress commands carry the shared TAG_PROGRESS tag.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.viewmodels.AgreementViewModel

open class `AgreementView$$State` : MvpViewState<AgreementView>(), AgreementView
{
    // Because init uses AddToEndSingleStrategy, a second call replaces the first in the queue, so
    // late-attaching views receive only the newest view model.
    override fun init(viewModel: AgreementViewModel)
    {
        val command = InitCommand(viewModel)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, leaving the command queued until a view attaches.
        if (hasNotView()) return
        for (view in views)
        {
            view.init(viewModel)
        }

        viewCommands.afterApply(command)
    }

    // One-shot: if no view is attached, it waits in the queue and is removed after its first
    // delivery, so a reattached view does not see it again.
    override fun showCriticalError()
    {
        val command = ShowCriticalErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
        {
            view.showCriticalError()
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

    // Dismiss is a separate command under the same TAG_PROGRESS tag as showProgress, so the tag
    // strategy handles both together.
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

    inner class InitCommand(val viewModel: AgreementViewModel) : ViewCommand<AgreementView>("init", AddToEndSingleStrategy::class.java)
    {
        override fun apply(view: AgreementView) { view.init(viewModel) }
    }

    inner class ShowCriticalErrorCommand : ViewCommand<AgreementView>("showCriticalError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AgreementView) { view.showCriticalError() }
    }

    // The progress mode is captured in the command, so a replay shows the same mode that was
    // requested.
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<AgreementView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)
    {
        override fun apply(view: AgreementView) { view.showProgress(mode) }
    }

    inner class DismissProgressCommand : ViewCommand<AgreementView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)
    {
        override fun apply(view: AgreementView) { view.dismissProgress() }
    }

    inner class ShowErrorCommand(val responseInfo: ResponseInfo<*>) : ViewCommand<AgreementView>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AgreementView) { view.showError(responseInfo) }
    }

    // Shares the showError tag with ShowErrorCommand; both overloads stay one-shot and are queued
    // independently.
    inner class ShowErrorMessageCommand(val message: String?) : ViewCommand<AgreementView>("showError", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: AgreementView) { view.showError(message) }
    }
}
