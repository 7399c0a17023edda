/*
 * Declares what a terms screen can be told to do and, through annotations, how each call is stored
 * for replay: one execution by default, latest-only for init, and a shared tag for the progress
 * pair.
 */
package ru.landedex.sossdk.views

import com.briletec.mvp.AddToEndSingleByTagStateStrategy
import com.briletec.requests.ResponseInfo
import com.briletec.ui.controls.ProgressMode
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.viewmodels.TermsViewModel

@OneExecution
interface TermsView : SdkView {

    @AddToEndSingle
    fun init(model: TermsViewModel)

    fun showCriticalError()

    @StateStrategyType(tag = "TAG_PROGRESS", value = AddToEndSingleByTagStateStrategy::class)
    override fun showProgress(mode: ProgressMode) = super.showProgress(mode)

    @StateStrategyType(tag = "TAG_PROGRESS", value = AddToEndSingleByTagStateStrategy::class)
    override fun dismissProgress() = super.dismissProgress()

    /**
     * Without their own annotation these overloads fall under the interface-level one-execution
     * strategy; the bodies defer to SdkView.
     */
    override fun showError(info: ResponseInfo<*>) = super.showError(info)
    override fun showError(message: String?) = super.showError(message)
}
