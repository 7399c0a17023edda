/*
 * Declares the legal address screen's commands: one retained init, plus one-time commands for
 * state changes, focus and the keyboard.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.viewmodels.LegalAddressViewModel

@OneExecution
interface LegalAddressView : SdkView {

    @AddToEndSingle
    fun init(model: LegalAddressViewModel)

    fun changeState(toId: Int, duration: Int)

    fun jumpToState(id: Int)

    fun clearFocus()

    fun hideIme()

    fun focusOnAddress()

    fun focusOnRoom()

}
