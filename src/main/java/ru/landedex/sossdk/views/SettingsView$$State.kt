/*
 * Queues and forwards SettingsView calls to attached views: init, showCriticalError, the four show
 * calls that take input objects, and the inherited progress and error calls. Every method builds a
 * command holding its arguments, hands it to viewCommands.beforeApply, calls the same method on
 * each attached view, then calls afterApply. When no view is attached, it returns before
 * afterApply and leaves the command queued for the next view. Only init uses
 * AddToEndSingleStrategy, so its latest view model is what a newly attached view receives. The
 * other settings commands are one-execution and drop out of the queue once delivered.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.activites.AuthPersonsIn
import ru.landedex.sossdk.activites.EditPhoneNumberIn
import ru.landedex.sossdk.activites.EditSecretCodeIn
import ru.landedex.sossdk.activites.HowToComeFrameIn
import ru.landedex.sossdk.viewmodels.SettingsViewModel

class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {
    /**
     * Example: init(a) then init(b) while no view is attached leaves just the InitCommand for b
     * queued, because AddToEndSingleStrategy removes earlier commands of the same class before
     * appending.
     */
    override fun init(viewModel: SettingsViewModel) {
        val command = InitCommand(viewModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (it in views) {
            it.init(viewModel)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the view model so apply can replay it to views that attach later.
     */
    inner class InitCommand internal constructor(
        @JvmField val viewModel: SettingsViewModel
    ) : ViewCommand<SettingsView>(
        "init",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SettingsView) { view.init(viewModel)
        }
    }

    override fun showCriticalError() {
        val command = ShowCriticalErrorCommand()
        viewCommands.beforeApply(command)

        // If no view is attached the call stops here, so the critical error is shown once to the
        // first view that attaches rather than being lost.
        if (hasNotView()) { return }
        for (it in views) {
            it.showCriticalError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowCriticalErrorCommand internal constructor(
    ) : ViewCommand<SettingsView>(
        "showCriticalError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsView) { view.showCriticalError()
        }
    }

    /**
     * As with the other show calls below, a command issued twice while detached is queued twice,
     * and each copy runs once, in order, when a view attaches.
     */
    override fun showHowToCome(input: HowToComeFrameIn) {
        val command = ShowHowToComeCommand(input)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (it in views) {
            it.showHowToCome(input)
        }

        viewCommands.afterApply(command);
    }

    inner class ShowHowToComeCommand internal constructor(
        @JvmField val input: HowToComeFrameIn
    ) : ViewCommand<SettingsView>(
        "showHowToCome",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsView) { view.showHowToCome(input)
        }
    }

    /**
     * afterApply runs only after every attached view has received showSecretEdit, and for a
     * one-execution command it is what removes the command from the queue.
     */
    override fun showSecretEdit(input: EditSecretCodeIn) {
        val command = ShowSecretEditCommand(input)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (it in views) { it.showSecretEdit(input) }

        viewCommands.afterApply(command)
    }

    inner class ShowSecretEditCommand internal constructor(
        @JvmField val input: EditSecretCodeIn
    ) : ViewCommand<SettingsView>(
        "showSecretEdit",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsView) { view.showSecretEdit(input)
        }
    }

    override fun showPhoneNumberEdit(input: EditPhoneNumberIn) {
        val command = ShowPhoneNumberEditCommand(input)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (it in views) { it.showPhoneNumberEdit(input) }

        viewCommands.afterApply(command)
    }

    inner class ShowPhoneNumberEditCommand internal constructor(
        @JvmField val input: EditPhoneNumberIn
    ) : ViewCommand<SettingsView>(
        "showPhoneNumberEdit",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsView) { view.showPhoneNumberEdit(input)
        }
    }

    override fun showAuthPersons(input: AuthPersonsIn) {
        val command = ShowAuthPersonsCommand(input)
        viewCommands.beforeApply(command)

        if (hasNotView()) { return }
        for (it in views) { it.showAuthPersons(input) }

        viewCommands.afterApply(command)
    }

    inner class ShowAuthPersonsCommand internal constructor(
        @JvmField val input: AuthPersonsIn
    ) : ViewCommand<SettingsView>(
        "showAuthPersons",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsView) { view.showAuthPersons(input)
        }
    }

    /**
     * These progress and error members repeat those of the SdkView state class, with SettingsView
     * as the view type.
     */
    override fun showProgress(mode: ProgressMode) {
        val command = ShowProgressCommand(mode)
        viewCommands.beforeApply(command);

        if (hasNotView()){ return }
        for (it in views) {
            it.showProgress(mode)
        }

        viewCommands.afterApply(command);
    }

    override fun dismissProgress() {
        val command = DismissProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()){ return }
        for (it in views) {
            it.dismissProgress();
        }

        viewCommands.afterApply(command);
    }

    override fun showError(info: ResponseInfo<*>) {
        val command = ShowErrorCommand(info)
        viewCommands.beforeApply(command);

        if (hasNotView()){ return }
        for (it in views) {
            it.showError(info)
        }

        viewCommands.afterApply(command);
    }

    override fun showError(s: String?) {
        val command = ShowError1Command(s)
        viewCommands.beforeApply(command);

        if (hasNotView()){ return }
        for (it in views) {
            it.showError(s)
        }

        viewCommands.afterApply(command);
    }

    /**
     * Show and dismiss share the tag TAG_PROGRESS, the tag SdkView declares for both progress
     * methods.
     */
    inner class ShowProgressCommand internal constructor(
        @JvmField val arg0: ProgressMode
    ) : ViewCommand<SettingsView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: SettingsView) {
            view.showProgress(arg0)
        }
    }

    inner class DismissProgressCommand internal constructor(
    ) : ViewCommand<SettingsView>(
        "TAG_PROGRESS",
        AddToEndSingleByTagStateStrategy::class.java
    ) {
        override fun apply(view: SettingsView) {
            view.dismissProgress()
        }
    }

    inner class ShowErrorCommand internal constructor(
        @JvmField val arg0: ResponseInfo<*>
    ) : ViewCommand<SettingsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsView) { view.showError(arg0) }
    }

    /**
     * Separate class for the String? overload; s may be null and is passed to the view as is.
     */
    inner class ShowError1Command internal constructor(
        @JvmField val arg0: String?
    ) : ViewCommand<SettingsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsView) { view.showError(arg0) }
    }
}
