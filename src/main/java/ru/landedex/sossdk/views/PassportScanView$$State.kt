/*
 * Queues and forwards every PassportScanView call a presenter makes, so a passport-scan screen
 * that is detached or recreated still receives the calls it missed. Each interface method wraps
 * its arguments in an inner ViewCommand and hands it to viewCommands.beforeApply so the command's
 * strategy can queue it. It then calls the same method on every attached view and finally calls
 * afterApply. With no view attached the method returns right after queuing, and Moxy later replays
 * the queued command through its apply method. init keeps only its latest call, the progress pair
 * shares one tag, and every other command stays queued only until it has run once.
 */
package ru.landedex.sossdk.views

import android.net.Uri
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.viewmodels.PassportScanViewModel

open class `PassportScanView$$State` : MvpViewState<PassportScanView>(),
    PassportScanView {

    /**
     * AddToEndSingleStrategy keeps only the most recent InitCommand in the queue, so after init(a)
     * then init(b) a view that attaches later is initialized once, with b.
     */
    inner class InitCommand(val model: PassportScanViewModel) : ViewCommand<PassportScanView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PassportScanView) {
            view.init(model)
        }
    }

    override fun init(model: PassportScanViewModel) {
        val command = InitCommand(model)

        // Queuing has to happen before the attachment check, otherwise a call made while no view
        // is attached would be lost instead of replayed.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.init(model)
        }

        viewCommands.afterApply(command)
    }

    /**
     * withFlash is stored in the command so a replay passes the same value the presenter asked
     * for.
     */
    inner class TakeCommand(val withFlash: Boolean) : ViewCommand<PassportScanView>("take", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportScanView) {
            view.take(withFlash)
        }
    }

    override fun take(withFlash: Boolean) {
        val command = TakeCommand(withFlash)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.take(withFlash)
        }

        // For a OneExecutionStateStrategy command afterApply drops it from the queue, so take is
        // not repeated when a view re-attaches.
        viewCommands.afterApply(command)
    }

    inner class ScanFromGalleryCommand : ViewCommand<PassportScanView>("scanFromGallery", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportScanView) {
            view.scanFromGallery()
        }
    }

    override fun scanFromGallery() {
        val command = ScanFromGalleryCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.scanFromGallery()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; being one-execution, a call made while detached reaches the next
     * attached view once.
     */
    inner class SendAnalyticsEventScanCommand : ViewCommand<PassportScanView>("sendAnalyticsEventScan", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportScanView) {
            view.sendAnalyticsEventScan()
        }
    }

    override fun sendAnalyticsEventScan() {
        val command = SendAnalyticsEventScanCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.sendAnalyticsEventScan()
        }

        viewCommands.afterApply(command)
    }

    inner class SendAnalyticsEventRetakeCommand : ViewCommand<PassportScanView>("sendAnalyticsEventRetake", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportScanView) {
            view.sendAnalyticsEventRetake()
        }
    }

    override fun sendAnalyticsEventRetake() {
        val command = SendAnalyticsEventRetakeCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.sendAnalyticsEventRetake()
        }

        viewCommands.afterApply(command)
    }

    inner class ExitCommand : ViewCommand<PassportScanView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportScanView) {
            view.exit()
        }
    }

    override fun exit() {
        val command = ExitCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.exit()
        }

        viewCommands.afterApply(command)
    }

    /**
     * scan is kept in the command so exitWithResult also reaches a view that attaches after the
     * call, not only views attached now.
     */
    inner class ExitWithResultCommand(val scan: Uri) : ViewCommand<PassportScanView>("exitWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportScanView) {
            view.exitWithResult(scan)
        }
    }

    override fun exitWithResult(scan: Uri) {
        val command = ExitWithResultCommand(scan)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.exitWithResult(scan)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses TAG_PROGRESS as its tag instead of the method name, the same tag DismissProgressCommand
     * uses, so AddToEndSingleByTagStateStrategy receives both under one key.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<PassportScanView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PassportScanView) {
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
     * Shares TAG_PROGRESS with ShowProgressCommand, as set by StateStrategyType on both interface
     * methods.
     */
    inner class DismissProgressCommand : ViewCommand<PassportScanView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: PassportScanView) {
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

    inner class ShowErrorCommand(val response: ResponseInfo<*>) : ViewCommand<PassportScanView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportScanView) {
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
     * Serves the String? overload of showError; both overloads carry the tag showError, and the
     * distinct class name only keeps the two commands apart. A null message is passed through
     * unchanged.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<PassportScanView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PassportScanView) {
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

        viewCommands.afterApply(command)
    }

}
