/*
 * Sits between callers and the screen's views, recording each call as a Moxy command so it reaches
 * the views attached now or, if none is attached, the next one to attach. Each override builds its
 * command and passes it to viewCommands.beforeApply. It returns early when hasNotView() is true;
 * otherwise it calls every view and then afterApply. Init uses AddToEndSingleStrategy and is
 * replayed on each attach. The state, focus, keyboard, image, toast, analytics and error calls use
 * OneExecutionStateStrategy and are dropped after one delivery.
 */
package ru.landedex.sossdk.views

import android.graphics.drawable.Drawable
import android.net.Uri
import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.activites.HowToComeEventCategory
import ru.landedex.sossdk.fragments.ActionIn
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.operativecard.OperativeCardMainData
import ru.landedex.sossdk.viewmodels.HowToComeViewModel

/**
 * Has no screen logic of its own; views holds the currently attached views and may be empty.
 */
class `HowToComeView$$State` : MvpViewState<HowToComeView>(), HowToComeView {

    /**
     * Replaces any earlier queued InitCommand, so after init(A) then init(B) with no view
     * attached, the next view is initialised once, with B.
     */
    override fun init(model: HowToComeViewModel) {

        val command = InitCommand(model)

        // Queuing happens before the view check; otherwise a call made while detached would be
        // lost.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.init(model)
        }

        viewCommands.afterApply(command)
    }

    /**
     * changeState and jumpToState are separate one-shot commands; if changeState(5, 300) and then
     * jumpToState(2) are issued while detached, the next view receives both, in that order.
     */
    override fun changeState(toId: Int, duration: Int) {

        val command = ChangeStateCommand(toId, duration)

        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the one-shot command stays queued until a view
        // attaches and consumes it.
        if (hasNotView())
            return

        views.forEach {
            it.changeState(toId, duration)
        }

        // For a one-shot strategy this removes the command, so a view attached afterwards does not
        // get this call again.
        viewCommands.afterApply(command)
    }

    override fun jumpToState(id: Int) {

        val command = JumpToStateCommand(id)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.jumpToState(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No arguments, yet each call queues its own command: two calls made while detached reach the
     * next view twice.
     */
    override fun clearFocus() {

        val command = ClearFocusCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.clearFocus()
        }

        viewCommands.afterApply(command)
    }

    override fun hideIme() {

        val command = HideImeCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.hideIme()
        }

        viewCommands.afterApply(command)
    }

    /**
     * If issued while detached, the selection is offered to the next attached view and not again
     * after that.
     */
    override fun showImageSourceSelection(title: String, subtitle: String, actions: List<ActionIn>) {

        val command = ShowImageSourceSelectionCommand(title, subtitle, actions)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showImageSourceSelection(title, subtitle, actions)
        }

        viewCommands.afterApply(command)
    }

    override fun pickImage(isMultiple: Boolean) {

        val command = PickImageCommand(isMultiple)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.pickImage(isMultiple)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Uri travels inside the command, so a takePhoto issued while detached still reaches the
     * next view with the same Uri.
     */
    override fun takePhoto(uri: Uri) {

        val command = TakePhotoCommand(uri)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.takePhoto(uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * message is non-null here, unlike the parameter of showError(message: String?).
     */
    override fun showToast(message: String) {

        val command = ShowToastCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * preview may be null while main, index and image may not; all four are stored together and
     * forwarded in one call.
     */
    override fun showImage(main: OperativeCardMainData, index: Int, preview: Drawable?, image: DocSrcModel) {

        val command = ShowImageCommand(main, index, preview, image)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.showImage(main, index, preview, image)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot like the others, so the call is not repeated for a view attached after delivery.
     */
    override fun sendAnalyticsEventAddPhoto(eventCategory: HowToComeEventCategory) {

        val command = SendAnalyticsEventAddPhotoCommand(eventCategory)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach {
            it.sendAnalyticsEventAddPhoto(eventCategory)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Inherited through SdkView; its command uses the tag TAG_PROGRESS, which it shares with
     * DismissProgressCommand.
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
     * Queued under the same tag as showProgress, so the tag-based strategy receives both under one
     * key.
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
     * Both showError overloads carry the tag showError, but they are separate classes with
     * separate queue entries.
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
     * apply is also what replay calls on attach, so each newly attached view runs init with the
     * stored model.
     */
    inner class InitCommand(val model: HowToComeViewModel) :
        ViewCommand<HowToComeView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.init(model)
        }
    }

    /**
     * Stores toId and duration exactly as given; no range check is made here.
     */
    inner class ChangeStateCommand(val toId: Int, val duration: Int) :
        ViewCommand<HowToComeView>("changeState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.changeState(toId, duration)
        }
    }

    inner class JumpToStateCommand(val id: Int) :
        ViewCommand<HowToComeView>("jumpToState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.jumpToState(id)
        }
    }

    inner class ClearFocusCommand :
        ViewCommand<HowToComeView>("clearFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.clearFocus()
        }
    }

    inner class HideImeCommand :
        ViewCommand<HowToComeView>("hideIme", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.hideIme()
        }
    }

    /**
     * Holds title, subtitle and actions together, so a delayed delivery shows them as they were
     * passed.
     */
    inner class ShowImageSourceSelectionCommand(val title: String, val subtitle: String, val actions: List<ActionIn>) :
        ViewCommand<HowToComeView>("showImageSourceSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.showImageSourceSelection(title, subtitle, actions)
        }
    }

    inner class PickImageCommand(val isMultiple: Boolean) :
        ViewCommand<HowToComeView>("pickImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.pickImage(isMultiple)
        }
    }

    inner class TakePhotoCommand(val uri: Uri) :
        ViewCommand<HowToComeView>("takePhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.takePhoto(uri)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<HowToComeView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.showToast(message)
        }
    }

    /**
     * index is passed through unchecked against any list held by main or image.
     */
    inner class ShowImageCommand(val main: OperativeCardMainData, val index: Int, val preview: Drawable?, val image: DocSrcModel) :
        ViewCommand<HowToComeView>("showImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.showImage(main, index, preview, image)
        }
    }

    /**
     * The category is fixed when the command is built, not when a view receives it.
     */
    inner class SendAnalyticsEventAddPhotoCommand(val eventCategory: HowToComeEventCategory) :
        ViewCommand<HowToComeView>("sendAnalyticsEventAddPhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.sendAnalyticsEventAddPhoto(eventCategory)
        }
    }

    /**
     * The tag is TAG_PROGRESS rather than the method name, and the strategy class comes from
     * com.briletec.mvp, not Moxy.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) :
        ViewCommand<HowToComeView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.showProgress(mode)
        }
    }

    inner class DismissProgressCommand :
        ViewCommand<HowToComeView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.dismissProgress()
        }
    }

    /**
     * Keeps the whole ResponseInfo until one delivery; its type argument is not checked here.
     */
    inner class ShowErrorCommand(val info: ResponseInfo<*>) :
        ViewCommand<HowToComeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.showError(info)
        }
    }

    /**
     * Same tag as ShowErrorCommand; a null message is stored and forwarded as is.
     */
    inner class ShowErrorMessageCommand(val message: String?) :
        ViewCommand<HowToComeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HowToComeView) {
            view.showError(message)
        }
    }
}
