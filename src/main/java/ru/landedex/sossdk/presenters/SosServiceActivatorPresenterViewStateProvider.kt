/*
 * Gives Moxy a new `SosServiceActivatorView$$State` on every call, so each request for the
 * presenter's view state gets a separate instance.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.landedex.sossdk.views.`SosServiceActivatorView$$State`

class `SosServiceActivatorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SosServiceActivatorView$$State`()
    }
}
