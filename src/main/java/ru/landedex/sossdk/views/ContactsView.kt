/*
 * Declares the Contacts screen calls a presenter makes. Each runs once, while the latest init is
 * kept and replayed to a later view.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.viewmodels.ContactsViewModel

@OneExecution
interface ContactsView : SdkView {

    @AddToEndSingle
    fun init(model: ContactsViewModel)

    fun changeState(toId: Int, duration: Int)

    fun jumpToState(id: Int)

    fun clearFocus()

    fun hideIme()

}
