/*
 * Moxy view contract for phone-number editing; commands run once and are not replayed after the
 * view is recreated, except init.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.activites.EditPhoneConfirmIn
import ru.landedex.sossdk.viewmodels.EditPhoneNumberViewModel

@OneExecution
interface EditPhoneNumberView : SdkView {
    /**
     * Only the latest init call is kept in view state and replayed when a view reattaches.
     */
    @AddToEndSingle
    fun init(viewModel: EditPhoneNumberViewModel)

    fun hideIme()

    fun confirmCode(input: EditPhoneConfirmIn)

    fun showFailureWithRetry()

    fun showError()
}
