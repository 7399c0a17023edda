/*
 * Records every call made on SosServiceActivatorView as a command object and forwards it to each
 * attached view, so that calls made while no view is attached are kept in viewCommands and
 * replayed later. Every method follows the same order: build a command that captures the
 * arguments, let viewCommands file it by its strategy in beforeApply, return early when no view is
 * attached, otherwise call the same method on each view in views, then run afterApply. Each
 * command's apply simply calls the same view method back with the captured arguments. init keeps
 * only its latest call, the two progress calls share one tag, and all other commands use
 * OneExecutionStateStrategy.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.landedex.sossdk.models.sos.SosActivatorStep
import ru.landedex.sossdk.viewmodels.SosServiceActivatorViewModel

/**
 * Implements the view interface itself, so a presenter calls it exactly like a real view and does
 * not need to know whether any view is attached at that moment.
 */
class `SosServiceActivatorView$$State`: MvpViewState<SosServiceActivatorView>(), SosServiceActivatorView {

	/**
	 * Because InitCommand uses AddToEndSingleStrategy, a second init replaces the earlier queued
	 * one, so a view that attaches later receives only the most recent model.
	 */
	override fun init(model: SosServiceActivatorViewModel)
	{
		val command = InitCommand(model)
		// beforeApply must run before the no-view check, because it is the step that files the
		// command for views attached later; moving it below the return would lose every call made
		// while detached.
		viewCommands.beforeApply(command)

		// With no views attached, the command just waits in viewCommands, and afterApply is
		// skipped because nothing has run yet.
		if (hasNotView())
			return

		views.forEach { it.init(model) }
		// afterApply runs only after every view has been called; for one-shot strategies this is
		// the point where the command leaves the queue, so it is not replayed on a later attach.
		viewCommands.afterApply(command)
	}

	inner class InitCommand(val model: SosServiceActivatorViewModel): ViewCommand<SosServiceActivatorView>("init", AddToEndSingleStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.init(model) }
	}

	/**
	 * Both arguments are kept by reference in the command until it is applied, so a list changed
	 * after this call would be seen as changed by a view that attaches later.
	 */
	override fun showStep(screen: SosActivatorStep, allSteps: List<SosActivatorStep>)
	{
		val command = ShowStepCommand(screen, allSteps)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.showStep(screen, allSteps) }
		viewCommands.afterApply(command)
	}

	/**
	 * With OneExecutionStateStrategy, a step shown while detached is delivered once when a view
	 * attaches and is then dropped, rather than shown again on every reattach.
	 */
	inner class ShowStepCommand(val screen: SosActivatorStep, val allSteps: List<SosActivatorStep>): ViewCommand<SosServiceActivatorView>("showStep", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.showStep(screen, allSteps) }
	}

	override fun popStep()
	{
		val command = PopStepCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.popStep() }
		viewCommands.afterApply(command)
	}

	/**
	 * Takes no arguments, so each call makes a separate command; two pops made while detached stay
	 * as two queued entries and replay in the order they were made.
	 */
	inner class PopStepCommand(): ViewCommand<SosServiceActivatorView>("popStep", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.popStep() }
	}

	override fun hideIme()
	{
		val command = HideImeCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.hideIme() }
		viewCommands.afterApply(command)
	}

	inner class HideImeCommand(): ViewCommand<SosServiceActivatorView>("hideIme", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.hideIme() }
	}

	override fun exitAsCancelled()
	{
		val command = ExitAsCancelledCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.exitAsCancelled() }
		viewCommands.afterApply(command)
	}

	inner class ExitAsCancelledCommand(): ViewCommand<SosServiceActivatorView>("exitAsCancelled", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.exitAsCancelled() }
	}

	override fun exitWithSuccess()
	{
		val command = ExitWithSuccessCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.exitWithSuccess() }
		viewCommands.afterApply(command)
	}

	inner class ExitWithSuccessCommand(): ViewCommand<SosServiceActivatorView>("exitWithSuccess", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.exitWithSuccess() }
	}

	override fun back()
	{
		val command = BackCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.back() }
		viewCommands.afterApply(command)
	}

	inner class BackCommand(): ViewCommand<SosServiceActivatorView>("back", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.back() }
	}

	/**
	 * The duration is passed through unchanged; its unit is decided by the view's own
	 * implementation.
	 */
	override fun startBottomBarTransition(duration: Long)
	{
		val command = StartBottomBarTransitionCommand(duration)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.startBottomBarTransition(duration) }
		viewCommands.afterApply(command)
	}

	inner class StartBottomBarTransitionCommand(val duration: Long): ViewCommand<SosServiceActivatorView>("startBottomBarTransition", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.startBottomBarTransition(duration) }
	}

	/**
	 * Like the others, this one-shot command runs once on each view attached at call time, or once
	 * on the first view to attach after it.
	 */
	override fun collectCurrentDataAndNextStep()
	{
		val command = CollectCurrentDataAndNextStepCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.collectCurrentDataAndNextStep() }
		viewCommands.afterApply(command)
	}

	inner class CollectCurrentDataAndNextStepCommand(): ViewCommand<SosServiceActivatorView>("collectCurrentDataAndNextStep", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.collectCurrentDataAndNextStep() }
	}

	override fun openApp(url: String)
	{
		val command = OpenAppCommand(url)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.openApp(url) }
		viewCommands.afterApply(command)
	}

	/**
	 * The url is stored as given and handed to the view without any check here.
	 */
	inner class OpenAppCommand(val url: String): ViewCommand<SosServiceActivatorView>("openApp", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.openApp(url) }
	}

	override fun showCriticalError()
	{
		val command = ShowCriticalErrorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.showCriticalError() }
		viewCommands.afterApply(command)
	}

	inner class ShowCriticalErrorCommand(): ViewCommand<SosServiceActivatorView>("showCriticalError", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.showCriticalError() }
	}

	override fun startSmsVerificationProgress()
	{
		val command = StartSmsVerificationProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.startSmsVerificationProgress() }
		viewCommands.afterApply(command)
	}

	/**
	 * Start and stop of the SMS progress are separate one-shot commands, so calls made while
	 * detached replay as a start followed by a stop, in that order.
	 */
	inner class StartSmsVerificationProgressCommand(): ViewCommand<SosServiceActivatorView>("startSmsVerificationProgress", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.startSmsVerificationProgress() }
	}

	override fun stopSmsVerificationProgress()
	{
		val command = StopSmsVerificationProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.stopSmsVerificationProgress() }
		viewCommands.afterApply(command)
	}

	inner class StopSmsVerificationProgressCommand(): ViewCommand<SosServiceActivatorView>("stopSmsVerificationProgress", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.stopSmsVerificationProgress() }
	}

	override fun startResidenceKindProgress()
	{
		val command = StartResidenceKindProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.startResidenceKindProgress() }
		viewCommands.afterApply(command)
	}

	/**
	 * The residence kind progress follows the same start and stop pairing as the SMS progress,
	 * each as its own queued command.
	 */
	inner class StartResidenceKindProgressCommand(): ViewCommand<SosServiceActivatorView>("startResidenceKindProgress", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.startResidenceKindProgress() }
	}

	override fun stopResidenceKindProgress()
	{
		val command = StopResidenceKindProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.stopResidenceKindProgress() }
		viewCommands.afterApply(command)
	}

	inner class StopResidenceKindProgressCommand(): ViewCommand<SosServiceActivatorView>("stopResidenceKindProgress", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.stopResidenceKindProgress() }
	}

	override fun showSmsVerificationError(text: String)
	{
		val command = ShowSmsVerificationErrorCommand(text)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.showSmsVerificationError(text) }
		viewCommands.afterApply(command)
	}

	inner class ShowSmsVerificationErrorCommand(val text: String): ViewCommand<SosServiceActivatorView>("showSmsVerificationError", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.showSmsVerificationError(text) }
	}

	/**
	 * requestId and accessToken stay in the command, and so in viewCommands, until it is applied;
	 * a call made while detached keeps both in memory until a view attaches.
	 */
	override fun showDocumentValidation(requestId: String, accessToken: String)
	{
		val command = ShowDocumentValidationCommand(requestId, accessToken)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.showDocumentValidation(requestId, accessToken) }
		viewCommands.afterApply(command)
	}

	inner class ShowDocumentValidationCommand(val requestId: String, val accessToken: String): ViewCommand<SosServiceActivatorView>("showDocumentValidation", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.showDocumentValidation(requestId, accessToken) }
	}

	/**
	 * Carries the same pair of values as showDocumentValidation but is filed under its own tag, so
	 * the two calls never replace each other in the queue.
	 */
	override fun showDocumentValidationError(requestId: String, accessToken: String)
	{
		val command = ShowDocumentValidationErrorCommand(requestId, accessToken)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.showDocumentValidationError(requestId, accessToken) }
		viewCommands.afterApply(command)
	}

	inner class ShowDocumentValidationErrorCommand(val requestId: String, val accessToken: String): ViewCommand<SosServiceActivatorView>("showDocumentValidationError", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.showDocumentValidationError(requestId, accessToken) }
	}

	/**
	 * Analytics calls also go through the queue, so an event raised while detached reaches the
	 * view once it attaches instead of being dropped.
	 */
	override fun sendAnalyticsBackEvent(asm: String)
	{
		val command = SendAnalyticsBackEventCommand(asm)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.sendAnalyticsBackEvent(asm) }
		viewCommands.afterApply(command)
	}

	inner class SendAnalyticsBackEventCommand(val asm: String): ViewCommand<SosServiceActivatorView>("sendAnalyticsBackEvent", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.sendAnalyticsBackEvent(asm) }
	}

	override fun sendAnalyticsCloseEvent(asm: String)
	{
		val command = SendAnalyticsCloseEventCommand(asm)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.sendAnalyticsCloseEvent(asm) }
		viewCommands.afterApply(command)
	}

	inner class SendAnalyticsCloseEventCommand(val asm: String): ViewCommand<SosServiceActivatorView>("sendAnalyticsCloseEvent", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.sendAnalyticsCloseEvent(asm) }
	}

	/**
	 * buttonLocation may be null and is passed to the view unchanged.
	 */
	override fun sendAnalyticsNextEvent(asm: String, buttonLocation: String?)
	{
		val command = SendAnalyticsNextEventCommand(asm, buttonLocation)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.sendAnalyticsNextEvent(asm, buttonLocation) }
		viewCommands.afterApply(command)
	}

	inner class SendAnalyticsNextEventCommand(val asm: String, val buttonLocation: String?): ViewCommand<SosServiceActivatorView>("sendAnalyticsNextEvent", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.sendAnalyticsNextEvent(asm, buttonLocation) }
	}

	/**
	 * showProgress and dismissProgress are not declared in SosServiceActivatorView, so they must
	 * come from SdkView or one of its supertypes.
	 */
	override fun showProgress(mode: ProgressMode)
	{
		val command = ShowProgressCommand(mode)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.showProgress(mode) }
		viewCommands.afterApply(command)
	}

	/**
	 * Uses the tag TAG_PROGRESS instead of the method name, the same tag as
	 * DismissProgressCommand, so the by-tag strategy sees show and dismiss under one key.
	 */
	inner class ShowProgressCommand(val mode: ProgressMode): ViewCommand<SosServiceActivatorView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.showProgress(mode) }
	}

	override fun dismissProgress()
	{
		val command = DismissProgressCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.dismissProgress() }
		viewCommands.afterApply(command)
	}

	/**
	 * Shares TAG_PROGRESS with ShowProgressCommand so that the strategy files a dismiss under the
	 * same key as the show it follows.
	 */
	inner class DismissProgressCommand(): ViewCommand<SosServiceActivatorView>("TAG_PROGRESS", AddToEndSingleByTagStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.dismissProgress() }
	}

	/**
	 * Two overloads of showError exist, one for a ResponseInfo and one for a plain message; each
	 * has its own command class, but both use the tag "showError".
	 */
	override fun showError(response: ResponseInfo<*>)
	{
		val command = ShowErrorCommand(response)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.showError(response) }
		viewCommands.afterApply(command)
	}

	inner class ShowErrorCommand(val response: ResponseInfo<*>): ViewCommand<SosServiceActivatorView>("showError", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.showError(response) }
	}

	override fun showError(message: String?)
	{
		val command = ShowError1Command(message)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		views.forEach { it.showError(message) }
		viewCommands.afterApply(command)
	}

	/**
	 * The 1 suffix only keeps this class name distinct from ShowErrorCommand; the tag string is
	 * the same for both overloads.
	 */
	inner class ShowError1Command(val message: String?): ViewCommand<SosServiceActivatorView>("showError", OneExecutionStateStrategy::class.java)	{
		override fun apply(view: SosServiceActivatorView) { view.showError(message) }
	}
}
