/*
 * Records calls made on SmsVerificationView as Moxy view commands and replays them to attached
 * views. Each public method wraps its arguments in an inner command and hands it to
 * viewCommands.beforeApply, so the command's strategy can update the stored queue. It returns
 * early when no view is attached; otherwise it calls the same method on every attached view and
 * then calls afterApply. Commands left in the queue reach views that attach later through each
 * command's apply method. A presenter may therefore call these methods while no screen exists, and
 * the queue decides what the screen sees when one appears.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.viewmodels.SmsVerificationViewModel

class `SmsVerificationView$$State`: MvpViewState<SmsVerificationView>(), SmsVerificationView {

    /**
     * Under AddToEndSingleStrategy a new init replaces any earlier InitCommand in the queue, so a
     * view attaching later receives only the latest view model.
     */
    inner class InitCommand(val viewModel: SmsVerificationViewModel): ViewCommand<SmsVerificationView>("init", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SmsVerificationView) { view.init(viewModel) }
    }
    override fun init(viewModel: SmsVerificationViewModel) {
        val command = InitCommand(viewModel)
        viewCommands.beforeApply(command)
        // Returning before afterApply when nothing is attached leaves the command in the queue for
        // the next view to attach, which is how a one-execution command such as showNext still
        // runs once later.
        if(hasNotView()) return
        views.forEach { it.init(viewModel) }
        // afterApply comes after the calls, so a OneExecutionStateStrategy command is dropped from
        // the queue only once it has reached a view.
        viewCommands.afterApply(command)
    }

    inner class ShowNextCommand: ViewCommand<SmsVerificationView>("showNext", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SmsVerificationView) { view.showNext() }
    }
    override fun showNext() {
        val command = ShowNextCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showNext() }
        viewCommands.afterApply(command)
    }

    inner class SetResultFocusOnPhoneCommand: ViewCommand<SmsVerificationView>("setResultFocusOnPhone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SmsVerificationView) { view.setResultFocusOnPhone() }
    }
    override fun setResultFocusOnPhone() {
        val command = SetResultFocusOnPhoneCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.setResultFocusOnPhone() }
        viewCommands.afterApply(command)
    }

    inner class SendAnalyticsEventChangeNumberCommand: ViewCommand<SmsVerificationView>("sendAnalyticsEventChangeNumber", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SmsVerificationView) { view.sendAnalyticsEventChangeNumber() }
    }
    override fun sendAnalyticsEventChangeNumber() {
        val command = SendAnalyticsEventChangeNumberCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.sendAnalyticsEventChangeNumber() }
        viewCommands.afterApply(command)
    }

    /**
     * The tag passed here is the one the by-tag strategy groups on, and DismissProgressCommand
     * uses the same tag.
     */
    inner class ShowProgressCommand(val mode: ProgressMode): ViewCommand<SmsVerificationView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: SmsVerificationView) { view.showProgress(mode) }
    }
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProgress(mode) }
        viewCommands.afterApply(command)
    }

    inner class DismissProgressCommand: ViewCommand<SmsVerificationView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java) {
        override fun apply(view: SmsVerificationView) { view.dismissProgress() }
    }
    override fun dismissProgress() {
        val command = DismissProgressCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.dismissProgress() }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val info: ResponseInfo<*>): ViewCommand<SmsVerificationView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SmsVerificationView) { view.showError(info) }
    }
    override fun showError(info: ResponseInfo<*>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showError(info) }
        viewCommands.afterApply(command)
    }

    /**
     * The numeral in the class name only separates this showError overload from the one taking
     * ResponseInfo, and both use the command tag showError.
     */
    inner class ShowError1Command(val message: String?): ViewCommand<SmsVerificationView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SmsVerificationView) { view.showError(message) }
    }
    override fun showError(message: String?) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

}
