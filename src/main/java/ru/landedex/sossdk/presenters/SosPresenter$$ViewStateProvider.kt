package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`SosView$$State`

/**
 * Gives Moxy a new SosView$$State for this presenter's view (Moxy finds it by the presenter's name).
 */
class `SosPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SosView$$State`()
}
