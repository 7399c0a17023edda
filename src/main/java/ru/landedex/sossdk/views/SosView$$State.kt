/*
 * Records each SosView call as a command before forwarding it to every attached view, so a view
 * that attaches later can be brought up to date from the stored commands. Each override builds its
 * command and passes it to viewCommands.beforeApply, so the command's strategy can queue it or
 * prune older ones. It returns when no view is attached, and otherwise calls the same method on
 * each view and then afterApply. Inner command classes pair a tag with a strategy: init keeps its
 * latest call, the two progress commands share the TAG_PROGRESS tag, and all others run once.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.activites.SettingsIn
import ru.landedex.sossdk.viewmodels.SosViewModel

class `SosView$$State` : MvpViewState<SosView>(), SosView {

    /**
     * init uses AddToEndSingleStrategy, so beforeApply drops any earlier InitCommand from the
     * queue and appends this one; a view attaching later receives only the most recent view model.
     */
    override fun init(viewModel: SosViewModel) {
        InitCommand(viewModel).apply {
            viewCommands.beforeApply(this)
            // Returning here skips afterApply, so the command stays wherever beforeApply put it
            // and is delivered when a view attaches instead of being lost.
            if (hasNotView()) return
            for (view in views) view.init(viewModel)
            // With AddToEndSingleStrategy, afterApply leaves the queued InitCommand in place, so
            // it is replayed to views that attach later.
            viewCommands.afterApply(this)
        }
    }

    override fun sendAnalyticsEventCancel() {
        SendAnalyticsEventCancelCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            // One-execution: beforeApply queues the command and afterApply removes it once the
            // attached views have been called, so the analytics event is not sent again when a
            // view re-attaches.
            for (view in views) view.sendAnalyticsEventCancel()
            viewCommands.afterApply(this)
        }
    }

    override fun sendAnalyticsEventResend() {
        SendAnalyticsEventResendCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (view in views) view.sendAnalyticsEventResend()
            viewCommands.afterApply(this)
        }
    }

    override fun sendAnalyticsEventDone() {
        SendAnalyticsEventDoneCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (view in views) view.sendAnalyticsEventDone()
            viewCommands.afterApply(this)
        }
    }

    override fun resetCancelButton() {
        ResetCancelButtonCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (view in views) view.resetCancelButton()
            viewCommands.afterApply(this)
        }
    }

    /**
     * The phone number is captured in DialCommand so that, if no view is attached, the dial can
     * still be carried out with the same number when one attaches.
     */
    override fun dial(phoneNumber: String) {
        DialCommand(phoneNumber).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (view in views) view.dial(phoneNumber)
            viewCommands.afterApply(this)
        }
    }

    override fun showSettings(input: SettingsIn) {
        ShowSettingsCommand(input).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (view in views) view.showSettings(input)
            viewCommands.afterApply(this)
        }
    }

    override fun doHapticFeedbackConfirm() {
        DoHapticFeedbackConfirmCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (view in views) view.doHapticFeedbackConfirm()
            viewCommands.afterApply(this)
        }
    }

    /**
     * Show and dismiss both go through commands tagged TAG_PROGRESS with the same strategy class,
     * so that strategy handles the two calls under one shared tag rather than two.
     */
    override fun showProgress(mode: ProgressMode) {
        ShowProgressCommand(mode).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (viewObject in views) viewObject.showProgress(mode)
            viewCommands.afterApply(this)
        }
    }

    override fun dismissProgress() {
        DismissProgressCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (viewObject in views) viewObject.dismissProgress()
            viewCommands.afterApply(this)
        }
    }

    override fun showError(info: ResponseInfo<*>) {
        ShowErrorCommand(info).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (view in views) view.showError(info)
            viewCommands.afterApply(this)
        }
    }

    /**
     * Both showError overloads use the command tag showError but different classes,
     * ShowErrorCommand and ShowError1Command; under the one-execution strategy each call is queued
     * and removed on its own.
     */
    override fun showError(message: String?) {
        ShowError1Command(message).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return

            for (view in views) view.showError(message)
            viewCommands.afterApply(this)
        }
    }

    inner class InitCommand(val viewModel: SosViewModel) :
            ViewCommand<SosView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SosView) = view.init(viewModel)
    }

    inner class SendAnalyticsEventCancelCommand :
            ViewCommand<SosView>("sendAnalyticsEventCancel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SosView) = view.sendAnalyticsEventCancel()
    }

    inner class SendAnalyticsEventResendCommand :
            ViewCommand<SosView>("sendAnalyticsEventResend", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SosView) = view.sendAnalyticsEventResend()
    }

    inner class SendAnalyticsEventDoneCommand :
            ViewCommand<SosView>("sendAnalyticsEventDone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SosView) = view.sendAnalyticsEventDone()
    }

    inner class ResetCancelButtonCommand :
            ViewCommand<SosView>("resetCancelButton", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SosView) = view.resetCancelButton()
    }

    inner class DialCommand(val phoneNumber: String) :
            ViewCommand<SosView>("dial", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SosView) = view.dial(phoneNumber)
    }

    inner class ShowSettingsCommand(val input: SettingsIn) :
            ViewCommand<SosView>("showSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SosView) = view.showSettings(input)
    }

    inner class DoHapticFeedbackConfirmCommand :
            ViewCommand<SosView>("doHapticFeedbackConfirm", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SosView) = view.doHapticFeedbackConfirm()
    }

    /**
     * Shares the TAG_PROGRESS tag and strategy with DismissProgressCommand below; the mode is kept
     * so a replay shows the same kind of progress.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) :
            ViewCommand<SosView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: SosView) = view.showProgress(mode)
    }

    inner class DismissProgressCommand :
            ViewCommand<SosView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: SosView) = view.dismissProgress()
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>) :
            ViewCommand<SosView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SosView) = view.showError(info)
    }

    /**
     * Holds the nullable message as given; null is passed through to the view unchanged.
     */
    inner class ShowError1Command(val message: String?) :
            ViewCommand<SosView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SosView) = view.showError(message)
    }
}
