/*
 * Queues message screen commands and forwards them to attached views. Each method wraps its
 * arguments in an inner ViewCommand and lets viewCommands record it according to its strategy. It
 * returns early when no view is attached; otherwise it calls every attached view and then
 * afterApply. Init keeps only its latest model for replay, while every other command is delivered
 * once.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.activites.MessageResult
import ru.landedex.sossdk.viewmodels.MessageViewModel

class `MessageView$$State` : MvpViewState<MessageView>(), MessageView {

    override fun init(model: MessageViewModel) {
        val cmd = InitCommand(model)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.init(model) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Because replacement is by command class, at most one InitCommand is queued at a time.
     */
    inner class InitCommand(val model: MessageViewModel) : ViewCommand<MessageView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MessageView) = view.init(model)
    }

    /**
     * If no view is attached, afterApply is skipped and the result stays queued; it is delivered
     * once to the next view that attaches.
     */
    override fun exitWithResult(result: MessageResult) {
        val cmd = ExitWithResultCommand(result)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.exitWithResult(result) }
        viewCommands.afterApply(cmd)
    }

    /**
     * OneExecutionStateStrategy removes this command after delivery, so a view that reattaches
     * does not receive the same result again.
     */
    inner class ExitWithResultCommand(val result: MessageResult) : ViewCommand<MessageView>("exitWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MessageView) = view.exitWithResult(result)
    }

    override fun showProgress(mode: ProgressMode) {
        val cmd = ShowProgressCommand(mode)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showProgress(mode) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Progress commands share TAG_PROGRESS and go through AddToEndSingleByTagStateStrategy, as
     * DismissProgressCommand does.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<MessageView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: MessageView) = view.showProgress(mode)
    }

    override fun dismissProgress() {
        val cmd = DismissProgressCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.dismissProgress() }
        viewCommands.afterApply(cmd)
    }

    inner class DismissProgressCommand : ViewCommand<MessageView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: MessageView) = view.dismissProgress()
    }

    /**
     * Both error overloads use one-time delivery, so an error raised while detached is shown once
     * when a view attaches and then forgotten.
     */
    override fun showError(info: ResponseInfo<*>) {
        val cmd = ShowErrorCommand(info)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showError(info) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<MessageView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MessageView) = view.showError(info)
    }

    override fun showError(s: String?) {
        val cmd = ShowError1Command(s)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showError(s) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowError1Command(val s: String?) : ViewCommand<MessageView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MessageView) = view.showError(s)
    }
}
