/*
 * Gives Moxy the view state for ResidenceKindPresenter, creating a new ResidenceKindView$$State on
 * every getViewState call.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`ResidenceKindView$$State`

open class `ResidenceKindPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ResidenceKindView$$State`()
}
