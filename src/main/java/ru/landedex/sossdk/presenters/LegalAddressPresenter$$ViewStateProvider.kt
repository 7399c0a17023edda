package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`LegalAddressView$$State`

/**
 * Gives Moxy a new LegalAddressView$$State for this presenter's view (Moxy finds it by the presenter's name).
 */
class `LegalAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LegalAddressView$$State`()
}
