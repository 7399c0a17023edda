/*
 * Gives Moxy the view state for SdkPresenter, creating a new SdkView$$State on every getViewState
 * call.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`SdkView$$State`

open class `SdkPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SdkView$$State`()
}
