package ru.landedex.sossdk.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.landedex.sossdk.views.`SmsVerificationView$$State`

/**
 * Gives Moxy a new SmsVerificationView$$State for this presenter's view (Moxy finds it by the presenter's name).
 */
class `SmsVerificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SmsVerificationView$$State`()
}
