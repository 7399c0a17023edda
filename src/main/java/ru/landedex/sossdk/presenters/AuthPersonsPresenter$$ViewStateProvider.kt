package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`AuthPersonsView$$State`

/**
 * Gives Moxy a new AuthPersonsView$$State for this presenter's view (Moxy finds it by the presenter's name).
 */
class `AuthPersonsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AuthPersonsView$$State`()
}
