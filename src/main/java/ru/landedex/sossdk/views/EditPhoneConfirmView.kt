/*
 * Declares the calls for EditPhoneConfirm; the interface-level @OneExecution covers success and
 * failure, while @AddToEndSingle keeps only the latest init for replay.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ru.landedex.sossdk.activites.EditPhoneConfirmOut
import ru.landedex.sossdk.viewmodels.EditPhoneConfirmViewModel

@OneExecution
interface EditPhoneConfirmView: SdkView {
    @AddToEndSingle
    fun init(viewModel: EditPhoneConfirmViewModel)

    fun showSuccessAndExitWithResult(out: EditPhoneConfirmOut)
    fun showFailure()
}
