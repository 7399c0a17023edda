/*
 * Supplies Moxy with a HowToComeFrameView state object, through which the presenter's viewState
 * calls reach attached views.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`HowToComeFrameView$$State`

class `HowToComeFramePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HowToComeFrameView$$State`()
}
