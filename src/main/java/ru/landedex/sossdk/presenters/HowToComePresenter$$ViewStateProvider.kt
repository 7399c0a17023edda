package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`HowToComeView$$State`

/**
 * Gives Moxy a new HowToComeView$$State for this presenter's view (Moxy finds it by the presenter's name).
 */
class `HowToComePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HowToComeView$$State`()
}
