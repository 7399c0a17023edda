package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`TermsView$$State`

// Moxy finds this provider by the presenter's class name
class `TermsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a new view state for the presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `TermsView$$State`()
}
