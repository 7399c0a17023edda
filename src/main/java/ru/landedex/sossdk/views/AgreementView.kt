/*
 * Declares agreement-screen commands, one-shot by default, with init kept and replayed to later
 * views.
 */
package ru.landedex.sossdk.views

import ru.landedex.sossdk.viewmodels.AgreementViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface AgreementView : SdkView
{
    @AddToEndSingle
    fun init(viewModel: AgreementViewModel)

    fun showCriticalError()
}
