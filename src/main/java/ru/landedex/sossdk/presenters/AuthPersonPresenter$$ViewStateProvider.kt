/*
 * Supplies the presenter's Moxy view state: each call returns a new `AuthPersonView$$State`, which
 * records view commands and replays them to the attached view.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.landedex.sossdk.views.`AuthPersonView$$State`

open class `AuthPersonPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AuthPersonView$$State`()
    }
}
