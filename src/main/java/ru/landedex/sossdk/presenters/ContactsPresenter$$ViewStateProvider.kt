package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`ContactsView$$State`

/**
 * Gives Moxy a new ContactsView$$State for this presenter's view (Moxy finds it by the presenter's name).
 */
class `ContactsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ContactsView$$State`()
}
