/*
 * Gives Moxy the view state for DocumentValidationPresenter: each getViewState call builds a new
 * DocumentValidationView$$State instance.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.landedex.sossdk.views.`DocumentValidationView$$State`

class `DocumentValidationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DocumentValidationView$$State`()
}
