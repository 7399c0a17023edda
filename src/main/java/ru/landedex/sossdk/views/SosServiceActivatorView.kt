/*
 * Declares the calls a presenter makes on the activator screen and, through Moxy annotations, how
 * each call is kept for replay: one-shot by default and latest-only for init.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.models.sos.SosActivatorStep
import ru.landedex.sossdk.viewmodels.SosServiceActivatorViewModel

@OneExecution
interface SosServiceActivatorView: SdkView {

    @AddToEndSingle
    fun init(model: SosServiceActivatorViewModel)

    fun showStep(screen: SosActivatorStep, allSteps: List<SosActivatorStep>)

    fun popStep()

    fun hideIme()

    fun exitAsCancelled()

    fun exitWithSuccess()

    fun back()

    fun startBottomBarTransition(duration: Long)

    fun collectCurrentDataAndNextStep()

    fun openApp(url: String)

    fun showCriticalError()

    fun startSmsVerificationProgress()

    fun stopSmsVerificationProgress()

    fun startResidenceKindProgress()

    fun stopResidenceKindProgress()

    fun showSmsVerificationError(text: String)

    fun showDocumentValidation(requestId: String, accessToken: String)

    fun showDocumentValidationError(requestId: String, accessToken: String)

    fun sendAnalyticsBackEvent(asm: String)

    fun sendAnalyticsCloseEvent(asm: String)

    fun sendAnalyticsNextEvent(asm: String, buttonLocation: String?)
}
