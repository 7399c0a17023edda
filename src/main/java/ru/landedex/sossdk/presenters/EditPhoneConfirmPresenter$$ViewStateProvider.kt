/*
 * Gives Moxy the view state for EditPhoneConfirmPresenter by building a new
 * EditPhoneConfirmView$$State on each getViewState call.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.landedex.sossdk.views.`EditPhoneConfirmView$$State`

class `EditPhoneConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EditPhoneConfirmView$$State`()
}
