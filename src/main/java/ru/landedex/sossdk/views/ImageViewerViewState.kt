/*
 * Queues image viewer commands and forwards them to whichever views are attached. Each interface
 * method wraps its arguments in an inner ViewCommand and passes it to viewCommands.beforeApply, so
 * the command's strategy can record it. It then returns early if no view is attached; otherwise it
 * calls the same method on every attached view and then afterApply. Commands recorded while no
 * view is attached stay in viewCommands and are replayed to the next view that attaches.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.viewmodels.ImageViewerViewModel

class `ImageViewerView$$State` : MvpViewState<ImageViewerView>(), ImageViewerView {

    /**
     * Init uses AddToEndSingleStrategy, so a later init replaces the queued one and only the
     * latest model is replayed when a view reattaches.
     */
    override fun init(model: ImageViewerViewModel) {
        val cmd = InitCommand(model)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.init(model) }
        viewCommands.afterApply(cmd)
    }

    inner class InitCommand(val model: ImageViewerViewModel) : ViewCommand<ImageViewerView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImageViewerView) = view.init(model)
    }

    override fun exit() {
        val cmd = ExitCommand()
        viewCommands.beforeApply(cmd)
        // Returning before afterApply leaves exit queued; OneExecutionStateStrategy removes it
        // only after attached views have received it, so it runs once.
        if (hasNotView()) return
        views.forEach { it.exit() }
        viewCommands.afterApply(cmd)
    }

    inner class ExitCommand : ViewCommand<ImageViewerView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImageViewerView) = view.exit()
    }

    override fun showProgress(mode: ProgressMode) {
        val cmd = ShowProgressCommand(mode)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showProgress(mode) }
        viewCommands.afterApply(cmd)
    }

    /**
     * ShowProgressCommand and DismissProgressCommand both carry the TAG_PROGRESS tag, and that tag
     * is handed to AddToEndSingleByTagStateStrategy with each command; changing one tag separates
     * the pair.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<ImageViewerView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ImageViewerView) = view.showProgress(mode)
    }

    override fun dismissProgress() {
        val cmd = DismissProgressCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.dismissProgress() }
        viewCommands.afterApply(cmd)
    }

    inner class DismissProgressCommand : ViewCommand<ImageViewerView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ImageViewerView) = view.dismissProgress()
    }

    override fun showError(info: ResponseInfo<*>) {
        val cmd = ShowErrorCommand(info)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showError(info) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<ImageViewerView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImageViewerView) = view.showError(info)
    }

    override fun showError(s: String?) {
        val cmd = ShowError1Command(s)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showError(s) }
        viewCommands.afterApply(cmd)
    }

    /**
     * ShowError1Command keeps the String overload apart from the ResponseInfo one; both use the
     * showError tag and are delivered once.
     */
    inner class ShowError1Command(val s: String?) : ViewCommand<ImageViewerView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImageViewerView) = view.showError(s)
    }
}
