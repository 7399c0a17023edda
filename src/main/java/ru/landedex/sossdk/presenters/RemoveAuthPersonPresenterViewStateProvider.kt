/*
 * Gives Moxy the view state for RemoveAuthPersonPresenter, creating a new
 * RemoveAuthPersonView$$State on every getViewState call.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`RemoveAuthPersonView$$State`

open class `RemoveAuthPersonPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RemoveAuthPersonView$$State`()
}
