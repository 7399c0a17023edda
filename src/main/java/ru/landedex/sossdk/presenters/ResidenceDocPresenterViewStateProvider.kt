/*
 * Gives Moxy a new ResidenceDocView$$State instance to use as the view state behind
 * ResidenceDocPresenter.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.landedex.sossdk.views.`ResidenceDocView$$State`

class `ResidenceDocPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ResidenceDocView$$State`()
}
