package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`AddressView$$State`

/**
 * Gives Moxy a new AddressView$$State for this presenter's view (Moxy finds it by the presenter's name).
 */
class `AddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AddressView$$State`()
}
