package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.landedex.sossdk.views.`PassportScanView$$State`

// Moxy finds this provider by its class name.
@Suppress("unused")
class `PassportScanPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PassportScanView$$State`()
    }
}
