/*
 * Queues and forwards every ResidenceDocView call, so a presenter can issue commands whether or
 * not a view is attached. Each method wraps its arguments in a command object and hands it to
 * viewCommands. It then calls each attached view directly and reports completion back to
 * viewCommands. The strategy class passed with each command decides what survives for replay: init
 * keeps only its latest call, most calls run once and are discarded, and the progress pair shares
 * one tag. When no view is attached, the command waits in the queue and is applied when a view
 * attaches.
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
import ru.landedex.sossdk.fragments.ActionIn
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.documents.MediaType
import ru.landedex.sossdk.models.service.ActivateMainData
import ru.landedex.sossdk.ui.MimeType
import ru.landedex.sossdk.viewmodels.ResidenceDocViewModel

/**
 * Implements ResidenceDocView itself, so a presenter holds this object as its view; the views set
 * and the viewCommands queue come from MvpViewState.
 */
class `ResidenceDocView$$State` : MvpViewState<ResidenceDocView>(), ResidenceDocView {
    override fun init(model: ResidenceDocViewModel) {
        val command = InitCommand(model)
        // beforeApply runs before the view check, so the command is queued even when nothing is
        // attached. Under AddToEndSingleStrategy an earlier InitCommand is dropped here, so calls
        // with model A and then model B leave only B for replay.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves the command queued for whichever view
        // attaches next.
        if (hasNotView()) return

        for (it in views) {
            it.init(model)
        }

        // afterApply lets the strategy named in the command decide whether to drop it now that it
        // has been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command tag and the class is the strategy; holding model lets the queue
     * replay init on a view that attaches later.
     */
    inner class InitCommand(val model: ResidenceDocViewModel) : ViewCommand<ResidenceDocView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.init(model)
    }

    override fun showImageSourceSelection(title: String, subtitle: String, actions: List<ActionIn>, sampleId: Int?, analyticsDocKindName: String?) {
        val command = ShowImageSourceSelectionCommand(title, subtitle, actions, sampleId, analyticsDocKindName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showImageSourceSelection(title, subtitle, actions, sampleId, analyticsDocKindName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All five arguments are kept on the command, including the nullable sampleId and
     * analyticsDocKindName, so a replay passes exactly what the presenter sent.
     */
    inner class ShowImageSourceSelectionCommand(val title: String, val subtitle: String, val actions: List<ActionIn>, val sampleId: Int?, val analyticsDocKindName: String?) : ViewCommand<ResidenceDocView>("showImageSourceSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.showImageSourceSelection(title, subtitle, actions, sampleId, analyticsDocKindName)
    }

    override fun pickImage(isMultiple: Boolean) {
        val command = PickImageCommand(isMultiple)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.pickImage(isMultiple)
        }

        viewCommands.afterApply(command)
    }

    inner class PickImageCommand(val isMultiple: Boolean) : ViewCommand<ResidenceDocView>("pickImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.pickImage(isMultiple)
    }

    override fun takePhoto(uri: Uri) {
        val command = TakePhotoCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.takePhoto(uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Uri is stored on the command, so a takePhoto replayed after attach uses the same Uri the
     * presenter supplied.
     */
    inner class TakePhotoCommand(val uri: Uri) : ViewCommand<ResidenceDocView>("takePhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.takePhoto(uri)
    }

    override fun pickDoc(mimeTypes: List<MimeType>, isMultiple: Boolean) {
        val command = PickDocCommand(mimeTypes, isMultiple)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.pickDoc(mimeTypes, isMultiple)
        }

        viewCommands.afterApply(command)
    }

    inner class PickDocCommand(val mimeTypes: List<MimeType>, val isMultiple: Boolean) : ViewCommand<ResidenceDocView>("pickDoc", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.pickDoc(mimeTypes, isMultiple)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the toast stays queued only until one view has shown it; a
     * view that attaches afterwards does not see it again.
     */
    inner class ShowToastCommand(val message: String) : ViewCommand<ResidenceDocView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.showToast(message)
    }

    override fun showHowToTakePhoto(analyticsDocKindName: String?) {
        val command = ShowHowToTakePhotoCommand(analyticsDocKindName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showHowToTakePhoto(analyticsDocKindName)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowHowToTakePhotoCommand(val analyticsDocKindName: String?) : ViewCommand<ResidenceDocView>("showHowToTakePhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.showHowToTakePhoto(analyticsDocKindName)
    }

    override fun showImage(main: ActivateMainData, index: Int, preview: Drawable?, image: DocSrcModel) {
        val command = ShowImageCommand(main, index, preview, image)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showImage(main, index, preview, image)
        }

        viewCommands.afterApply(command)
    }

    /**
     * preview may be null and is forwarded as given; the command keeps the same Drawable reference
     * for replay.
     */
    inner class ShowImageCommand(val main: ActivateMainData, val index: Int, val preview: Drawable?, val image: DocSrcModel) : ViewCommand<ResidenceDocView>("showImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.showImage(main, index, preview, image)
    }

    override fun openDoc(uri: Uri) {
        val command = OpenDocCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.openDoc(uri)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenDocCommand(val uri: Uri) : ViewCommand<ResidenceDocView>("openDoc", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.openDoc(uri)
    }

    override fun sendAnalyticsEventSelectAttachmentType(type: MediaType, analyticsDocKindName: String?) {
        val command = SendAnalyticsEventSelectAttachmentTypeCommand(type, analyticsDocKindName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.sendAnalyticsEventSelectAttachmentType(type, analyticsDocKindName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Analytics calls are queued like UI commands, so an event sent while no view is attached
     * fires when one attaches.
     */
    inner class SendAnalyticsEventSelectAttachmentTypeCommand(val type: MediaType, val analyticsDocKindName: String?) : ViewCommand<ResidenceDocView>("sendAnalyticsEventSelectAttachmentType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.sendAnalyticsEventSelectAttachmentType(type, analyticsDocKindName)
    }

    /**
     * showProgress, dismissProgress and both showError overloads are inherited through SdkView and
     * follow the same queue-then-deliver pattern.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showProgress(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowProgressCommand and DismissProgressCommand both pass TAG_PROGRESS with
     * AddToEndSingleByTagStateStrategy. The strategy therefore receives one tag for show and
     * dismiss, unlike the other commands, whose tag is their method name.
     */
    inner class ShowProgressCommand(val mode: ProgressMode) : ViewCommand<ResidenceDocView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.showProgress(mode)
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.dismissProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments; only the shared tag and the strategy class set its bookkeeping apart
     * from a plain one-shot command.
     */
    inner class DismissProgressCommand() : ViewCommand<ResidenceDocView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.dismissProgress()
    }

    /**
     * This overload forwards the full ResponseInfo; its star-projected type argument accepts any
     * response payload.
     */
    override fun showError(info: ResponseInfo<*>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showError(info)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>) : ViewCommand<ResidenceDocView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.showError(info)
    }

    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (it in views) {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The suffix 1 separates this class from ShowErrorCommand for the String? overload; both carry
     * the tag showError and run once. A null message is stored and forwarded unchanged.
     */
    inner class ShowError1Command(val message: String?) : ViewCommand<ResidenceDocView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ResidenceDocView) = view.showError(message)
    }
}
