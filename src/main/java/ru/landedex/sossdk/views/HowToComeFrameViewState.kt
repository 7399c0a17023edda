/*
 * Buffers calls to the frame screen so they can be made whether or not a view is attached. Each
 * override wraps its arguments in a command and lets that command's strategy record it in
 * viewCommands. It then forwards the call to every attached view, and afterApply lets the strategy
 * keep or drop the command. Init is kept, so each newly attached view gets the latest view model
 * again. The fragment, exit and error commands stay queued only until one delivery.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.models.address.HowToComeModel
import ru.landedex.sossdk.viewmodels.HowToComeFrameViewModel

/**
 * Implements the screen interface itself, so callers talk to this object instead of a view; views
 * holds the currently attached views and may be empty.
 */
class `HowToComeFrameView$$State` : MvpViewState<HowToComeFrameView>(), HowToComeFrameView {

    /**
     * Only the latest init survives: AddToEndSingleStrategy removes an earlier queued command of
     * the same class before adding this one, so init(A) then init(B) leaves just B for replay.
     */
    override fun init(viewModel: HowToComeFrameViewModel) {

        val command = InitCommand(viewModel)

        // Must run before the no-view check so the command is queued even when nothing is
        // attached; a view that attaches later gets it replayed.
        viewCommands.beforeApply(command)

        // With no attached view the call ends here and afterApply is skipped, which leaves the
        // command waiting in the queue.
        if (hasNotView())
            return

        views.forEach {
            it.init(viewModel)
        }

        // Under AddToEndSingleStrategy the command stays queued after delivery, so every later
        // attach runs init again.
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the request waits and reaches the first view to attach; afterApply
     * then removes it, so a view attached after that does not receive it again.
     */
    override fun showFragment(accessToken: String, objId: String, data: HowToComeModel?) {

        val command = ShowFragmentCommand(accessToken, objId, data)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showFragment(accessToken, objId, data)
        }

        viewCommands.afterApply(command)
    }

    override fun exitWithResultCancelled() {

        val command = ExitWithResultCancelledCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.exitWithResultCancelled()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered like exitWithResultCancelled; if both are issued while detached,
     * OneExecutionStateStrategy appends each, so the next view receives them in call order.
     */
    override fun exitWithResultSaved() {

        val command = ExitWithResultSavedCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.exitWithResultSaved()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Inherited through SdkView; its command passes the tag TAG_PROGRESS, which
     * DismissProgressCommand also uses, instead of the method name.
     */
    override fun showProgress(mode: ProgressMode) {

        val command = ShowProgressCommand(mode)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the same tag as ShowProgressCommand, so the tag-based strategy receives show and
     * dismiss under one tag.
     */
    override fun dismissProgress() {

        val command = DismissProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The two showError overloads become different command classes, although both commands carry
     * the tag showError.
     */
    override fun showError(info: ResponseInfo<*>) {

        val command = ShowErrorCommand(info)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showError(info)
        }

        viewCommands.afterApply(command)
    }

    /**
     * message may be null and is forwarded unchanged to each view.
     */
    override fun showError(message: String?) {

        val command = ShowErrorMessageCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply is what replay calls on a newly attached view; it repeats init with the stored view
     * model.
     */
    inner class InitCommand(val viewModel: HowToComeFrameViewModel) :
        ViewCommand<HowToComeFrameView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HowToComeFrameView) {
            view.init(viewModel)
        }
    }

    /**
     * Holds the arguments as given until a view applies the command once.
     */
    inner class ShowFragmentCommand(val accessToken: String, val objId: String, val data: HowToComeModel?) :
        ViewCommand<HowToComeFrameView>("showFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeFrameView) {
            view.showFragment(accessToken, objId, data)
        }
    }

    inner class ExitWithResultCancelledCommand :
        ViewCommand<HowToComeFrameView>("exitWithResultCancelled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeFrameView) {
            view.exitWithResultCancelled()
        }
    }

    inner class ExitWithResultSavedCommand :
        ViewCommand<HowToComeFrameView>("exitWithResultSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeFrameView) {
            view.exitWithResultSaved()
        }
    }

    /**
     * The progress commands are the only ones here whose tag is not the method name, and their
     * strategy comes from com.briletec.mvp rather than Moxy.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) :
        ViewCommand<HowToComeFrameView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: HowToComeFrameView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand :
        ViewCommand<HowToComeFrameView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: HowToComeFrameView) {
            view.dismissProgress()
        }
    }

    /**
     * Keeps the whole ResponseInfo until one delivery; the type argument is not checked here.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<*>) :
        ViewCommand<HowToComeFrameView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeFrameView) {
            view.showError(info)
        }
    }

    inner class ShowErrorMessageCommand(val message: String?) :
        ViewCommand<HowToComeFrameView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeFrameView) {
            view.showError(message)
        }
    }
}
