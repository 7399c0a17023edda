/*
 * Queues and forwards every PassportView call so the passport screen receives presenter calls even
 * across detach and recreation. Each method builds an inner ViewCommand that captures its
 * arguments and gives it to viewCommands.beforeApply. It then calls the same method on each
 * attached view and afterwards calls afterApply. With no view attached it stops after queuing, and
 * the command is replayed through apply when a view attaches. init is kept only as its latest
 * call, showProgress and dismissProgress share the TAG_PROGRESS tag, and every other command stays
 * in the queue only until it has run once. The two showError overloads are kept apart by separate
 * command classes.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.presenters.DateField
import ru.landedex.sossdk.presenters.ScanSource
import ru.landedex.sossdk.viewmodels.PassportViewModel

open class `PassportView$$State` : MvpViewState<PassportView>(),
    PassportView {

    /**
     * AddToEndSingleStrategy keeps just the latest InitCommand, so a view that attaches after
     * init(first) and init(second) is initialized once, with second, rather than twice.
     */
    inner class InitCommand(val model: PassportViewModel) : ViewCommand<PassportView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.init(model)
        }
    }

    override fun init(model: PassportViewModel) {
        val command = InitCommand(model)

        // Must come before the hasNotView check, so a call made while detached is still queued.
        viewCommands.beforeApply(command)

        // Skipping afterApply here leaves a one-execution command in the queue for the next view
        // that attaches.
        if (hasNotView()) return

        for (view in views) {
            view.init(model)
        }

        viewCommands.afterApply(command)
    }

    /**
     * toId and duration are stored unchanged, so a replay to a late view uses the same pair the
     * presenter passed.
     */
    inner class ChangeStateCommand(val toId: Int, val duration: Int) : ViewCommand<PassportView>("changeState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.changeState(toId, duration)
        }
    }

    override fun changeState(toId: Int, duration: Int) {
        val command = ChangeStateCommand(toId, duration)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeState(toId, duration)
        }

        // afterApply removes this one-execution command, so a view that re-attaches later does not
        // replay the transition.
        viewCommands.afterApply(command)
    }

    /**
     * Unlike ChangeStateCommand it carries only the target id, with no duration.
     */
    inner class JumpToStateCommand(val id: Int) : ViewCommand<PassportView>("jumpToState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.jumpToState(id)
        }
    }

    override fun jumpToState(id: Int) {
        val command = JumpToStateCommand(id)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.jumpToState(id)
        }

        viewCommands.afterApply(command)
    }

    inner class ClearFocusCommand : ViewCommand<PassportView>("clearFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.clearFocus()
        }
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.clearFocus()
        }

        viewCommands.afterApply(command)
    }

    inner class HideImeCommand : ViewCommand<PassportView>("hideIme", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.hideIme()
        }
    }

    override fun hideIme() {
        val command = HideImeCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideIme()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DateField is captured so a view reached on replay receives the same field value given at
     * call time.
     */
    inner class ShowDatePickerCommand(val field: DateField) : ViewCommand<PassportView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.showDatePicker(field)
        }
    }

    override fun showDatePicker(field: DateField) {
        val command = ShowDatePickerCommand(field)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDatePicker(field)
        }

        viewCommands.afterApply(command)
    }

    /**
     * analyticsDocKindName may be null and is passed through unchanged together with
     * withAnalytics; ScanPassportCommand carries the same pair.
     */
    inner class ShowGalleryCommand(val analyticsDocKindName: String?, val withAnalytics: Boolean) : ViewCommand<PassportView>("showGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.showGallery(analyticsDocKindName, withAnalytics)
        }
    }

    override fun showGallery(analyticsDocKindName: String?, withAnalytics: Boolean) {
        val command = ShowGalleryCommand(analyticsDocKindName, withAnalytics)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showGallery(analyticsDocKindName, withAnalytics)
        }

        viewCommands.afterApply(command)
    }

    inner class ScanPassportCommand(val analyticsDocKindName: String?, val withAnalytics: Boolean) : ViewCommand<PassportView>("scanPassport", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.scanPassport(analyticsDocKindName, withAnalytics)
        }
    }

    override fun scanPassport(analyticsDocKindName: String?, withAnalytics: Boolean) {
        val command = ScanPassportCommand(analyticsDocKindName, withAnalytics)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.scanPassport(analyticsDocKindName, withAnalytics)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All three arguments are non-null in this signature, and retrySource is handed to the view
     * together with msg and action.
     */
    inner class ShowPassportRecognizeErrorCommand(val msg: String, val action: String, val retrySource: ScanSource) : ViewCommand<PassportView>("showPassportRecognizeError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.showPassportRecognizeError(msg, action, retrySource)
        }
    }

    override fun showPassportRecognizeError(msg: String, action: String, retrySource: ScanSource) {
        val command = ShowPassportRecognizeErrorCommand(msg, action, retrySource)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPassportRecognizeError(msg, action, retrySource)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged TAG_PROGRESS rather than with its method name, matching DismissProgressCommand, so
     * the by-tag strategy handles show and dismiss under one key.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<PassportView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.showProgress(mode)
        }
    }

    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same tag as ShowProgressCommand; the tag comes from StateStrategyType on the interface
     * method.
     */
    inner class DismissProgressCommand : ViewCommand<PassportView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.dismissProgress()
        }
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val response: ResponseInfo<*>) : ViewCommand<PassportView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.showError(response)
        }
    }

    override fun showError(response: ResponseInfo<*>) {
        val command = ShowErrorCommand(response)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(response)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Serves the String? overload of showError; it needs its own class because both overloads
     * share the name and the tag showError.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<PassportView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportView) {
            view.showError(message)
        }
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        // For this one-execution command afterApply removes it, so the error is not shown again
        // when a view re-attaches.
        viewCommands.afterApply(command)
    }

}
