/*
 * Declares the calls a presenter makes on the AuthPerson screen. Each call is delivered once,
 * except init, whose latest call is kept and replayed to any view that attaches later.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.activites.AuthPersonIn
import ru.landedex.sossdk.fragments.RemoveAuthPersonIn
import ru.landedex.sossdk.viewmodels.AuthPersonsViewModel

@OneExecution
interface AuthPersonsView : SdkView {

    @AddToEndSingle
    fun init(viewModel: AuthPersonsViewModel)

    fun showAuthPerson(input: AuthPersonIn)

    fun startDrag(index: Int)

    fun showRemoveItemDialog(input: RemoveAuthPersonIn)

    fun showRemoveError()

    fun tick()

    fun showCriticalError()

    fun showError()

    fun showMessage(title: String, message: String)

    fun showSuccessMessage(message: String)

}
