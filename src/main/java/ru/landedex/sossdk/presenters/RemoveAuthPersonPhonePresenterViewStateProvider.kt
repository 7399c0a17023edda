/*
 * Gives Moxy the view state for RemoveAuthPersonPhonePresenter, creating a new
 * RemoveAuthPersonPhoneView$$State on every getViewState call.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`RemoveAuthPersonPhoneView$$State`

open class `RemoveAuthPersonPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RemoveAuthPersonPhoneView$$State`()
}
