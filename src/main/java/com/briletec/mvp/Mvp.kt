package com.briletec.mvp

import com.briletec.requests.ResponseInfo
import com.briletec.requests.callbacks.RequestCallback
import com.briletec.ui.controls.ProgressMode
import kotlinx.coroutines.Job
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
open class BasePresenter<V : BaseView> : MvpPresenter<V>(), RequestCallback {
    /** Shows the view's progress while this job runs and dismisses it when the job ends, however it ends. */
    fun Job.withProgress(mode: ProgressMode = ProgressMode.ACTION): Job = also {
        viewState.showProgress(mode)
        invokeOnCompletion { viewState.dismissProgress() }
    }
}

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
