/*
 * Gives Moxy the view state for EditSecretCodePresenter: each getViewState call builds a new
 * EditSecretCodeView$$State instance.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.landedex.sossdk.views.`EditSecretCodeView$$State`

class `EditSecretCodePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EditSecretCodeView$$State`()
}
