/*
 * Gives Moxy the view state for EditPhoneNumberPresenter: each getViewState call builds a new
 * EditPhoneNumberView$$State instance.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.landedex.sossdk.views.`EditPhoneNumberView$$State`

class `EditPhoneNumberPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EditPhoneNumberView$$State`()
}
