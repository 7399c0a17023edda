package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`AgreementView$$State`

/**
 * Gives Moxy a new AgreementView$$State for this presenter's view (Moxy finds it by the presenter's name).
 */
class `AgreementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AgreementView$$State`()
}
