package com.briletec.mvp

import com.briletec.requests.ResponseInfo
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.ui.controls.ProgressMode
import moxy.MvpPresenter
import moxy.MvpView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.StateStrategy

/** The calls every screen offers; the defaults do nothing. */
interface BaseView : MvpView {
    fun showProgress(mode: ProgressMode) {}
    fun dismissProgress() {}
    fun showError(message: String?) {}
    fun showError(info: ResponseInfo<*>) {}
}

/** A presenter that also hears the progress of the requests it starts. */
open class BasePresenter<V : BaseView> : MvpPresenter<V>(), RequestCallback

/**
 * Keeps at most one command per tag: a new command removes the earlier ones with its tag and is
 * replayed to views that attach later.
 */
class AddToEndSingleByTagStateStrategy : StateStrategy {
    override fun <View : MvpView> beforeApply(currentState: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) {
        currentState.removeAll { it.tag == incomingCommand.tag }
        currentState.add(incomingCommand)
    }

    override fun <View : MvpView> afterApply(currentState: MutableList<ViewCommand<View>>, incomingCommand: ViewCommand<View>) = Unit
}
