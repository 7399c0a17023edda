/*
 * Declares the calls for DocumentValidation; the interface-level @OneExecution makes each a
 * one-shot command by default, while init is kept for replay.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ru.landedex.sossdk.viewmodels.DocumentValidationViewModel

@OneExecution
interface DocumentValidationView: SdkView {

    @AddToEndSingle
    fun init(viewModel: DocumentValidationViewModel)

    fun exit()

    fun sendAnalyticsEventOk()
    fun sendAnalyticsEventTerminate()
}
