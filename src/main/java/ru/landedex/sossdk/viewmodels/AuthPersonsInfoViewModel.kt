/*
 * A row with only a serial, so onChangeTo has nothing to copy.
 */
package ru.landedex.sossdk.viewmodels

data class AuthPersonsInfoViewModel(
    override val serial: String
) : BaseViewModel<AuthPersonsInfoViewModel> {

    override fun onChangeTo(model: AuthPersonsInfoViewModel) = Unit
}
