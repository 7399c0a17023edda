/*
 * Gives Moxy the presenter's view state: each getViewState call builds a new
 * ImageViewerView$$State.
 */
package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`ImageViewerView$$State`

class `ImageViewerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ImageViewerView$$State`()
    }
}
