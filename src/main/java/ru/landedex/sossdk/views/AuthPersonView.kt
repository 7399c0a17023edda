/*
 * Declares what a presenter can ask the auth person screen to do: show messages, errors and
 * removal dialogs, pick a contact, and exit with an AuthPersonResult. The interface-level
 * @OneExecution makes every method here a one-shot command unless the method carries its own
 * strategy.
 */
package ru.landedex.sossdk.views

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.activites.AuthPersonResult
import ru.landedex.sossdk.fragments.RemoveAuthPersonIn
import ru.landedex.sossdk.fragments.RemoveAuthPersonPhoneIn
import ru.landedex.sossdk.viewmodels.AuthPersonViewModel

@OneExecution
interface AuthPersonView : SdkView {

    /**
     * Overrides the one-shot default, so the latest init stays queued and is replayed to any view
     * that attaches later, such as after the screen is recreated.
     */
    @AddToEndSingle
    fun init(viewModel: AuthPersonViewModel)
    fun showMessage(title: String, message: String)
    fun showError()
    fun pickContactFor(id: String)
    fun showSuccessMessage(message: String)
    fun showErrorMessage(message: String)

    fun showRemoveDialog(input: RemoveAuthPersonIn)
    fun showRemovePhoneDialog(input: RemoveAuthPersonPhoneIn)

    fun updateResultAsEdited(edited: AuthPersonResult.Edited)
    fun exitWithRemoveItem(remove: AuthPersonResult.Removed)
    fun exitWithCreatedItem(created: AuthPersonResult.Created)
    fun exitWithEditedItem(edited: AuthPersonResult.Edited)
    fun exitWithNothing(nothing: AuthPersonResult.Nothing)
    fun exit()
}
