package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`MessageView$$State`

/**
 * Gives Moxy a new MessageView$$State for this presenter's view (Moxy finds it by the presenter's name).
 */
class `MessagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MessageView$$State`()
}
