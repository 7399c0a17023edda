/*
 * Queues every DocumentValidationView call as a command object and delivers it to each attached
 * view, so a view that attaches later is replayed what it missed. Each public method builds its
 * command and lets viewCommands store it under the command's strategy via beforeApply. It returns
 * early when no view is attached; otherwise it calls the same method on every view, and afterApply
 * then lets the strategy clean up. The inner command classes carry the call's arguments plus a tag
 * and a strategy class: init keeps only its latest call, one-shot events are dropped after
 * delivery, and the two progress commands share one tag.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.landedex.sossdk.viewmodels.DocumentValidationViewModel

// Records each call as a command and forwards it to the attached views.
class `DocumentValidationView$$State`: MvpViewState<DocumentValidationView>(), DocumentValidationView {
    /**
     * Stored with AddToEndSingleStrategy, so a second init replaces the earlier one in the queue
     * and a re-attached view receives only the newest model.
     */
    override fun init(model: DocumentValidationViewModel) {
        InitCommand(model).apply {
            // Must come before the early return, because this is the step that stores the command
            // so it survives until a view attaches.
            viewCommands.beforeApply(this)

            // With no view attached, afterApply is skipped and the command stays queued; Moxy
            // replays it to the next view that attaches.
            if (hasNotView()) return

            views.forEach {
                it.init(model)
            }

            // Lets the strategy act after delivery; for the OneExecution commands below, this
            // removes them so they are not replayed again.
            viewCommands.afterApply(this)
        }
    }

    override fun exit() {
        ExitCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.exit()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun sendAnalyticsEventOk() {
        SendAnalyticsEventOkCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.sendAnalyticsEventOk()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun sendAnalyticsEventTerminate() {
        SendAnalyticsEventTerminateCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.sendAnalyticsEventTerminate()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showProgress(mode: ProgressMode) {
        ShowProgressCommand(mode).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showProgress(mode)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun dismissProgress() {
        DismissProgressCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.dismissProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(info: ResponseInfo<*>) {
        ShowErrorCommand(info).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showError(info)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * This is the nullable String overload of showError; its command shares the "showError" tag
     * with the ResponseInfo version but is a separate class.
     */
    override fun showError(s: String?) {
        ShowError1Command(s).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach {
                it.showError(s)
            }

            viewCommands.afterApply(this)
        }
    }

    inner class InitCommand(val viewModel: DocumentValidationViewModel): ViewCommand<DocumentValidationView>("init", AddToEndSingleStrategy::class.java){
        override fun apply(view: DocumentValidationView) {
            view.init(viewModel)
        }
    }

    inner class ExitCommand: ViewCommand<DocumentValidationView>("exit", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocumentValidationView) {
            view.exit()
        }
    }

    inner class SendAnalyticsEventOkCommand: ViewCommand<DocumentValidationView>("sendAnalyticsEventOk", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocumentValidationView) {
            view.sendAnalyticsEventOk()
        }
    }

    inner class SendAnalyticsEventTerminateCommand: ViewCommand<DocumentValidationView>("sendAnalyticsEventTerminate", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocumentValidationView) {
            view.sendAnalyticsEventTerminate()
        }
    }

    /**
     * Both progress commands use the tag TAG_PROGRESS instead of a method name, so the tag-based
     * strategy sees show and dismiss under the same key.
     */
    inner class ShowProgressCommand(val mode: ProgressMode): ViewCommand<DocumentValidationView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java){
        override fun apply(view: DocumentValidationView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand: ViewCommand<DocumentValidationView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java){
        override fun apply(view: DocumentValidationView) {
            view.dismissProgress()
        }
    }

    /**
     * One-shot: queued while no view is attached, delivered once, then removed, so an error is not
     * shown again after a re-attach.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<*>): ViewCommand<DocumentValidationView>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocumentValidationView) {
            view.showError(info)
        }

    }

    inner class ShowError1Command(val s: String?): ViewCommand<DocumentValidationView>("showError", OneExecutionStateStrategy::class.java){
        override fun apply(view: DocumentValidationView) {
            view.showError(s)
        }

    }

}
