/*
 * Declares address-form commands that a presenter sends to its view, each run once by default.
 */
package ru.landedex.sossdk.views

import ru.landedex.sossdk.viewmodels.AddressViewModel
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface AddressView : SdkView
{
    // Overrides the default so the latest model stays queued and reaches every view that attaches
    // later.
    @AddToEndSingle
    fun init(model: AddressViewModel)

    fun changeState(toId: Int, duration: Int)

    fun jumpToState(id: Int)

    fun clearFocus()

    fun hideIme()

    fun focusOnAddress()

    fun focusOnRoom()

    fun showAddressInvalidate(address: String)
}
